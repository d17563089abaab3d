/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.livenessdetection;

/**
 * 活体检测器（替身）：只提供版本号。
 */
public class Detector {

    private static final String VERSION = "stand-in 1.0";

    public static String getVersion() {
        return VERSION;
    }
}
