/*
 * Holds one permission entry as a permission string, an int enable value and a boolean check
 * state, each freely settable.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields makes earlier serialized forms unreadable.
 */
public class DevicePermissionBean implements Serializable {
    private boolean check;
    private int enable;
    private String permission;

    public int getEnable() {
        return enable;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isCheck() {
        return this.check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
