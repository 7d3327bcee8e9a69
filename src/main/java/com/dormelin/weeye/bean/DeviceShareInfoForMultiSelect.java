/*
 * Wraps a ShareUserInfo as a BaseMultiSelectBean; its single constructor requires the caller to
 * pass the selected flag.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.ShareUserInfo;

public class DeviceShareInfoForMultiSelect extends BaseMultiSelectBean<ShareUserInfo> {

    public DeviceShareInfoForMultiSelect(ShareUserInfo data, boolean isSelected) {
        super(data, isSelected);
    }

}
