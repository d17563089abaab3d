/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.idcardquality.bean;

/**
 * 身份证属性。
 */
public class IDCardAttr {

    /**
     * 身份证面别：正面（人像面）、反面（国徽面）
     */
    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
