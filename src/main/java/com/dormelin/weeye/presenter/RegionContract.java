/*
 * Declares the region screen's contracts: an empty View, and a Presenter whose dealData takes the
 * built region list and the language code that decides its grouping.
 */
package com.dormelin.weeye.presenter;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.RegionInfo;

import java.util.ArrayList;

public interface RegionContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
        void dealData(ArrayList<RegionInfo> mRegions, String mCurLanguage);

    }

}
