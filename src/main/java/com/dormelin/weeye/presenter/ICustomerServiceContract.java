/*
 * Contract for the customer-service chat screen. The View shows message records, appends single
 * records or pages of them, scrolls, reports online state and the end or failure of history
 * paging. The Presenter loads current and earlier history, sends text, short recording, feedback
 * and media messages, resends, downloads images through a callback and exposes the database helper
 * after setDbData. The Presenter also sets the auto-reply text, shows the auto-received reply and
 * reports customer status.
 */
package com.dormelin.weeye.presenter;

import com.fenrofen.base.util.db.CustomerDbHelper;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.callback.IDownloadCallback;

import java.util.List;

public interface ICustomerServiceContract {
    interface View {

        void refreshRecord(CustomerRecord record);

        void scrollToLastPosition();

        void smoothScrollToLast();

        void setEmail(int ids);

        void stopRefresh();

        List<CustomerRecord> getList();

        void setAdapterOnline(boolean isOnline);

        void addRecord(CustomerRecord record);

        void addRecord(CustomerRecord record, String path);

        void addRecords(List<CustomerRecord> records);

        void setTitle(String title);

        void showNoMoreMsg();

        void showGetHistoryMsgError();
    }

    interface Presenter {

        void getSpecialCustomerList(String key);

        void setAutoMessage(String s);

        void showAutoReceive();

        void updateCustomer(CustomerRecord record);

        void getCustomerStatus();

        void getCurrentHistory();

        void pullNextPageMsg();

        void sendTxtMsg(String msg);

        void sendShortRecordMsg();

        void sendFeedBack();

        void sendMediaMsg(String path, CustomerMsgType type);

        void resendMsg(CustomerRecord record);

        CustomerDbHelper getCustomerDbHelper();

        void setDbData(String account, int module);

        void downloadOssImage(final String fileName, final IDownloadCallback callback);

        void onRelease();
    }
}
