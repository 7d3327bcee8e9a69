/*
 * Declares the contract between a presenter that requests device parameters and a voice mail list,
 * and a call-style view with loading, prepare, accept, talking and refresh states, sound and talk
 * toggles, snapshots, speak time, an image preview, a password dialog and the GL surface for
 * video.
 */
package com.dormelin.weeye.presenter.device;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

public interface ZaldaVoContract {
    interface View extends BaseView {
        void goIxneLixTalk();

    void showLoading();

    void resetCallView();

    void hideLoadingView();

        void setVoiceIcon();

    void showVoiceView(boolean off);

        void snapPlay(String path);

        void updateSpeakTime(String time);

        void showReceiveAgain(BaseJSONObject baseJSONObject);

        void setVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener);

        void showPrepareView(boolean zoom, String s);

        void hideCallCallView();

        void showRefreshView();

        void showAcceptView();

    boolean isSoundCheck();

    boolean isTalkCheck();

    void showTalkingView(boolean soundCheck, boolean talkCheck);

    void closeActivity();

        void showImageContent(String imagePath);

        PPSGLSurfaceView getVideoView();

        void hideVideoLoadingView();
    }

    interface Presenter extends BasePresenter {
        void getDeviceparams();

        void getVoiceMailList();

            /**
             * setSoundTouch has an empty default body, so presenters that do not use it need no
             * override.
             */
            default void setSoundTouch(int index) {
            }
    }
}
