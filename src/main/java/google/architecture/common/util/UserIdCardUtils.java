package google.architecture.common.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The 18-digit resident ID number (GB 11643): 6 area digits, the birth date as yyyyMMdd, 3
 * sequence digits and a check character.
 */
public class UserIdCardUtils {
    /**
     * Weights of the first 17 digits for the check character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check character for each remainder 0..10 of the weighted sum divided by 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * Province codes, the first two digits of the area code.
     */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91");

    /**
     * True when the number is a valid 18-digit ID: 17 digits and a check character (digit or X,
     * either case), a known province code, a real birth date from 1900 on and not after today,
     * and the check character that the GB 11643 weights give.
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        String ai = idCard.substring(0, 17);
        if (!ai.matches("\\d{17}")) {
            return false;
        }
        char last = Character.toUpperCase(idCard.charAt(17));
        if (!(last == 'X' || (last >= '0' && last <= '9'))) {
            return false;
        }
        if (!PROVINCES.contains(ai.substring(0, 2))) {
            return false;
        }
        // birth date: a real calendar day, not in the future
        String birth = ai.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date birthDate = format.parse(birth, position);
        if (birthDate == null || position.getIndex() != birth.length()) {
            return false;
        }
        if (Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return false;
        }
        Date today = format.parse(format.format(new Date()));
        if (birthDate.after(today)) {
            return false;
        }
        // check character
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (ai.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == last;
    }

    /**
     * The birth date of the number the way the birthday picker writes it, year-month-day without
     * zero padding: "110105199001050012" gives "1990-1-5". "" when the number is too short or the
     * date part is not numeric.
     */
    public static String getBirthDay(String idCard) {
        if (idCard == null || idCard.length() < 14) {
            return "";
        }
        try {
            int year = Integer.parseInt(idCard.substring(6, 10));
            int month = Integer.parseInt(idCard.substring(10, 12));
            int day = Integer.parseInt(idCard.substring(12, 14));
            return year + "-" + month + "-" + day;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
