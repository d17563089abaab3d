/*
 * Checks only the shape and length of an ID number, with no check-digit test; a null string gives
 * false.
 */
package com.neusoft.si.base.core.utils;

import java.util.regex.Pattern;

/**
 * 正则工具类
 */
public class RegexUtil {

    /**
     * 身份证号：15位数字，或17位数字加一位数字或X
     */
    private static final Pattern ID_NUM = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /**
     * 是否为身份证号格式
     */
    public static boolean isIDNum(String str) {
        return str != null && ID_NUM.matcher(str).matches();
    }
}
