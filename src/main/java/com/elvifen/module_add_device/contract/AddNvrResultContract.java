/*
 * Pairs a view and a presenter for a screen of NVRInfo results. The presenter searches for
 * devices, backs a ScanningNVRResultAdapter, handles one chosen entry in dealDevice and adds
 * entries with addNVRInfo. The view reports when a refresh is done, closes, or goes back home.
 */
package com.elvifen.module_add_device.contract;

import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.NVRInfo;

public interface AddNvrResultContract {
    interface View extends BaseView {
        void onRefreshComplete();

        void finish();

        void goBackHome();
    }

    interface Presenter extends BasePresenter {
        void addNVRInfo();

        void searchDevice();

        ScanningNVRResultAdapter getAdapter();

        void dealDevice(NVRInfo info);

        void finish();
    }
}
