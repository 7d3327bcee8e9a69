/*
 * Wraps a DevicesWithNewestMsg as a BaseMultiSelectBean, created either with an explicit selected
 * flag or with the base class's default selection state.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;

public class DevicesWithNewestMsgForMultiSelect extends BaseMultiSelectBean<DevicesWithNewestMsg> {

    public DevicesWithNewestMsgForMultiSelect(DevicesWithNewestMsg data, boolean isSelected) {
        super(data, isSelected);
    }

    public DevicesWithNewestMsgForMultiSelect(DevicesWithNewestMsg data) {
        super(data);
    }

}
