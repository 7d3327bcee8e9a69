/*
 * Lists a lock user's fingerprints: onCreate takes the user id and LockUserDetailBean from the
 * extras and the CameraInfo from DeviceManager, and runAfterLoad builds the swipe-to-refresh list
 * and fills it from lockUserDetail. A RESULT_OK return from request 101, or a new intent, posts
 * DeferredActivityAction(this, 4) to the refresh layout and marks resultPending, which finish
 * turns into RESULT_OK for the caller. showLoading and dismissLoading reuse the refresh spinner as
 * the loading indicator.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.FingerprintAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockUserDetailBean;

import java.util.List;

import app.callback11.DeviceManager;

@Route(path = "/module_add_device/lock/FingerprintListActivity")
public class FingerprintListActivity extends BaseActivity {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView addButton;
    public TextView emptyView;
    public int userId;
    public LockUserDetailBean lockUserDetail;
    public Bundle extras;
    public FingerprintAdapter adapter;
    /**
     * Set once the list may have changed; finish then reports RESULT_OK (-1).
     */
    public boolean resultPending;
    public static final int MODE_NONE = 0;
    public CameraInfo cameraInfo;

    public FingerprintListActivity() {
        this.resultPending = false;
    }

    @Override
    public final void dismissLoading() {
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void finish() {
        if (this.resultPending) {
            this.setResult(-1);
        }
        super.finish();
    }

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.device_lock_finger));
        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        this.addButton = (TextView) this.findViewById(R.id.tv_add);
        this.emptyView = (TextView) this.findViewById(R.id.tv_empty);
        this.refreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.color_main));
        // One FingerprintListListener instance serves refresh and another serves item clicks.
        this.refreshLayout.setOnRefreshListener(new FingerprintListListener(this));
        this.adapter = new FingerprintAdapter(R.layout.item_fingerprint_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // lockUserDetail must be non-null here, so the activity expects the "LockUserDetail"
        // extra.
        this.refreshFingerprints(this.lockUserDetail.getFingerprint());
        this.adapter.setOnItemClickListener(new FingerprintListListener(this));
        this.addButton.setOnClickListener(new ActivityClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(int resCode, int resultCode, Intent data) {
        super.onActivityResult(resCode, resultCode, data);
        // Only request code 101 with RESULT_OK schedules a reload; posting to refreshLayout runs
        // it on the UI thread after the current work.
        if (resCode == 101) {
            if (resultCode == -1) {
                this.refreshLayout.post(new DeferredActivityAction(this, 4));
                this.resultPending = true;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_fingerprint_list);
        this.extras = this.getIntent().getExtras();
        if (this.extras != null) {
            this.cameraInfo = DeviceManager.getInstance().cameraInfo;
            this.userId = this.extras.getInt("id");
            this.lockUserDetail = (LockUserDetailBean) this.extras.getSerializable("LockUserDetail");
        }
        this.runAfterLoad();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onActivityResult, a new intent marks the result and reloads without any check.
        this.resultPending = true;
        this.refreshLayout.post(new DeferredActivityAction(this, 4));
    }

    /**
     * Tags items with a background style by position: a single item gets 0, otherwise the first
     * gets 1, the last 2 and the rest 3, so three items become 1, 3, 2 and two become 1, 2.
     */
    public final void refreshFingerprints(List list) {

        if ((list != null) && (list.size() > 0)) {
            this.emptyView.setVisibility(View.GONE);
            this.refreshLayout.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                ((LockUserDetailBean.FingerprintDTO) list.get(0)).setBg(0);
            } else {
                for (int i = 0; i < list.size(); ++i) {
                    LockUserDetailBean.FingerprintDTO fingerprint = (LockUserDetailBean.FingerprintDTO) list.get(i);
                    if (i == 0) {
                        fingerprint.setBg(1);
                    } else if (i == (list.size() - 1)) {
                        fingerprint.setBg(2);
                    } else {
                        fingerprint.setBg(3);
                    }
                }
            }
            this.adapter.setNewData(list);
            // Adding stays enabled only while the count is below cameraInfo.getLufn(); with
            // getLufn() of 5, a fifth fingerprint disables the button.
            this.addButton.setEnabled(list.size() < this.cameraInfo.getLufn());
            return;
        } else {
            // A null or empty list only swaps in the empty view; the adapter keeps its old data
            // and the add button keeps its state.
            this.emptyView.setVisibility(View.VISIBLE);
            this.refreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void showLoading() {
        if (!this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(true);
        }
    }
}
