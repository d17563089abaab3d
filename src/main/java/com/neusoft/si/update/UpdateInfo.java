/*
 * Holds the latest version record from the update check: a numeric code compared with greater-than
 * against the running app's code, a display name shown in the update dialog, and the download URL
 * opened when the user confirms.
 */
package com.neusoft.si.update;

import java.io.Serializable;

/**
 * 最新版本信息
 */
public class UpdateInfo implements Serializable {

    /**
     * 版本号
     */
    private int versionCode;
    /**
     * 版本名
     */
    private String versionName;
    /**
     * 下载地址
     */
    private String url;

    public UpdateInfo() {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
