/*
 * Describes a lock user with a name and int manager-type and permission values. All three are
 * plain settable fields that default to 0 or null.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class LockUserBean implements Serializable {
    private int managerType;
    private String name;
    private int permission;

    public int getManagerType() {
        return this.managerType;
    }

    public String getName() {
        return this.name;
    }

    public int getPermission() {
        return this.permission;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
