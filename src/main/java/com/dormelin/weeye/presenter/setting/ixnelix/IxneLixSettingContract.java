/*
 * Connects a device settings view to a presenter that renames, deletes and toggles floating; the
 * view gets a success flag for rename and delete.
 */
package com.dormelin.weeye.presenter.setting.ixnelix;

import com.fenrofen.base.base.BaseView;

public interface IxneLixSettingContract {
    interface View extends BaseView {
        void showSetNickname(boolean success);

        void showDeleteDevice(boolean success);

        /**
         * 通话提示框开关状态
         */
        void showSwitchFloating();
    }

    interface Presenter {
        void setNickname(String nickname);

        void deleteDevice();

        void switchFloating(boolean open);
    }
}
