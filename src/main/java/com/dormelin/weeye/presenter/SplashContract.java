/*
 * Navigation callbacks for the splash screen, paired with an empty presenter contract.
 * SplashPresenter calls them to open login, the main screen at a fragment id, a call screen, or a
 * device message.
 */
package com.dormelin.weeye.presenter;

import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public interface SplashContract {
    interface View extends BaseView {

        void goMainActivity(int fragmentId);

        void goLoginActivity();

        void goZaldaVoActivity(String jsonString);

        void goMessageDevice(String deviceName, long deviceId, String uuid, String channel, String evt, String msgDate, Bundle msgBundle);
    }

    interface Presenter extends BasePresenter {

    }
}
