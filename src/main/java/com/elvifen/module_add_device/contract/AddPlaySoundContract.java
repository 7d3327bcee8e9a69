package com.elvifen.module_add_device.contract;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * The part that the add-device steps with a spoken prompt share: the screen shows whether the
 * prompt sound is on, the presenter loads, plays, switches and releases it.
 */
public interface AddPlaySoundContract {
    interface View extends BaseView {
        /**
         * Shows the sound icon as on when isPlay is true, else as muted.
         */
        void switchSoundIcon(boolean isPlay);
    }

    interface Presenter extends BasePresenter {
        void initSoundPlay();

        void initSoundIcon();

        void clickSoundIcon();

        void releasePool();
    }
}
