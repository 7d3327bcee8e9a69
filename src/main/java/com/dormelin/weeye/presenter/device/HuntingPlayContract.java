/*
 * Declares the contract for a camera playback screen. The Presenter interface lists the connection
 * steps (scan, bind, login, connect) and their stops, preview start and stop, two-way talk,
 * recording, screenshots, mute, resolution changes and a listener for when the preview video
 * stops. The View interface lists the callbacks that report play, snapshot and resolution results,
 * show or hide record, talk, voice and back controls, and expose the GL surface view and current
 * video id.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

public class HuntingPlayContract {
    public interface View extends BasePresenter {
        
        void playSuccess();
        
        void playFailed();
        
        void showToast(String str);
        
        void showPlayRecordView(int index, boolean isShow, boolean showPlay);
        
        void showDoubleTalkView(boolean isShow, String voiceType);
        
        void freshDoubleTalkView(String voiceType);
        
        void requestAudioPermissionClick();
        
        boolean onCheckAudioPermissionClick();
        
        void pirSetClick();
        
        void onChangeScreen();
        
        void changePreviewVideo(int index);
        
        void snapShotSuccess(String path, int index);
        
        void changeResolutionSuccess();
        
        void changeResolutionFailed();
        
        void videoViewStatus(int visibility);
        
        PPSGLSurfaceView getVideoView();
        
        void autoHideToolView();
        
        /**
         * setVoiceIcon has an empty default body, so implementers need not override it;
         * setVoiceView below takes an index and a mute state instead.
         */
        default void setVoiceIcon() {
        }
        
        void setVoiceView(int index, boolean isMute);
        
        void showRecordView(boolean isShow);
        
        void setVoiceTalkView(boolean isMute, boolean isChoice);
        
        void showBackView(boolean isShow);
        
        /**
         * Returns the concrete HuntingPlayPresenter rather than the Presenter interface, so
         * implementers depend on that class.
         */
        HuntingPlayPresenter getPresenter();
        
        int getCurVideoId();
    }
    
    /**
     * Presenter is package-private, while View is public.
     */
    interface Presenter {
        void initData(Context context, Bundle bundle);
        
        void startScan();
        
        void stopScan();
        
        void startBind();
        
        void stopBind();
        
        void startLogin();
        
        void stopLogin();
        
        void startTalk();
        
        void stopTalk();
        
        void startRecordVideo();
        
        void stopRecordVideo();
        
        void startScreenshot();
        
        void startConnect();
        
        void stopConnect();
        
        void stoptPreview();
        
        void startPreview();
        
        void snapShot(CameraInfo cameraInfo);
        
        void setMute(boolean mute);
        
        void homeItemScreenShot();
        
        void changeVideoResolution(int resolution);
        
        void setPreviewVideoCloseCallback(CameraPlayerVideoStopListener camreaPlayerVideoStopListener);
    }
}
