/*
 * Declares the view and presenter contracts for the install-placement guide screen. The presenter
 * supplies guide images, titles and voice-prompt control, and the view can close itself.
 */
package com.dormelin.weeye.presenter.setting.setup;

import com.elvifen.module_add_device.contract.AddPlaySoundContract;

import java.util.List;

public class GuideRightPlaceContract {

    public interface View extends AddPlaySoundContract.View {

        void finishActivity();
    }

    interface Presenter extends AddPlaySoundContract.Presenter {
        /**
         * 获取用于展示安装指引界面的图片资源
         */
        void initGuideRes();


        List<Integer> getImgList();

        String[] getDesTitleArray();

        void switchSoundPlay(int tap);
    }
}
