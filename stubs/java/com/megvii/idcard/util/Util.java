/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.idcard.util;

import android.content.Context;

import com.megvii.liveness.util.ConUtil;

/**
 * 身份证扫描工具。
 */
public class Util {

    /**
     * 设备标识：与活体检测共用同一个 UUID。
     */
    public static String getUUIDString(Context context) {
        return ConUtil.getUUIDString(context);
    }
}
