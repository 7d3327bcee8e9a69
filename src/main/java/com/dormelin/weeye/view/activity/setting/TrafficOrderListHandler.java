/*
 * Handler callback that updates the traffic order screen from messages. Both 1001 and 1002 hide
 * loading. 1001 shows orderBean's list in a fresh TrafficOrderAdapter, or the empty view when the
 * list has no orders. 1002 always shows the empty view. Other message codes are ignored. The
 * callback returns false, so the Handler's own handleMessage still runs.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;

import com.dormelin.weeye.view.adapter.TrafficOrderAdapter;

import java.util.List;

public final class TrafficOrderListHandler implements Handler.Callback {
    public final TrafficMyOrderActivity activity;

    public TrafficOrderListHandler(TrafficMyOrderActivity trafficMyOrderActivity) {
        this.activity = trafficMyOrderActivity;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        TrafficMyOrderActivity trafficMyOrderActivity = this.activity;
        if (i == 1001) {
            trafficMyOrderActivity.dismissLoading();
            List orderList = trafficMyOrderActivity.orderBean.getOrderList();
            // An empty list is shown like a failure: the empty view becomes VISIBLE (0) and the
            // list GONE (8).
            if (orderList.size() > 0) {
                trafficMyOrderActivity.emptyView.setVisibility(8);
                trafficMyOrderActivity.orderList.setVisibility(0);
                trafficMyOrderActivity.orderList.setAdapter(new TrafficOrderAdapter(R.layout.traffic_order_item, orderList));
            } else {
                trafficMyOrderActivity.emptyView.setVisibility(0);
                trafficMyOrderActivity.orderList.setVisibility(8);
            }
        } else if (i == 1002) {
            trafficMyOrderActivity.dismissLoading();
            trafficMyOrderActivity.emptyView.setVisibility(0);
            trafficMyOrderActivity.orderList.setVisibility(8);
        }
        return false;
    }
}
