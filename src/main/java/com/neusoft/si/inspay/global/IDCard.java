/*
 * Checks a resident ID number and returns "" when it passes, or a user-facing message for the
 * first check that fails. A 15-digit number is widened to the 17-character body of an 18-digit
 * number by inserting the century "19" after the six-digit area part, so the digit, birth-date and
 * area checks share one path. Only 18-character input also has its final check character verified.
 */
package com.neusoft.si.inspay.global;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 居民身份证号码校验（GB 11643）
 */
public class IDCard {

    /**
     * 省级行政区划代码（号码前两位）
     */
    private static final List<String> AREA_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");

    /**
     * 前17位的加权因子
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和模11的余数0..10对应的校验码
     */
    private static final String CHECK_CODES = "10X98765432";

    private IDCard() {
    }

    /**
     * 校验身份证号码
     *
     * @param idStr 15位或18位号码，不含分隔符
     * @return 有效时为""，否则为提示信息
     */
    public static String IDCardValidate(String idStr) {
        // Null or wrong-length input is rejected before any substring call, which would otherwise
        // throw.
        if (idStr == null || (idStr.length() != 15 && idStr.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        // 15位号码补全出生年份，与18位号码的前17位对应
        String ai = idStr.length() == 18 ? idStr.substring(0, 17)
                : idStr.substring(0, 6) + "19" + idStr.substring(6, 15);
        if (!isNumeric(ai)) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
        }

        // 出生日期
        String birth = ai.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over into
        // March.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        Calendar earliest = Calendar.getInstance();
        earliest.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        // A birth date after the current moment or before 1 January 1900 is rejected.
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
            return "身份证生日不在有效范围。";
        }

        // 地区码
        if (!AREA_CODES.contains(ai.substring(0, 2))) {
            return "身份证地区编码错误。";
        }

        // 18位号码的校验码
        if (idStr.length() == 18) {
            // Weighted sum of the first 17 digits. For example, a sum of 189 gives 189 % 11 = 2,
            // and CHECK_CODES.charAt(2) is 'X'.
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WEIGHTS[i];
            }
            char checkCode = CHECK_CODES.charAt(sum % 11);
            // Upper-casing the 18th character lets a lower-case x pass as X.
            if (Character.toUpperCase(idStr.charAt(17)) != checkCode) {
                return "身份证无效，不是合法的身份证号码。";
            }
        }
        return "";
    }

    /**
     * Accepts ASCII '0' to '9' only. An empty string would pass, but callers here always pass 17
     * characters.
     */
    private static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) < '0' || str.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
