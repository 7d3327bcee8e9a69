/*
 * Defines the view and presenter halves of the basic device-feature screen; most presenter calls
 * take an int argument, while the matching view callbacks receive a boolean on/off state.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface BasicFeatureContract {

    interface View extends BaseView {
        void switchTimeFormat(boolean is12Hour);

        void showSwitchRotate(boolean isOn);

        void showSwitchLed(boolean isOn);

        void showSwitchHumanTrack(boolean isOn);

        void showSwitchHumanFrame(boolean isOn);

        void showSetMechanicalChimeEnable(boolean isOn);
    }

    interface Presenter {

        /**
         * Unlike the other presenter methods, this one takes a boolean, mirroring the view method
         * of the same name.
         */
        void switchTimeFormat(boolean is12Hour);

        void switchRotate(int param);

        void switchLed(int param);

        void switchHumanTrack(int param);

        void switchHumanFrame(int param);

        void setMechanicalChimeEnable(int param);
    }
}
