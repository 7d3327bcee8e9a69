/*
 * Declares the contract for the playback settings screen: the presenter requests that fetch
 * event-recording data, switch it and set its time, and the View methods that report outcomes as
 * success flags.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public interface PlaybackSettingContract {
    interface View extends BaseView {
        void showGetEventRecordingData(boolean isSuccess);
        void showSwitchEventRecording(boolean isSuccess);
        void showSetEventRecordingTime(boolean isSuccess);
    }

    interface Presenter {
        void getEventRecordingData();
        void switchEventRecording(int status);
        void setEventRecordingTime(SettingItemInfo info);
    }
}
