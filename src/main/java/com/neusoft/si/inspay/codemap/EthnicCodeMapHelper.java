package com.neusoft.si.inspay.codemap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 民族编码转换（GB 3304，编码 "01".."56"）
 */
public class EthnicCodeMapHelper {

    private EthnicCodeMapHelper() {
    }

    /**
     * The 56 nationalities in code order; the code of NAMES[i] is i + 1 as two digits.
     */
    private static final String[] NAMES = {
            "汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族",
            "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族",
            "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族",
            "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族",
            "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"
    };

    private static Map<String, String> innerMap;

    /**
     * Built once on first call. Iteration order is code order, 汉族 "01" first.
     */
    public static Map<String, String> getInnerMap() {
        if (innerMap == null) {
            innerMap = new LinkedHashMap<>();
            for (int i = 0; i < NAMES.length; i++) {
                innerMap.put(NAMES[i], String.format("%02d", i + 1));
            }
        }
        return innerMap;
    }

}
