/*
 * Maps the five reasons for not working to the codes "1" to "5", with labels as keys and KEY_5 as
 * the catch-all.
 */
package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 未就业原因编码转换
 */
public class BxUnworkReasonCodeMapHelper {

    private BxUnworkReasonCodeMapHelper() {
    }

    public static final String KEY_1 = "在校学生";
    public static final String KEY_2 = "离退休";
    public static final String KEY_3 = "失业";
    public static final String KEY_4 = "丧失劳动能力";
    public static final String KEY_5 = "其他";

    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";
    public static final String VALUE_4 = "4";
    public static final String VALUE_5 = "5";

    /**
     * KEY_1 here carries the same label as BxPeopleTypeCodeMapHelper.KEY_4, but with code "1"
     * instead of "4". Codes from the two maps cannot be swapped.
     */
    private static Map<String, String> innerMap;

    /**
     * Built once on first call. Iteration order is KEY_1 first, which the spinner lists keep.
     */
    public static Map<String, String> getInnerMap() {
        if (innerMap == null) {
            innerMap = new LinkedHashMap<>();
            innerMap.put(KEY_1, VALUE_1);
            innerMap.put(KEY_2, VALUE_2);
            innerMap.put(KEY_3, VALUE_3);
            innerMap.put(KEY_4, VALUE_4);
            innerMap.put(KEY_5, VALUE_5);
        }
        return innerMap;
    }

}
