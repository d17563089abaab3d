/*
 * Returns the absolute path of the app's private files directory, taken from the given context.
 */
package com.neusoft.si.base.core.helper;

import android.content.Context;

/**
 * 应用系统信息
 */
public class AppSystem {

    /**
     * 应用自身的文件目录
     */
    public static String getAppPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
