/*
 * Lists what the presenter reports to its view: face upload and device face-refresh outcomes, each
 * as a success and failure pair, plus a request to finish the activity.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface FaceAddContract {
    interface View extends BaseView {
        /**
         * Only the success path carries the response string.
         */
        void uploadFaceSuccess(String response);
        void uploadFaceFailed();
        void notifyDeviceRefreshFaceSuccess();
        void notifyDeviceRefreshFaceFailed();
        void finishActivity();
    }
    interface Presenter {
    }
}
