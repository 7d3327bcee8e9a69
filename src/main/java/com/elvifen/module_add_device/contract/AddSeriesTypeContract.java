/*
 * Declares a view with no methods of its own and a presenter that builds an ArrayList of
 * SeriesTypeInfo entries from a given Context.
 */
package com.elvifen.module_add_device.contract;

import android.content.Context;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo;

import java.util.ArrayList;

public interface AddSeriesTypeContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        ArrayList<SeriesTypeInfo> getData(Context context);
    }
}
