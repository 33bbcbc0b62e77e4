// Stand-in for Facebook Account Kit's PhoneNumber (com.facebook.accountkit.PhoneNumber): a number split
// into its country calling code and the national number, which getPhoneNumber gives. Written from the
// app's callers.
package com.facebook.accountkit;

public final class PhoneNumber {

    private final String countryCode;
    private final String phoneNumber;

    public PhoneNumber(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /** Splits an international number such as "+84900000001" into "84" and "900000001". */
    static PhoneNumber parse(String international) {
        String digits = international.replaceAll("[^0-9]", "");
        int codeLength = callingCodeLength(digits);
        return new PhoneNumber(digits.substring(0, codeLength), digits.substring(codeLength));
    }

    /** Length of the ITU country calling code that starts the digits (1 to 3 digits). */
    private static int callingCodeLength(String digits) {
        if (digits.length() < 3) {
            return 0;
        }
        if (digits.charAt(0) == '1' || digits.charAt(0) == '7') {
            return 1;
        }
        int two = Integer.parseInt(digits.substring(0, 2));
        int[] twoDigitCodes = {20, 27, 30, 31, 32, 33, 34, 36, 39, 40, 41, 43, 44, 45, 46, 47, 48, 49, 51, 52, 53,
                54, 55, 56, 57, 58, 60, 61, 62, 63, 64, 65, 66, 81, 82, 84, 86, 90, 91, 92, 93, 94, 95, 98};
        for (int code : twoDigitCodes) {
            if (code == two) {
                return 2;
            }
        }
        return 3;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "+" + countryCode + phoneNumber;
    }
}
