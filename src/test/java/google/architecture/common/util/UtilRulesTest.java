/*
 * Checks the string and time helpers that the profile, sign-in and feedback screens use, with
 * fixed inputs and expected outputs.
 */
package google.architecture.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrilia.student.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The ID card, phone and list rules the profile, sign-in and feedback screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest extends AppTest {

    @Test
    public void idCardNeedsItsCheckDigitAndARealBirthDate() throws Exception {
        // An 18-character number with a valid check digit passes with either case of X. Its birth
        // date is read from the date part.
        assertTrue(UserIdCardUtils.IDCardValidate("11010519491231002X"));
        assertTrue(UserIdCardUtils.IDCardValidate("11010519491231002x"));
        assertEquals("1949-12-31", UserIdCardUtils.getBirthDay("11010519491231002X"));
        // The same number with a different check digit fails.
        assertFalse(UserIdCardUtils.IDCardValidate("110105194912310021"));
        // 30 February, with the check digit that would be right for it
        assertFalse(UserIdCardUtils.IDCardValidate("11010519900230001X"));
        // Seventeen characters fail.
        assertFalse(UserIdCardUtils.IDCardValidate("11010519491231002"));
    }

    @Test
    public void phoneRulesAcceptMainlandMobilesAndMaskTheMiddle() {
        // Eleven digits with a 13 prefix pass. A 12 prefix, ten or twelve digits, and a leading
        // space all fail, so the input is not trimmed.
        assertTrue(StringUtils.isPhoneNumberValid("13800138000"));
        assertFalse(StringUtils.isPhoneNumberValid("12800138000"));
        assertFalse(StringUtils.isPhoneNumberValid("1380013800"));
        assertFalse(StringUtils.isPhoneNumberValid("138001380001"));
        assertFalse(StringUtils.isPhoneNumberValid(" 13800138000"));
        // Digits four to seven are masked.
        assertEquals("138****8000", StringUtils.getPhone("13800138000"));
    }

    @Test
    public void yearMonthDayTextKeepsTheYear() throws Exception {
        // Parsing with DATE_FORMAT_DATE_CHINA and formatting back gives the same text, year
        // included.
        long day = TimeUtil.DATE_FORMAT_DATE_CHINA.parse("2024年03月05日").getTime();
        assertEquals("2024年03月05日", TimeUtil.getTime_year_month_data(day));
    }

    @Test
    public void listToStringEndsWithTheSeparatorFeedbackCutsOff() {
        // Each item is followed by a comma, so a trailing comma is left to cut off.
        assertEquals("a.png,b.png,", Utils.ListToString(Arrays.asList("a.png", "b.png")));
    }
}
