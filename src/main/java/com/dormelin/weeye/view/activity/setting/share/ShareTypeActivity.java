/*
 * Shows the device share screen, whose title comes from the presenter's shareType, and a share
 * history list switched on and off through setAdapter, showList and showEmptyView. onCreate binds
 * the views, creates the presenter with an empty shareList and a back-reference, passes it the
 * saved state or the launch extras, and then runs runAfterLoad. Pull-to-refresh and taps on
 * history items go to ShareTypeActionListener, and the two share buttons start a camera-permission
 * flow or the account-share screen. The presenter reloads the list after a delete succeeds or when
 * request 73 returns, and onDestroy disposes its subscription.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.billingclient.api.OooO00o_2;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.adapter.DeviceShareTypeAdapter;

import java.util.ArrayList;

import app.util.ConfigUtils;

import app.guide.SwipeTouchInterceptor;

import app.dispatch6.ChimeRingCallback;
import app.dispatch6.ShareTypePresenter;

import app.listener.share.ShareTypeActionListener;

import tools.DeviceUtils;

import subscribers.EventSubscriber;

@Route(path = "/app/share/type/activity")
public class ShareTypeActivity extends BaseActivity {
    public static final int DEFAULT_SHARE_TYPE = 0;

    public Bundle bundle;

    @BindView(R.id.ll_empty)
    View emptyView;

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * activity对应的Presenter
     */
    public ShareTypePresenter presenter;

    public final ArrayList shareItems = new ArrayList();

    public final SwipeTouchInterceptor itemTouchListener = new SwipeTouchInterceptor();

    @Override
    public final void runAfterLoad() {
        int shareType = presenter.shareType;
        // 0 uses the share title, 1 the add-member title and 2 the join-family title; any other
        // value leaves the title unset.
        if (shareType == DEFAULT_SHARE_TYPE) {
            setTitleRes(R.string.device_setting_share);
        } else if (shareType == 1) {
            setTitleRes(R.string.device_family_add_member);
        } else if (shareType == 2) {
            setTitleRes(R.string.device_family_join_family);
        }
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // Refresh and item taps each get their own ShareTypeActionListener instance.
        swipeRefreshLayout.setOnRefreshListener(new ShareTypeActionListener(this));

        rvHistory.addOnItemTouchListener(itemTouchListener);
        itemTouchListener.tapListener = new ShareTypeActionListener(this);
    }

    @Override
    public final void showLoading() {
        // The refresh spinner serves as the loading indicator; the checks avoid setting it to the
        // state it already has.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public final void dismissLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void onDeleteSuccess() {
        // Calls the base class dismissLoading, not the spinner override in this class.
        super.dismissLoading();

        showToastMessage(getString(R.string.toast_delete_success));
        presenter.loadShareList();
    }

    public final void onDeleteFailed() {
        super.dismissLoading();

        showToastMessage(getString(R.string.com_delete) + getString(R.string.toast_fail));
    }

    public final void showList() {
        // Each switch between list and empty view first stops the spinner, so a pull-to-refresh
        // ends once either is shown.
        dismissLoading();
        emptyView.setVisibility(View.GONE);
        rvHistory.setVisibility(View.VISIBLE);
    }

    public final void setAdapter(DeviceShareTypeAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(adapter);
    }

    public final void showEmptyView() {
        dismissLoading();
        emptyView.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.GONE);
    }

    public final void showEmptyWithMessage(String msg) {
        dismissLoading();
        emptyView.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 70:
                if (resultCode == RESULT_OK) {
                    Bundle bundleForCameraResult = data.getExtras();
                    // A missing result_type yields -1; only 2 shows the unrecognized-code toast.
                    int codeValue = bundleForCameraResult.getInt("result_type", -1);
                    if (2 == codeValue) {
                        showToastMessage(getString(R.string.com_cant_unrecognized));
                    }
                }
                break;
            case 73://刷新分享列表
                // Reloads whatever the result code is.
                presenter.loadShareList();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share_type_new);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        presenter = new ShareTypePresenter();
        presenter.shareList = new ArrayList<>();
        presenter.activity = this;
        bundle = getIntent().getExtras();
        // On recreation the saved state replaces the intent extras; onSaveInstanceState adds only
        // deviceID to it, besides what the base class saves.
        presenter.initArgs(this, savedInstanceState == null ? bundle : savedInstanceState);
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // Disposed only when the presenter has set a subscription.
        EventSubscriber subscriber = presenter.subscription;
        if (subscriber != null) {
            DeviceUtils.dispose(subscriber);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (bundle != null) {
            // Copies deviceID from the launch extras, or -1 if absent, so a recreated screen still
            // passes it to initArgs.
            long sn = bundle.getLong("deviceID", -1);
            outState.putLong("deviceID", sn);
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_qr_code_share, R.id.tv_account_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qr_code_share:
                subscribeAfterPermission(new ChimeRingCallback(this, 24), Manifest.permission.CAMERA);
                break;
            case R.id.tv_account_share:
                Intent intent = new Intent(this, InputShareAccountActivity.class);
                // The account-share screen receives the same extras this activity was launched
                // with.
                intent.putExtras(bundle);
                startActivity(intent);

                OooO00o_2 instance = OooO00o_2.OooO00o();
                instance.getClass();
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        OooO00o_2 instance = OooO00o_2.OooO00o();
        instance.getClass();
    }
}
