/*
 * Maps the six insured-person category labels to the string codes "1" to "6", with the label as
 * key and the code as value. KEY_6 and VALUE_6 form the catch-all other category.
 */
package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 参保人员类别编码转换
 */
public class BxPeopleTypeCodeMapHelper {

    /**
     * The private constructor means the class is used only through its static members.
     */
    private BxPeopleTypeCodeMapHelper() {
    }

    public static final String KEY_1 = "城乡居民";
    public static final String KEY_2 = "灵活就业人员";
    public static final String KEY_3 = "城镇职工";
    public static final String KEY_4 = "在校学生";
    public static final String KEY_5 = "离退休人员";
    public static final String KEY_6 = "其他";

    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";
    public static final String VALUE_4 = "4";
    public static final String VALUE_5 = "5";
    public static final String VALUE_6 = "6";

    /**
     * Stays null until the first getInnerMap call fills it.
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
            innerMap.put(KEY_6, VALUE_6);
        }
        // Every caller gets this one mutable map, so changing it affects all later lookups. Its
        // label KEY_4 also appears in BxUnworkReasonCodeMapHelper, with a different code.
        return innerMap;
    }

}
