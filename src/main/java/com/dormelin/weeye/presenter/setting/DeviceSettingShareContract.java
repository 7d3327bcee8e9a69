/*
 * Declares the view and presenter for a device's share settings. The view receives an adapter plus
 * load, empty, error, permission and delete results. The presenter changes a share user's
 * permission, cancels a share by user ID and updates the items' check state.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.dormelin.weeye.view.adapter.DeviceSettingShareAdapter;

public interface DeviceSettingShareContract {
    interface View extends BaseView {

        void setAdapter(DeviceSettingShareAdapter adapter);

        void loadSuccess();

        void showEmpty();

        @Override
        void showLoading();

        void showError(String errorMsg);

        void showUpdateSharePermission(boolean success);

        void deleteContactFail();

        void deleteContactSuccess();
    }

    interface Presenter {

        void updateSharePermission(long shareUserID, int sharePermission);

        void cancelShare(String userID);

        void updateItemState(boolean checkFlag);
    }
}
