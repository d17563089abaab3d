/*
 * Process-wide singleton holding the permissions to request and their denial explanations; both
 * arrays start empty and must be set by the app before permission checks run.
 */
package com.neusoft.si.base.ui.anno;

/**
 * 默认申请的权限及其说明（两个数组一一对应）
 */
public class DefaultPermission {

    private static DefaultPermission instance;

    // 需要申请的权限
    private String[] defaultPermission = new String[0];
    // 权限被拒绝时展示的说明
    private String[] defaultPermissionNeeded = new String[0];

    private DefaultPermission() {
    }

    /**
     * synchronized so concurrent first calls create only one instance.
     */
    public static synchronized DefaultPermission getInstance() {
        if (instance == null) {
            instance = new DefaultPermission();
        }
        return instance;
    }

    public String[] getDefaultPermission() {
        return defaultPermission;
    }

    public void setDefaultPermission(String[] defaultPermission) {
        this.defaultPermission = defaultPermission;
    }

    public String[] getDefaultPermissionNeeded() {
        return defaultPermissionNeeded;
    }

    /**
     * Must line up with setDefaultPermission by index; a shorter array leaves the extra
     * permissions without a toast.
     */
    public void setDefaultPermissionNeeded(String[] defaultPermissionNeeded) {
        this.defaultPermissionNeeded = defaultPermissionNeeded;
    }
}
