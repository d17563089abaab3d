/*
 * Maps the labels 是 and 否 to the codes "1" and "0" through one lazily built map that all callers
 * share, in the same style as the relation code helper.
 */
package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

public class YesOrNoCodeMapHelper {

    private YesOrNoCodeMapHelper() {
    }

    public static final String KEY_YES = "是";
    public static final String KEY_NO = "否";

    public static final String VALUE_YES = "1";
    public static final String VALUE_NO = "0";

    private static Map<String, String> innerMap;
    private static Map<String, String> reverseInnerMap;

    /**
     * Created on the first call and shared afterwards; iteration yields 是 before 否.
     */
    public static Map<String, String> getInnerMap() {
        if (innerMap == null) {
            innerMap = new LinkedHashMap<>();
            innerMap.put(KEY_YES, VALUE_YES);
            innerMap.put(KEY_NO, VALUE_NO);
        }
        return innerMap;
    }


}
