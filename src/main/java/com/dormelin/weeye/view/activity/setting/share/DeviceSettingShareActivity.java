/*
 * Shows the users a device is shared with, lets the user select entries in an edit mode to cancel
 * them, and opens ShareTypeActivity to add a share. onCreate binds the views and creates the
 * ShareSettingPresenter from the intent or saved-state bundle, then runAfterLoad wires the
 * toolbar, pull-to-refresh, the list callback and the guide video preview. The presenter reports
 * back through showShareList, showEmptyShareView, showErrorMessage and the delete callbacks. The
 * editMode field is the shared state: setEditMode, both back handlers and the empty view change
 * it, then call refreshEditState and the presenter's setMultiSelect so the toolbar, delete bar and
 * list selection agree.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.billingclient.api.AnalyticsTracker;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.LineItemDecoration;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.adapter.DeviceSettingShareAdapter;

import java.util.HashMap;

import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.StorageManager;

import app.guide.SwipeTouchInterceptor;

import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;

import http.HttpRequestBase;

import app.dispatch6.ShareSettingPresenter;
import dispatch6.EnableCallback;

import app.alarm.ui.SharePermissionDialog;

import app.main.callback.DialogClickListener;

import app.photography.DelegatingCallbackHandler;

import app.listener.share.DeviceShareActionListener;
import app.listener.share.ShareSettingToggleListener;

import io.reactivex.disposables.Disposable;

/**
 * 看家的分享
 * */
