/*
 * Pairs the wireless chime settings view with its presenter. Each presenter action (bind, unbind,
 * chime volume, jingle volume, song choice, enable) has a matching view callback that reports only
 * whether it succeeded. The song is passed as a SettingItemInfo, while volumes and enable are
 * plain ints.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public interface WirelessChimeSettingContract {
    interface View extends BaseView {
        void showBindWirelessChime(boolean isSuccess);

        void showUnbindWirelessChime(boolean isSuccess);

        void showSetWirelessChimeVolume(boolean isSuccess);

        void showSetWirelessChimeSelectSong(boolean isSuccess);

        void showSetJingleVolume(boolean isSuccess);

        void showSetWirelessChimeEnable(boolean isSuccess);
    }

    interface Presenter {
        void bindWirelessChime();

        void unbindWirelessChime();

        void setWirelessChimeVolume(int volume);

        void setJingleVolume(int volume);

        void setWirelessChimeSelectSong(SettingItemInfo songInfo);

        void setWirelessChimeEnable(int enable);
    }
}
