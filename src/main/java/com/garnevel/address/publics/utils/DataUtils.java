/*
 * Phone-number check. matches tests the whole string, so a country prefix or embedded spaces make
 * the check fail.
 */
package com.garnevel.address.publics.utils;

public class DataUtils {

    /**
     * True for an 11-digit mainland China mobile number (1, then 3 to 9, then 9 digits).
     */
    public static boolean isMobileNum(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
