/*
 * Single-method callback delivering one boolean choice, isExistedDevice, to its implementer.
 */
package com.dormelin.weeye.view;

/**
 * @desc : 设备存在与否
 */
public interface OnSelectListener {
    public void onExistSelected(boolean isExistedDevice);
}
