/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

/**
 * 身份证质量检测授权管理器。授权服务器总是拒绝，所以从不缓存授权。
 */
public class IDCardQualityLicenseManager implements ILicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }
}
