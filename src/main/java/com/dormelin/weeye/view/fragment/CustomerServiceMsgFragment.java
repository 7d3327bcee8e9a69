package com.dormelin.weeye.view.fragment;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.CustomerMsgAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.callback11.FenrofenIotManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.util.CommonUtils;
import app.util.CommonUtils3;

/**
 * The customer-service conversations of the user, one row per work order with its newest message;
 * a tap opens the conversation's web page. The list comes with the newest message of each work
 * order: the rows are shown once every work order has answered (latchWaiter waits for them).
 */
public class CustomerServiceMsgFragment extends BaseMsgFragment<CustomerMessage, CustomerMsgForMultiSelect> {

    /** The rows shown (the same list as dataList) and their adapter. */
    public final ArrayList messageList = dataList;
    public CustomerMsgAdapter messageAdapter;
    /** Rows ticked in edit mode; each change is reported through onSelectionChanged. */
    public final FragmentNotifyList selectedItems = new FragmentNotifyList(this, 0);
    /** The thread waiting for the newest message of every work order, while waiting is true. */
    public Thread latchWaiter;
    public boolean waiting;
    /** Whether a conversation has an unread reply. */
    public boolean hasRedDot;
    public final CustomerNotifyListener notifyListener = new CustomerNotifyListener(this);

    public static SwipeRefreshLayout getRefreshLayout(CustomerServiceMsgFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FenrofenIotManager.getInstance().responseListeners.add(notifyListener);
    }

    @Override
    public final void onDestroy() {
        FenrofenIotManager.getInstance().responseListeners.remove(notifyListener);
        super.onDestroy();
    }

    @Override
    public final BaseQuickAdapter createAdapter(ArrayList arrayList) {
        messageAdapter = new CustomerMsgAdapter(R.layout.item_customer_service_msg, arrayList);
        return messageAdapter;
    }

    @Override
    public final void loadData(BaseQuickAdapter baseQuickAdapter, ArrayList arrayList, SwipeRefreshLayout swipeRefreshLayout) {
        // A load still waiting for the previous answers is not started again.
        if (waiting) {
            return;
        }
        com.fenrofen.sdk.UserRequestManager.getInstance().getNewCustomerMsgList(this, new IBaseModelCallback<List<CustomerMessage>>() {
            @Override
            public void onSuccess(List<CustomerMessage> messages) {
                String userId = String.valueOf(UserRequestManager.getInstance().getUserInfo().getUserID());
                CountDownLatch latch = new CountDownLatch(messages.size());
                // Only the newest message (page 1 of size 1) of each work order is pulled.
                for (CustomerMessage message : messages) {
                    IotCloudManager.getInstance().pullCustomerMsg(userId, message.getBrand(),
                            CustomerPullMsg.getPullMsgByPage(message.getWorkOrderNo(), 1, 1, System.currentTimeMillis()),
                            new CustomerAdvertCallback(null, userId, message, latch));
                }
                waiting = true;
                latchWaiter = new Thread(new FragmentDelayedTask(CustomerServiceMsgFragment.this, latch, messages, 0));
                latchWaiter.start();
            }

            @Override
            public void onFailed(int code, String error) {
                swipeRefreshLayout.setRefreshing(false);
                if (error != null) {
                    showToast(error);
                }
            }
        });
    }

    /** The first load when the view is set up (BaseMsgFragment.initView). */
    @Override
    public final void onRefresh() {
        refreshData();
    }

    /** A customer-service notification arrived: the list is loaded again. */
    public final void refreshMessages() {
        refreshData();
    }

    public final void updateRedDot(boolean show) {
        hasRedDot = show;
    }

    @Override
    public final boolean isSelectable(BaseMultiSelectBean item) {
        return true;
    }

    /**
     * Conversations are kept on the server and are not deleted from here; the ticks are cleared
     * again.
     */
    @Override
    public final void onSelectedConfirmed(List selected) {
        for (Object item : selected) {
            ((BaseMultiSelectBean) item).isSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /** The selected conversations lose their unread mark, and the page's red dot follows. */
    @Override
    public final void onReadConfirmed(List selected) {
        for (Object item : selected) {
            ((CustomerMsgForMultiSelect) item).data.setShowRedDot(false);
            ((BaseMultiSelectBean) item).isSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateSelectAllState();
        boolean unread = false;
        for (Object item : messageList) {
            if (((CustomerMsgForMultiSelect) item).data.isShowRedDot()) {
                unread = true;
                break;
            }
        }
        updateRedDot(unread);
    }

    /** A row tapped outside edit mode: opens the conversation and marks it read. */
    @Override
    public final void showShareRequestDialog(Object obj) {
        CustomerMessage message = (CustomerMessage) obj;
        Bundle bundle = new Bundle();
        bundle.putString("WEBVIEW_FILENAME", CommonUtils.buildCustomerServiceUrl(hostActivity, message.getWorkOrderNo(), message.getCustomerNo(), message.isMqtt()));
        bundle.putString("WEBVIEW_TITLE", hostActivity.getString(R.string.com_customer_service));
        bundle.putInt("WEBVIEW_TYPE", 1);
        bundle.putInt("WEBVIEW_SHOW_TYPE", 100);
        // cloudType may be missing: 1, the default the customer-service screens read
        bundle.putInt("KEY_CUS_CLOUDTYPE", CommonUtils.parseIntOrDefault(message.getCloudType(), 1));
        CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
        message.setShowRedDot(false);
        adapter.notifyDataSetChanged();
        boolean unread = false;
        for (Object item : messageList) {
            if (((CustomerMsgForMultiSelect) item).data.isShowRedDot()) {
                unread = true;
                break;
            }
        }
        updateRedDot(unread);
    }

    /** The selection list changed (FragmentNotifyList): report the select-all state again. */
    public final void onSelectionChanged() {
        updateSelectAllState();
    }
}
