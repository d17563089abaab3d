/*
 * Stand-in for the logging class of an outside SDK (com.tencent.mm.sdk) that no package registry
 * serves. Not the vendor's code: only what this app calls, handed on to android.util.Log.
 */
package com.tencent.mm.sdk.platformtools;

public class Log {

    public static void e(String tag, String msg) {
        // android.util.Log 不接受 null 消息
        android.util.Log.e(tag, msg == null ? "null" : msg);
    }
}
