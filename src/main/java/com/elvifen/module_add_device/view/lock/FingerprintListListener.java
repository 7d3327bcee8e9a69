/*
 * Handles taps and pull to refresh on the fingerprint list. A tap stores the tapped fingerprint
 * and the lock user's type in the activity's extras bundle, then opens the edit screen for result
 * with request code 101. Refresh shows loading and posts a DeferredActivityAction of kind 4 on the
 * refresh layout.
 */
package com.elvifen.module_add_device.view.lock;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.LockUserDetailBean;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils3;

/**
 * 指纹列表回调
 */
public final class FingerprintListListener implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final FingerprintListActivity activity;

    public FingerprintListListener(FingerprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int i = FingerprintListActivity.MODE_NONE;
        FingerprintListActivity activity = this.activity;
        LockUserDetailBean.FingerprintDTO item = (LockUserDetailBean.FingerprintDTO) adapter.getData().get(position);
        // The extras bundle is reused across taps, so each tap overwrites the previous Fingerprint
        // and type keys.
        activity.extras.putSerializable("Fingerprint", item);
        activity.extras.putInt("type", activity.lockUserDetail.getType());
        CommonUtils3.navigateForResult("/module_add_device/lock/FingerprintEditActivity", activity.extras, activity,
                101);
    }

    @Override
    public void onRefresh() {
        int i = FingerprintListActivity.MODE_NONE;
        FingerprintListActivity activity = this.activity;
        activity.showLoading();
        // Posting queues the reload on the UI thread to run after the current frame's work.
        activity.refreshLayout.post(new DeferredActivityAction(activity, 4));
    }
}
