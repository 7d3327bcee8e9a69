/*
 * Pairs the recent-contacts screen used for sharing. The view is told about loading, results,
 * empty and error states, deletion outcomes and row clicks, and it receives the adapter to
 * display. The presenter side exposes only deletion of contacts given as a list of strings.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.util.db.RecentContact;
import com.dormelin.weeye.view.adapter.DeviceShareTypeAdapter;

import java.util.List;

public interface ShareTypeContract {
    interface View{
        /**
         * 加载成功
         */
        void loadSuccess();

        /**
         * 删除常用联系人成功
         */
        void deleteContactSuccess();

        /**
         * 删除常用联系人失败
         */
        void deleteContactFail();

        /**
         * item点击
         */
        void onItemClick(android.view.View v, RecentContact recentContact);

        /**
         * 展示加载
         */
        void showLoading();

        /**
         * 加载错误
         */
        void showError(String msg);

        /**
         * 展示空内容
         */
        void showEmpty();

        /**
         * 设置deviceList适配器
         */
        void setAdapter(DeviceShareTypeAdapter adapter);
    }

    interface Presenter{


        void deleteHistoryContact(List<String> userNames);
    }
}
