/*
 * Wraps a SystemMessage as a BaseMultiSelectBean; its single constructor requires an explicit
 * selected flag.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.SystemMessage;

public class SystemMsgForMultiSelect extends BaseMultiSelectBean<SystemMessage> {

    public SystemMsgForMultiSelect(SystemMessage data, boolean isSelected) {
        super(data, isSelected);
    }

}
