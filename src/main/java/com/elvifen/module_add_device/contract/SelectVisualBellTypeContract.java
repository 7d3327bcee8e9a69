/*
 * The presenter handles the wireless bell choice and drives sound playback through initSoundPlay,
 * initPlayStatus, stopPlay and releasePool. The view can show a dialog.
 */
package com.elvifen.module_add_device.contract;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public interface SelectVisualBellTypeContract {
    interface View extends BaseView {
        void showDialog();
    }

    interface Presenter extends BasePresenter {
        void clickWirelessBell();

        void releasePool();

        void initPlayStatus();

        void stopPlay();

        void initSoundPlay();
    }
}
