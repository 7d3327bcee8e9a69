/*
 * Wraps a FamilyShareMsg as a BaseMultiSelectBean, either with an explicit selected flag or with
 * the base class's default selection.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.FamilyShareMsg;

public class HomeShareMsgForMultiSelect extends BaseMultiSelectBean<FamilyShareMsg> {

    public HomeShareMsgForMultiSelect(FamilyShareMsg data, boolean isSelected) {
        super(data, isSelected);
    }

    public HomeShareMsgForMultiSelect(FamilyShareMsg data) {
        super(data);
    }

}
