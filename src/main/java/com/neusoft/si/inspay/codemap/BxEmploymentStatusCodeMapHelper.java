/*
 * Maps the two employment-status labels, employed and not employed, to the codes "1" and "2" in
 * that insertion order.
 */
package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 就业状态编码转换
 */
public class BxEmploymentStatusCodeMapHelper {

    private BxEmploymentStatusCodeMapHelper() {
    }

    public static final String KEY_1 = "就业";
    public static final String KEY_2 = "未就业";

    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";

    /**
     * Stays null until getInnerMap first runs; after that, every caller shares the same instance.
     */
    private static Map<String, String> innerMap;

    /**
     * Built once on first call. "1" shows the work rows, "2" the unwork reason.
     */
    public static Map<String, String> getInnerMap() {
        if (innerMap == null) {
            innerMap = new LinkedHashMap<>();
            innerMap.put(KEY_1, VALUE_1);
            innerMap.put(KEY_2, VALUE_2);
        }
        return innerMap;
    }

}