@Route(path = "/app/device/share/activity")
public class DeviceSettingShareActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.iv_share_video_guide)
    ImageView ivShareVideoGuide;
    @BindView(R.id.layout_video_content)
    FrameLayout layoutVideoContent;
    @BindView(R.id.ll_delete)
    View deleteLayout;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.ll_share_tip)
    View shareTipLayout;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.tv_how_share)
    TextView tvHowShare;
    @BindView(R.id.v_delete)
    View deleteV;
    @BindView(R.id.tv_delete)
    View deleteTv;
    /**
     * Path of the guide video. It is set in runAfterLoad, previewed there, and played fullscreen
     * by onViewClicked(View).
     */
    public String shareGuideVideoPath;
    /**
     * True while the list is in multi-select mode; refreshEditState and both back handlers read
     * it.
     */
    public boolean editMode = false;
    public ShareSettingPresenter mSharePresenter;
    public TextView rightText;
    /**
     * The launch intent's extras. onSaveInstanceState copies cameraInfo from it, and it is reused,
     * with extra keys added, as the extras for ShareTypeActivity.
     */
    public Bundle intentExtras;
    public ImageView submitIcon;
    public SharePermissionDialog shareHelper;

    /**
     * Loading is shown by the swipe-to-refresh spinner, so hiding it only stops the spinner when
     * one is running.
     */
    @Override
    public final void dismissLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_share));
        rightText = findViewById(R.id.tv_right_text);
        rightText.setVisibility(View.GONE);
        // The done text is set now while hidden; refreshEditState reveals it in edit mode outside
        // the region-test configuration.
        rightText.setText(R.string.com_done);
        submitIcon = findViewById(R.id.toolbar).findViewById(R.id.iv_submit);
        submitIcon.setImageResource(R.drawable.ic_new_edit);
        int padding = DisplayUtils.dpToPx(this, 13.0F);
        submitIcon.setPadding(padding, padding, padding, padding);
        submitIcon.setVisibility(View.VISIBLE);
        // The edit icon and the done text get the same listener class with different second
        // arguments.
        submitIcon.setOnClickListener(new ShareSettingToggleListener(this, 0));
        rightText.setOnClickListener(new ShareSettingToggleListener(this, 1));
        // The edit button stays hidden until showShareList reports entries.
        setEditButtonVisible(false);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(new DeviceShareActionListener(this));
        mSharePresenter.adapter.shareCallback = new EnableCallback(this, 25);
        shareGuideVideoPath = StorageManager.getStoragePath(this) + "/share_guide.mp4";
        // The preview box takes two thirds of the screen width at a 16:9 ratio; on a 1080 px wide
        // screen that is 720 by 405 px.
        int width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        layoutVideoContent.getLayoutParams().width = width;
        layoutVideoContent.getLayoutParams().height = width * 9 / 16;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            // If the guide file is absent or unreadable the exception is swallowed and the preview
            // image stays empty; the retriever is still released.
            retr.setDataSource(shareGuideVideoPath);
            // The time argument is in microseconds, so this takes the frame at the very start of
            // the video as the thumbnail.
            Bitmap bitmap =  retr.getFrameAtTime(1);
            ivShareVideoGuide.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        findViewById(R.id.layout_share_video).setVisibility(View.VISIBLE);
        mSharePresenter.shareLoader = new DelegatingCallbackHandler(this);
        // Delete actions start disabled, and leaving edit mode disables them again.
        setDeleteButtonsEnabled(false);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        if (!Jzvd.backPress()) {
            if (!this.editMode) {
                return false;
            }
            this.editMode = false;
            refreshEditState();
            this.mSharePresenter.setMultiSelect(this.editMode);
            setDeleteButtonsEnabled(false);
        }
        return true;
    }

    public final void onDeleteSuccess() {
        // Calls the base class dismissLoading, not this class's override that stops the swipe
        // spinner. It then reloads the list so the cancelled entries disappear; refreshEditState
        // reapplies the current mode without leaving it.
        super.dismissLoading();
        showToast(getString(R.string.toast_delete_success));
        mSharePresenter.loadShareList();
        if (this.editMode) {
            refreshEditState();
        }
    }

    public final void onDeleteFailed() {
        // The list is not reloaded here; the toast joins the delete and fail strings.
        super.dismissLoading();
        showToast(getString(R.string.com_delete) + getString(R.string.toast_fail));
        if (this.editMode) {
            refreshEditState();
        }
    }

    public final void showShareList() {
        // Used when the presenter has entries: it hides the error view and the guide video. Only
        // outside edit mode does it show the edit icon, so in edit mode the icon stays as
        // refreshEditState left it, which outside region test means hidden behind the done text.
        dismissLoading();
        ll_error.setVisibility(View.GONE);
        rvShare.setVisibility(View.VISIBLE);
        tvHowShare.setVisibility(View.VISIBLE);
        layoutVideoContent.setVisibility(View.GONE);
        if (!editMode) {
            setEditButtonVisible(true);
        }
    }

    public final void setupRecyclerView(DeviceSettingShareAdapter shareAdapter) {
        // The final divider settings are size 1 and inset 60; the earlier 2 and 0 are overwritten
        // before use. The drawable is the first entry of LineItemDecoration.ATTRS, and flag 1 on
        // the Paint turns on anti-aliasing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvShare.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = this.rvShare;
        int[] attrs = LineItemDecoration.ATTRS;
        Context appContext = getApplicationContext();
        int color = getApplicationContext().getResources().getColor(R.color.font_divider);
        LineItemDecoration itemDecoration = new LineItemDecoration();
        itemDecoration.dividerSize = 2;
        itemDecoration.dividerInset = 0;
        TypedArray a = appContext.obtainStyledAttributes(LineItemDecoration.ATTRS);
        itemDecoration.divider = a.getDrawable(0);
        a.recycle();
        itemDecoration.dividerSize = 1;
        itemDecoration.dividerInset = 60;
        Paint paint = itemDecoration.paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        recyclerView.addItemDecoration(itemDecoration);
        this.rvShare.setAdapter(shareAdapter);
        // Taps on list rows are caught by the SwipeTouchInterceptor and passed to a
        // DeviceShareActionListener for this activity.
        SwipeTouchInterceptor swipeTouchInterceptor = new SwipeTouchInterceptor();
        this.rvShare.addOnItemTouchListener(swipeTouchInterceptor);
        swipeTouchInterceptor.tapListener = new DeviceShareActionListener(this);
    }

    public final void setDeleteButtonsEnabled(boolean enable) {
        deleteLayout.setEnabled(enable);
        deleteV.setEnabled(enable);
        deleteTv.setEnabled(enable);
    }

    public final void showEmptyShareView() {
        // Used when there are no shares: it shows the empty message and the guide video. Because
        // there is nothing to select, it also turns edit mode off and keeps the presenter and
        // toolbar in step.
        dismissLoading();
        ll_error.setVisibility(View.VISIBLE);
        rvShare.setVisibility(View.GONE);
        tvErrorText.setText(getString(R.string.com_share_self_empty));
        tvHowShare.setVisibility(View.GONE);
        layoutVideoContent.setVisibility(View.VISIBLE);
        editMode = false;
        mSharePresenter.setMultiSelect(false);
        refreshEditState();
        setEditButtonVisible(false);
    }

    public final void showErrorMessage(String message) {
        // Unlike showEmptyShareView, it leaves editMode, the guide video and tvHowShare unchanged.
        dismissLoading();
        ll_error.setVisibility(View.VISIBLE);
        rvShare.setVisibility(View.GONE);
        tvErrorText.setText(message);
        setEditButtonVisible(false);
    }

    /** Enters or leaves edit mode; the toolbar, the delete bar and the list's selection follow. */
    public final void setEditMode(boolean editMode) {
        // editMode must be stored before refreshEditState reads it.
        this.editMode = editMode;
        refreshEditState();
        mSharePresenter.setMultiSelect(editMode);
        if (!editMode) {
            setDeleteButtonsEnabled(false);
        }
    }

    public final void refreshEditState() {
        // There are two layouts. In the region-test configuration the edit icon swaps between edit
        // and done images and the delete bar is left alone. Otherwise the icon and the done text
        // swap visibility, and the delete bar shows only in edit mode. In both, the share tip
        // shows only outside edit mode.
        if (ConfigUtils.isRegionTest()) {
            if (editMode) {
                submitIcon.setImageResource(R.drawable.ic_edit_done);
            } else {
                submitIcon.setImageResource(R.drawable.ic_new_edit);
            }
        } else if (editMode) {
            submitIcon.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
        } else {
            submitIcon.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
        }
        if (ConfigUtils.isRegionTest()) {
            if (editMode) {
                shareTipLayout.setVisibility(View.GONE);
            } else {
                shareTipLayout.setVisibility(View.VISIBLE);
            }
        } else if (editMode) {
            deleteLayout.setVisibility(View.VISIBLE);
            shareTipLayout.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.GONE);
            shareTipLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setEditButtonVisible(boolean visible) {
        // Returns early while submitIcon is still null, that is, before runAfterLoad has run.
        // Hiding also hides the done text, so neither edit control remains on screen.
        if (submitIcon == null) {
            return;
        }
        if (visible) {
            submitIcon.setVisibility(View.VISIBLE);
        } else {
            submitIcon.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the request code used when opening ShareTypeActivity. The list is reloaded
        // whatever resultCode is, so a new share shows up.
        if(requestCode == 69){
            mSharePresenter.loadShareList();
        }
    }

    @Override
    public void onBackClick(View view) {
        // Takes the same steps as isCloudPaySuccessPage, but when nothing consumes the back press
        // it falls through to the base handler.
        if (!Jzvd.backPress()) {
            if (editMode) {
                editMode = false;
                refreshEditState();
                mSharePresenter.setMultiSelect(editMode);
                setDeleteButtonsEnabled(false);
            } else {
                super.onBackClick(view);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views are bound before runAfterLoad uses them. When the screen is restored, the saved
        // bundle, which holds only cameraInfo from onSaveInstanceState, replaces the intent extras
        // for initArgs, while intentExtras still points at the intent's extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting_share);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        mSharePresenter = new ShareSettingPresenter(this);
        Bundle bundle = getIntent().getExtras();
        intentExtras = bundle;
        mSharePresenter.initArgs(this, savedInstanceState == null ? bundle : savedInstanceState);
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        // Cancels the requests tagged with the device manager and disposes any running
        // cancel-share requests so they do not outlive the screen.
        UserRequestManager.getInstance().getClass();
        HttpRequestBase.cancelTag(deviceManager);
        ShareSettingPresenter shareSettingPresenter = mSharePresenter;
        // The task is disposed only when it exists and is still active; a missing or finished task
        // is left alone.
        Disposable downloadTask = shareSettingPresenter.disposable;
        if (downloadTask != null && !downloadTask.isDisposed()) {
            shareSettingPresenter.disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_delete})
    public void onMultiDeleteClick() {
        // Opens a confirmation dialog with OK and cancel buttons; OK is handled by a
        // ChimeDialogClickListener bound to this activity.
        CommonUtils2.createMessageDialog(this, this.getString(R.string.alert_tips), this.getString(R.string.device_share_cancel), this.getString(R.string.com_ok), new ChimeDialogClickListener(this, 25), this.getString(R.string.com_cancel), new DialogClickListener(18), true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any playing guide video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public final void onResume() {
        super.onResume();
        HashMap<String, String> hashMap = new HashMap<>();
        // mSharePresenter.cameraInfo must be non-null here, since its device id is read without a
        // check.
        hashMap.put("deviceid", mSharePresenter.cameraInfo.getDeviceID());
        AnalyticsTracker.getInstance().getClass();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only cameraInfo is carried over, and onCreate passes this bundle to initArgs when the
        // screen is recreated.
        if(intentExtras != null) {
            outState.putSerializable("cameraInfo", intentExtras.getSerializable("cameraInfo"));
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick({ R.id.tv_how_share, R.id.layout_video_content })
    public void onViewClicked(View view) {
        // Both the help text and the preview box play the guide video fullscreen from the local
        // file path.
        switch (view.getId()) {
            case R.id.layout_video_content:
            case R.id.tv_how_share:
                AnalyticsTracker.getInstance().getClass();
                Jzvd.startFullscreenDirectly(this, JzvdStd.class, shareGuideVideoPath, "");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layoutAdd})
    public void onViewClicked() {
        // Copies the device id and name into intentExtras and opens ShareTypeActivity with share
        // type 0 under request code 69. The id must be numeric text, because Long.valueOf throws
        // NumberFormatException otherwise. Without cameraInfo, only a failure toast is shown.
        BaseDeviceInfo baseDeviceInfo = mSharePresenter.cameraInfo;
        if (baseDeviceInfo != null) {
            Intent intent = new Intent(this, ShareTypeActivity.class);
            String deviceID = baseDeviceInfo.getDeviceID();
            String deviceName = baseDeviceInfo.getDeviceName();
            this.intentExtras.putLong("deviceID", Long.valueOf(deviceID));
            this.intentExtras.putString("deviceName", deviceName);
            this.intentExtras.putInt("key_share_type", 0);
            intent.putExtras(intentExtras);
            startActivityForResult(intent, 69);
        } else {
            showToast(getString(R.string.device_get_data_failed));
        }
    }

    @Override
    public final void showLoading() {
        // Checks first so that a spinner already running is not restarted.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}
