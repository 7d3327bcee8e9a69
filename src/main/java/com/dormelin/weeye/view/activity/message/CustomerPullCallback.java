/*
 * Applies the pulled latest entry of one customer conversation to its CustomerMessage, then
 * refreshes the conversation list once every pending conversation has answered. The int[] counter
 * and pendingList come from outside, so instances given the same array count their responses
 * together.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.dormelin.weeye.view.adapter.CustomerMessageAdapter;

import java.util.List;

import app.callback.device.ObjectCallback;

public final class CustomerPullCallback implements ObjectCallback {

    public final CustomerMessageCallback holder;
    public final String senderId;
    public final CustomerMessage message;
    public final int[] counter;
    public final List pendingList;

    public CustomerPullCallback(CustomerMessageCallback owner, String senderId, CustomerMessage message, int[] counter, List pendingList) {
        this.holder = owner;
        this.senderId = senderId;
        this.message = message;
        this.counter = counter;
        this.pendingList = pendingList;
    }

    @Override
    public void onError2(int code, String msg) {
        // A failed pull stops the refresh spinner and shows the failure view without touching the
        // counter.
        CustomerMessageActivity activity = (CustomerMessageActivity) holder.target;
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.failedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onData(Object data) {
        CustomerPullMsgResponse response = (CustomerPullMsgResponse) data;
        // Only the first returned entry is used; with no entries the message keeps its previous
        // text, time and type.
        if (response.params.data.size() > 0) {
            CustomerPullResponse item = response.params.data.get(0);
            // The red dot is set only for an entry from someone other than senderId that has
            // status 2; an entry sent by senderId clears it.
            if (!item.from.equals(senderId) && item.status == 2) {
                message.setShowRedDot(true);
            } else {
                message.setShowRedDot(false);
            }
            message.setTime(item.t);
            message.setMessage(item.content);
            message.setMsgType(CustomerMsgType.fromString(item.type));
        }
        // Refresh the list once every pending message has been pulled
        int count = ++counter[0];
        if (count == pendingList.size()) {
            CustomerMessageActivity activity = (CustomerMessageActivity) holder.target;
            activity.swipeRefreshLayout.setRefreshing(false);
            activity.failedView.setVisibility(View.GONE);
            CustomerMessageAdapter adapter = activity.adapter;
            adapter.messages = pendingList;
            adapter.notifyDataSetChanged();
        }
    }
}
