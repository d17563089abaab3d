/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 联网授权。这里的授权服务器总是拒绝：调用后不会缓存任何授权，
 * 各授权管理器的 checkCachedLicense() 仍为 0。
 */
public class Manager {

    private final List<ILicenseManager> licenseManagers = new ArrayList<ILicenseManager>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
        licenseManagers.add(licenseManager);
    }

    /**
     * 向授权服务器申请授权。服务器拒绝，因此不写入任何授权。
     *
     * @param uuid 设备标识
     */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
