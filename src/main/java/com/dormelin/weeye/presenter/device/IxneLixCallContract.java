/*
 * Declares both sides of a voice-talk screen. Presenter holds the commands the screen issues for
 * talk, recording, muting, voice change and shutdown. View holds the updates pushed back: talk
 * results, elapsed time, intercom volume, battery and control enablement.
 */
package com.dormelin.weeye.presenter.device;

import com.fenrofen.base.base.BaseView;

public interface IxneLixCallContract {
    interface Presenter {
        void stopVoiceTalk();

        void startRecordVoice();

        void stopRecordVoice();

        void setMute(boolean on);

        void startChangeVoice(int type);

        void stopChangeVoice();

        void finish();

        /**
         * IxneLixCallPresenter passes the int unchanged to the device controller, and only while a
         * talk is active.
         */
        void setMicrophoneEnable(int on);
    }

    interface View extends BaseView {
        void showStopVoiceTalk(boolean success);

        void updateSpeakTime(String showTime);

        void showRecordView(boolean show);

        void activationAllView();

        void invalidAllView();

        void updateIntercomVolume(int volume);

        void showBatteryPercent(boolean isShow, boolean isCharging, int batteryPercent);

        void updateControlView();
    }
}
