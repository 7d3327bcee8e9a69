package com.elvifen.module_add_device.view.lock;

import com.fenrofen.sdk.bean.LockUserDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.ResultListCallback;

/**
 * 掌静脉列表加载回调
 */
public final class CameraButtonListener implements ResultListCallback {

    public final PalmVeinListActivity activity;

    public CameraButtonListener(PalmVeinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
        PalmVeinListActivity activity = this.activity;
        activity.dismissLoading();
        activity.showToastMessage(s);
    }

    /**
     * As the fingerprint list: only the first user's palm veins are shown, and an empty list
     * leaves the screen as it is.
     */
    @Override
    public void onSuccess(final List list) {
        PalmVeinListActivity activity = this.activity;
        activity.dismissLoading();
        ArrayList arrayList = (ArrayList) list;
        if (arrayList.size() > 0) {
            final List<LockUserDetailBean.PalmDTO> palm = ((LockUserDetailBean) arrayList.get(0)).getPalm();
            // The adapter is updated on the UI thread because this callback may arrive on another
            // thread.
            activity.runOnUiThread(new CollectResultRunnable(3, this, palm));
        }
    }
}
