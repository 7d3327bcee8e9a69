/*
 * Handles delete taps and pull-to-refresh for the accepted-share list. A tap replaces the
 * fragment's selection with the tapped message's id and asks for confirmation. A confirmed delete
 * is handled by DialogClickListener kind 2, and cancel by DialogClickAction 27. A refresh shows
 * the loading state and asks the presenter to reload.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.guide.OnViewTapListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.util.CommonUtils2;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

public final class DeviceAcceptListener implements OnViewTapListener, SwipeRefreshLayout.OnRefreshListener {
    public final DeviceAcceptFragment fragment;

    public DeviceAcceptListener(DeviceAcceptFragment deviceAcceptFragment) {
        this.fragment = deviceAcceptFragment;
    }

    public void onViewTap(View v) {
        // The tapped view's tag must hold a DeviceShareMsgForMultiSelect; any other tag fails the
        // cast.
        DeviceShareMsgForMultiSelect msg = (DeviceShareMsgForMultiSelect) v.getTag();
        String deviceId = msg.data.getMsgID();
        // Clearing first makes the delete target exactly one message, even if other items were
        // selected before.
        this.fragment.selectedIds.clear();
        this.fragment.selectedIds.add(deviceId);
        CommonUtils2.createMessageDialog(this.fragment.getContext(), this.fragment.getString(R.string.alert_tips), this.fragment.getString(R.string.alert_delete), this.fragment.getString(R.string.com_ok), new DialogClickListener(2, this.fragment), this.fragment.getString(R.string.com_cancel), new DialogClickAction(27), true);
    }

    public void onRefresh() {
        this.fragment.showLoading();
        this.fragment.presenter.loadRequests();
    }
}
