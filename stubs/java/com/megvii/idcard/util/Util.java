/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.idcard.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 身份证扫描工具。
 */
public class Util {

    private static final String PREFS = "megvii_uuid";
    private static final String KEY_UUID = "uuid";

    /**
     * 设备标识：第一次调用时生成一个 UUID 并保存，以后总是返回同一个。
     */
    public static String getUUIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }
}
