/*
 * Pairs presenter operations with view callbacks for the sound-and-light alarm screen: each
 * presenter setter has a matching view method that receives whether the device accepted the
 * change.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

/**
 * 摄像头一些布防警戒的基本设置
 */
public class SoundLightAlarmContract {

    public interface View extends BaseView{

        void showSetSoundLightEnable(boolean isSuccess);
        void showSetSoundLightType(boolean isSuccess);
        void showSetSoundLightVolume(boolean isSuccess);

    }

    interface Presenter{

        void setSoundLightEnable(int enable);

        void setSoundLightType(SettingItemInfo alarmTypeInfo);

        void setSoundLightVolume(int alarmVolume);

    }

}
