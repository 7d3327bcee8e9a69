/*
 * Declares the setup-hint screen contract: the view can close itself and receives the guide video
 * path or a failure.
 */
package com.dormelin.weeye.presenter.setting.setup;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public class SetupHintContract {

    public interface View extends BaseView {

        void finishActivity();

        void getVideoPathSuccess(String videoFilePath);

        void getVideoPathFail();
    }

    interface Presenter extends BasePresenter {

    }
}
