/*
 * Wraps a FenrofenFamily as a BaseMultiSelectBean, with an explicit selected flag or the base
 * class's default selection.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.FenrofenFamily;

public class HomeForJoin extends BaseMultiSelectBean<FenrofenFamily> {

    public HomeForJoin(FenrofenFamily data, boolean isSelected) {
        super(data, isSelected);
    }

    public HomeForJoin(FenrofenFamily data) {
        super(data);
    }

}
