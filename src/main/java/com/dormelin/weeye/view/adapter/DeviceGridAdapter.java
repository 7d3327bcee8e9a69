package com.dormelin.weeye.view.adapter;

/**
 * The type of HomeDeviceFragment's deviceGridAdapter field. Nothing assigns or reads that field, so
 * no member is stated.
 */
public final class DeviceGridAdapter {
}
