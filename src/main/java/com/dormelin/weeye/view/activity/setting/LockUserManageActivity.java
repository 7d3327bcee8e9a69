/*
 * Lists the lock's users in a pull-to-refresh list. onCreate builds a LockUserListController,
 * links it to this activity, and looks up the views through runAfterLoad. It then gives the
 * controller the extras, the camera info and a new adapter, and posts a load. The same posted
 * runnable reloads the list after onNewIntent and after a child screen returns RESULT_OK for
 * request 101. showLoading and dismissLoading drive the refresh spinner instead of a separate
 * indicator.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.LockUserManageAdapter;

import java.util.ArrayList;

import app.dispatch6.LockUserListController;
import listener.UserItemClickListener;

/**
 * @Brief 门锁用户管理界面
 */
@Route(path = "/app/activity/setting/LockUserManagerActivity")
public class LockUserManageActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyTipView;
    public TextView addButton;
    public LockUserListController presenter;
    public Bundle extras;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_user_management));

        // These lookups must happen before anything posts to refreshLayout, which is why onCreate
        // calls this method before reading the extras.
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyTipView = findViewById(R.id.iv_empty_tip);
        addButton = findViewById(R.id.tv_add);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        refreshLayout.setOnRefreshListener(new SettingCallbackDispatcher(this, 20));
        addButton.setOnClickListener(new ClickDispatcher(this, 24));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relies on runAfterLoad having set refreshLayout; onCreate has already done so for any
        // instance that receives a new intent.
        refreshLayout.post(new ActivityUiRunnable(this, 9));
    }

    @Override
    public final void showLoading() {
        // Checking the current state first leaves a spinner that is already running untouched;
        // dismissLoading mirrors this check.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public final void dismissLoading() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            refreshLayout.post(new ActivityUiRunnable(this, 9));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_user_manager);
        presenter = new LockUserListController();
        presenter.commonUsers.clear();
        presenter.adminUsers.clear();
        presenter.allUsers.clear();
        // The view is set before runAfterLoad, and the adapter setup below reads the views back
        // through presenter.view.
        presenter.view = this;
        runAfterLoad();

        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        // Without extras no adapter is attached and no load is posted, so the list stays empty.
        if (extras == null) {
            return;
        }
        presenter.activity = this;
        presenter.arguments = extras;
        presenter.cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        presenter.adapter = new LockUserManageAdapter(R.layout.item_lock_user_manage);
        LockUserManageActivity activity = presenter.view;
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(presenter.adapter);
        presenter.adapter.setOnItemClickListener(new UserItemClickListener(presenter, 9));
        // The first load is queued on the refresh layout and runs on the UI thread after onCreate
        // returns.
        refreshLayout.post(new ActivityUiRunnable(this, 9));
    }
}
