/*
 * Computes a CRC32 checksum over a string's UTF-8 bytes and returns it as an unsigned decimal
 * string, never negative.
 */
package com.neusoft.si.base.core.utils;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * 哈希工具类
 */
public class HashUtil {

    /**
     * UTF-8字节的CRC32值
     */
    public static String crc32(String str) {
        CRC32 crc32 = new CRC32();
        crc32.update(str.getBytes(Charset.forName("UTF-8")));
        return String.valueOf(crc32.getValue());
    }
}
