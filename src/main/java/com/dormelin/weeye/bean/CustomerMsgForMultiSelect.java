/*
 * Wraps a CustomerMessage as a BaseMultiSelectBean, either with an explicit selected flag or with
 * the base class's default selection.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.CustomerMessage;

public class CustomerMsgForMultiSelect extends BaseMultiSelectBean<CustomerMessage> {

    public CustomerMsgForMultiSelect(CustomerMessage data, boolean isSelected) {
        super(data, isSelected);
    }

    public CustomerMsgForMultiSelect(CustomerMessage data) {
        super(data);
    }
}
