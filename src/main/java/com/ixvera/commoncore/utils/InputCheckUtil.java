/*
 * Validates mainland phone numbers and ID card numbers with regexes after trimming; for 18-digit
 * numbers it also recomputes the check character from weighted digits.
 */
package com.ixvera.commoncore.utils;

import java.util.regex.Pattern;

/**
 * 输入校验工具
 */
public class InputCheckUtil {

    /**
     * 大陆手机号：1[3-9] 开头的 11 位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 18 位身份证号（末位可为 X）或 15 位老号码
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    /**
     * Weights for the first 17 digits; ID_CHECK maps the weighted sum mod 11 to the expected final
     * character.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验手机号
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 校验身份证号，18 位号码同时校验末位校验码
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        // A 15-digit number passes on the pattern alone, as it carries no check character.
        if (ID_CARD_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lowercase x is accepted because the last character is uppercased before comparing with
        // ID_CHECK.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
