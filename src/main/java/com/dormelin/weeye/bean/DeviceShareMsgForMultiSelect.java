/*
 * Wraps a ShareMessage as a BaseMultiSelectBean, either with an explicit selected flag or leaving
 * the selection to the base class default.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.ShareMessage;

public class DeviceShareMsgForMultiSelect extends BaseMultiSelectBean<ShareMessage> {

    public DeviceShareMsgForMultiSelect(ShareMessage data, boolean isSelected) {
        super(data, isSelected);
    }

    public DeviceShareMsgForMultiSelect(ShareMessage data) {
        super(data);
    }
}
