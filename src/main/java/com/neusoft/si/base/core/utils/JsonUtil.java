/*
 * Converts objects to and from JSON text through one shared Jackson ObjectMapper, which is
 * configured once when the class loads.
 */
package com.neusoft.si.base.core.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON工具类（Jackson）
 */
public class JsonUtil {

    /**
     * Unknown JSON fields are skipped instead of failing decode, so extra fields sent by a server
     * don't break parsing into a smaller class.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * 对象转JSON字符串
     */
    public static String encode(Object obj) throws JsonProcessingException {
        return MAPPER.writeValueAsString(obj);
    }

    /**
     * JSON字符串转对象
     */
    public static <T> T decode(String json, Class<T> valueType) throws IOException {
        return MAPPER.readValue(json, valueType);
    }
}
