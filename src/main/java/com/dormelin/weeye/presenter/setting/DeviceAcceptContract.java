/*
 * Declares the view and presenter for the received device-share list: loading, accept or reject,
 * and multi-select deletion, each with success and failure callbacks.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.ShareMessage;

import java.util.List;

public interface DeviceAcceptContract {
    interface View {

        void setAdapter(BaseQuickAdapter adapter);

        /**
         * hasDealt is true when a message ID passed in through the bundle is not in the loaded
         * list, and false when none was passed or it is present.
         */
        void loadSuccess(boolean hasDealt);

        void showEmpty(boolean hasDealt);

        void showLoading();

        void showError(String errorMsg);

        void dealShareMessageSuccess(int result);

        void dealShareMessageFail(int result);

        void onItemClick(ShareMessage deviceShareMsgForMultiSelect);

        void deleteShareMessageSuccess();

        void deleteShareMessageFail();
    }

    interface Presenter {
        void getShareAcceptList();

        void dealShareMessage(String msgID, int result, int accept);

        void deleteShareMessage(List<String> list);
    }
}
