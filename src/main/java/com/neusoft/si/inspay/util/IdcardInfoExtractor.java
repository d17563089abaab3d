/*
 * Parses sex and birth date from an ID number once, in the constructor. A length of 15 picks the
 * old layout; every other length is read as 18 digits, so the input must be non-null with at least
 * 17 characters.
 */
package com.neusoft.si.inspay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 从身份证号码（15位或18位）中取出性别和出生日期
 */
public class IdcardInfoExtractor {

    private String gender;
    private Date birthday;

    public IdcardInfoExtractor(String idcard) {
        String birth;
        char sequence;
        if (idcard.length() == 15) {
            // 15位号码：第7-12位为yyMMdd（19yy年），第15位为顺序码
            birth = "19" + idcard.substring(6, 12);
            sequence = idcard.charAt(14);
        } else {
            // 18位号码：第7-14位为yyyyMMdd，第17位为顺序码
            birth = idcard.substring(6, 14);
            // Example: "21050319900722002X" gives birth "19900722" and sequence '2', so 女;
            // "210502198503150015" has '1', so 男.
            sequence = idcard.charAt(16);
        }
        // 顺序码奇数为男，偶数为女
        gender = (sequence - '0') % 2 == 1 ? "男" : "女";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Non-lenient parsing rejects dates such as month 13 instead of rolling them over,
            // which leaves birthday null.
            format.setLenient(false);
            birthday = format.parse(birth);
        } catch (ParseException e) {
            birthday = null;
        }
    }

    /**
     * "男"或"女"
     */
    public String getGender() {
        return gender;
    }

    /**
     * 出生日期；号码中的日期无效时为null
     */
    public Date getBirthday() {
        return birthday;
    }
}
