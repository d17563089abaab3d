package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 外地参保情况编码转换
 */
public class BxOtherAreaCodeMapHelper {

    private BxOtherAreaCodeMapHelper() {
    }

    public static final String KEY_1 = "无";
    public static final String KEY_2 = "有";

    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";

    private static Map<String, String> innerMap;

    /**
     * Built once on first call. "1" (none) hides the other area's address; any other code needs it.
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
