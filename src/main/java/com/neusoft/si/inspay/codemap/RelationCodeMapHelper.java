/*
 * Maps Chinese family-relationship labels to the string codes "1" through "8" through one lazily
 * built, insertion-ordered map that every caller shares; the constructor is private, so the class
 * is used only through its static members.
 */
package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 关系编码转换
 */
public class RelationCodeMapHelper {

    private RelationCodeMapHelper() {
    }

    public static final String KEY_1 = "夫妻关系";
    public static final String KEY_2 = "父子关系";
    public static final String KEY_3 = "父女关系";
    public static final String KEY_4 = "母子关系";
    public static final String KEY_5 = "母女关系";
    public static final String KEY_6 = "兄弟姐妹";
    public static final String KEY_7 = "其他";
    public static final String KEY_SELF = "本人";

    public static final String VALUE_1 = "2";
    public static final String VALUE_2 = "3";
    public static final String VALUE_3 = "4";
    public static final String VALUE_4 = "5";
    public static final String VALUE_5 = "6";
    public static final String VALUE_6 = "7";
    public static final String VALUE_7 = "8";
    public static final String VALUE_SELF = "1";

    private static Map<String, String> innerMap;
    private static Map<String, String> reverseInnerMap;

    /**
     * Builds the map on the first call and returns that same instance afterwards, so a caller that
     * changes it changes it for every later caller. Iteration starts with 本人 ("1") and then yields
     * codes "2" to "8" in ascending order.
     */
    public static Map<String, String> getInnerMap() {
        if (innerMap == null) {
            innerMap = new LinkedHashMap<>();
            innerMap.put(KEY_SELF, VALUE_SELF);
            innerMap.put(KEY_1, VALUE_1);
            innerMap.put(KEY_2, VALUE_2);
            innerMap.put(KEY_3, VALUE_3);
            innerMap.put(KEY_4, VALUE_4);
            innerMap.put(KEY_5, VALUE_5);
            innerMap.put(KEY_6, VALUE_6);
            innerMap.put(KEY_7, VALUE_7);
        }
        return innerMap;
    }


}
