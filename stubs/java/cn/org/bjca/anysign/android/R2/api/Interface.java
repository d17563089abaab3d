/*
 * Stand-in for the handwritten-signature SDK (cn.org.bjca.anysign), an outside SDK that no package
 * registry serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package cn.org.bjca.anysign.android.R2.api;

import android.graphics.Bitmap;

/**
 * 签名接口的回调定义。
 */
public class Interface {

    public interface OnSignatureResultListener {

        /**
         * 签名完成
         *
         * @param data_type 签名对象的 Id
         * @param signature 签名图片
         */
        void onSignatureResult(int data_type, Bitmap signature);

        void onSignTrack(int trackType, String trackData);

        /**
         * 签名框取消
         */
        void onDialogCancel(int data_type);

        void onDialogDismiss(int data_type);

        void onBufferSaved(boolean saveRes);

        void onDataDeleted(int data_type, boolean deleteRes);

        void onLowMemory();
    }
}
