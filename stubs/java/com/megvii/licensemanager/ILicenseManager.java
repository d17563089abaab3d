/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.licensemanager;

/**
 * 授权管理器：Manager.registerLicenseManager 接受的类型。
 */
public interface ILicenseManager {

    /**
     * @return 本地缓存的授权有效期，0 表示没有授权
     */
    long checkCachedLicense();
}
