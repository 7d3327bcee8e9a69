/*
 * Builds a static int table once, at class load, sized to the number of PermissionType constants,
 * for switch statements on that type. Each try block gives slot i the value i + 1 for slots 0
 * through 7, reading PermissionType.NOTIFICATION each time. A NoSuchFieldError there is swallowed,
 * so the remaining slots are still filled.
 */
package com.dormelin.weeye.view.adapter;

import app.alarm.ui.PermissionType;

// Switch lookup table for PermissionType values
public abstract class NotificationTypeMap {
    public static final int[] permissionSwitchMap;

    static {
        // Only NoSuchFieldError is caught, so the type must have at least eight constants or a
        // write past the end fails class initialization.
        int[] map = new int[PermissionType.values().length];
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType type = PermissionType.NOTIFICATION;
            map[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        permissionSwitchMap = map;
    }
}
