package google.architecture.common.util;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * A mainland China mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null and for a sequence of length 0.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * The number for display with its middle four digits hidden: "13812345678" gives
     * "138****5678". Null gives "", and a value shorter than 7 characters is returned unchanged.
     */
    public static String getPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
