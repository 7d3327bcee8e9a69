/*
 * Pairs the bell-volume presenter, which takes an int volume, with a view told through a boolean
 * whether setting it succeeded.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface BellVolumeContract {
    interface View extends BaseView {
        void showSetBellVolume(boolean success);
    }

    interface Presenter {
        void setBellVolume(int bellVolume);
    }
}
