package com.elvifen.module_add_device.view.lock;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.LockUserDetailBean;

import app.util.CommonUtils3;

/**
 * 掌静脉列表回调
 */
public final class CaptureTask implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final PalmVeinListActivity activity;

    public CaptureTask(PalmVeinListActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the tapped palm vein to the edit screen; 101 is the request code the list activity
     * expects back.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PalmVeinListActivity activity = this.activity;
        LockUserDetailBean.PalmDTO item = (LockUserDetailBean.PalmDTO) adapter.getData().get(position);
        activity.bundle.putSerializable("palm", item);
        CommonUtils3.navigateForResult("/module_add_device/lock/PalmVeinEditActivity", activity.bundle, activity, 101);
    }

    @Override
    public void onRefresh() {
        PalmVeinListActivity activity = this.activity;
        activity.showLoading();
        // The reload is posted to the refresh layout so it runs after the current layout pass.
        activity.refreshLayout.post(new DeferredActivityAction(activity, 5));
    }
}
