/*
 * Null-tolerant string checks for emptiness and for a length of exactly 11 characters, counting
 * any characters, not only digits.
 */
package com.neusoft.si.base.core.utils;

/**
 * 字符串工具类
 */
public class StrUtil {

    /**
     * 是否为空（null或""）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否不为空
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 是否为手机号长度（11位）
     */
    public static boolean isMobileNoLength(String str) {
        return str != null && str.length() == 11;
    }
}
