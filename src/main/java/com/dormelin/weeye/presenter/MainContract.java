/*
 * Pairs a presenter that adds nothing to BasePresenter with the main screen's view, which reports
 * its selected tab, exposes its left image view and can show the add-device and multi-camera
 * views.
 */
package com.dormelin.weeye.presenter;

import android.widget.ImageView;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

/**
 * Contract of the main screen, which hosts the device tabs.
 */
public interface MainContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        int getTabSelect();

        void showAddDeviceView();

        ImageView getLeftImageView();

        void showMultiView(boolean isLandscape, ArrayList<CameraInfo> cameraInfos);
    }
}
