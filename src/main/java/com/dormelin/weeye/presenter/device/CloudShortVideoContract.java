/*
 * Declares the view callbacks a cloud short-video screen adds on top of single-video playback; its
 * Presenter interface declares no methods.
 */
package com.dormelin.weeye.presenter.device;

public class CloudShortVideoContract {

    public interface View extends SingleVideoPlayContract.View {
        void getAlarmMsgByEvenTimeSuccess();
        void decodeImage();
        void finishActivity();
        void setPauseBottomImage(boolean play);
        void setRefresh(boolean refresh);
        void setDownload(boolean download);
        void setDuration(long duration);
    }
    interface Presenter {
    }
}
