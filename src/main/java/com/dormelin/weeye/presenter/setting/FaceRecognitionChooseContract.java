/*
 * The view and the presenter both declare switchFaceRecognition with an isHasOpen flag. The view
 * can also be told to finish its activity.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface FaceRecognitionChooseContract {
    interface View extends BaseView {
        void finishActivity();
        void switchFaceRecognition(boolean isHasOpen);
    }
    interface Presenter {
        void switchFaceRecognition(boolean isHasOpen);
    }
}
