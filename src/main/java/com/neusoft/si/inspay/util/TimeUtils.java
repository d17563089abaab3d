/*
 * Formats dates as text, with a fresh SimpleDateFormat on each call because that class keeps
 * mutable state and is not thread-safe.
 */
package com.neusoft.si.inspay.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 按pattern格式化日期，如"yyyy-MM-dd"；日期为null时返回空串
     */
    public static String getFormatedStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
