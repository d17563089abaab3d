package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 医疗保险参保状态编码转换
 */
public class BxMiStateCodeMapHelper {

    private BxMiStateCodeMapHelper() {
    }

    public static final String KEY_1 = "已参保";
    public static final String KEY_2 = "未参保";

    public static final String VALUE_1 = "0";
    public static final String VALUE_2 = "1";

    private static Map<String, String> innerMap;

    /**
     * Built once on first call. The first entry is the form's default; "1" (not insured)
     * asks for a reason.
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
