/*
 * Shows one device's alarm message history for a single chosen day, with a horizontal strip of
 * days, a calendar dialog, event-type and AI-tag filters, and an edit mode for selecting messages
 * to delete or mark as read. The fragment is the view side of an AlertMessagePresenter created in
 * onCreateView, which owns the message adapter, the filters, the calendar and the camera info, and
 * reports back through the HuntingPreviewView callbacks when loads finish, fail, come back empty
 * or a deletion succeeds. Reloads go through refreshList, which resets load-more, starts the swipe
 * spinner and calls presenter.applyFilter, often followed by presenter.loadMessages, and
 * onStateChanged stops the spinner again. Edit mode is a toggle kept in editMode: entering saves
 * the load-more status and disables pulling, and exitEditMode restores the normal toolbar and
 * re-enables pulling after a short delay. Three bus subscriptions made in onViewCreated feed
 * outside events back in and are disposed on destroy.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView;
import com.fenrofen.base.view.widget.CalendarDialog;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity;
import com.dormelin.weeye.view.adapter.CalendarDayAdapter;

import app.adddevice.BackgroundJobTask;
import app.alarm.ui.FilterBounds;
import app.alarm.ui.MessageTypeSelectDialog;
import app.cache2.EventRecord;
import app.cache2.EventReporter;
import app.zaldavo.AlertMessagePresenter;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.zaldavo.HuntingPreviewView;
import app.core.ScreenSize;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.dispatch2.UiUpdateRunnable;
import helpers.ObjectHelper;
import app.TextHolderD;
import com.fenrofen.base.common.RxEvent.RefreshMsgList;
import app.EventBus;
import app.ViewPair;
import subscribers.EventSubscriber;
import tools.DeviceUtils;
import app.guide.GuideCameraPage;
import app.guide.GuideLayoutFactory;
import http.HttpRequestBase;
import app.devicesetup.adapter.CommonHelper;
import pulltorefresh.PullMode;
import app.util.CommonUtils2;
import app.util.CommonUtils;
import app.util.DisplayUtils;
import app.util.SettingsStore;
import app.util.CommonUtils3;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class MessageDeviceHistoryFragment extends BaseRecyclerFragment<DeviceAlarmMessage> implements HuntingPreviewView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Number of messages ticked in edit mode, shown by updateSelectedCount; single taps add or
     * remove one, while select-all replaces it with the adapter's data count or zero.
     */
    public int selectedCount;
    /**
     * True while every message is selected; the mark-read button uses it to choose
     * presenter.markAllRead over presenter.deleteSelected.
     */
    public boolean selectAllFlag;
    /**
     * Cleared by hideLoading and set again by the first onRefreshStart, which is guarded by
     * searchRefreshed so it only happens once.
     */
    public boolean autoRefreshEnabled = true;

    public View rootView;
    /**
     * True between enterEditMode and exitEditMode; enterEditMode reads it to decide whether to
     * enter or leave, so the same call toggles the mode.
     */
    public boolean editMode;
    public boolean pendingRefresh;
    public AlertMessagePresenter presenter;
    public boolean searchRefreshed;
    // Never changes, so the item refresh in onResume does not run
    public final int lastChangedPosition = -1;
    public boolean durationOptimized;

    @BindView(R.id.pull_refresh_list)
    public PullToRefreshRecyclerView mPullToRefreshListView;
    @BindView(R.id.tv_select_call_all)
    TextView allCallTv;
    @BindView(R.id.tv_select_call_new)
    TextView missedCallTv;
    @BindView(R.id.indicator_all_call)
    View indicatorAllCall;
    @BindView(R.id.indicator_missed_call)
    View indicatorMissedCall;
    @BindView(R.id.ll_call)
    View callV;
    @BindView(R.id.tv_msg_type)
    TextView msgTypeTv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.day_recycler_view)
    RecyclerView dayRecyclerView;
    @BindView(R.id.layout_date)
    View layoutDate;
    @BindView(R.id.tv_date)
    TextView dateTitle;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.btn_delete)
    View btn_delete;
    @BindView(R.id.ll_select_msg_type)
    View ll_select_msg_type;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_ai_description)
    ImageView iv_ai_description;
    /**
     * Looked up lazily from the root view in refreshFilterTags; onEnableChanged shows or hides it
     * only after that lookup has happened.
     */
    public View filterTypeView;
    @BindView(R.id.pps_message_mark_btn)
    TextView pps_message_mark_btn;
    @BindView(R.id.cancel)
    TextView cancelTv;
    @BindView(R.id.select_all)
    TextView selectAllTv;
    @BindView(R.id.edit)
    ImageView editTv;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.selectedCount)
    TextView selectedCountTv;
    @BindView(R.id.fl_filter)
    FlowLayout flFilter;
    @BindView(R.id.layout_ai_search)
    ConstraintLayout layout_ai_search;

    @BindView(R.id.guide_view3)
    View guide_view3;

    /**
     * Created on the first filter click and then kept, so later clicks only re-apply the
     * presenter's current selection before showing it.
     */
    public MessageTypeSelectDialog msgTypePopup;
    public CalendarDialog dateDialog;
    /**
     * Horizontal day strip adapter; its selectedPosition is the zero-based day of the month, so
     * the 1st is position 0.
     */
    public CalendarDayAdapter dayAdapter;
    /**
     * Displayed month and day, shared with the day adapter and handed to the presenter as the day
     * to load.
     */
    public Calendar calendar;
    /**
     * Runs delayed work on the UI thread, such as re-enabling pull-to-refresh 50 ms after leaving
     * edit mode.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Date keys that onSelectDateClick merges with the dates it builds before marking them in the
     * calendar dialog.
     */
    public final ArrayList existingDateKeys = new ArrayList<>();

    public String deviceId;
    public MessageDialog deleteDialog;
    public MessageDialog progressDialog;
    /** The one-click optimisation dialog, built once by FragmentTaskRunnable and shown again after. */
    public Dialog optimizationDialog;
    /**
     * Bus subscriptions kept so onViewCreated can dispose earlier ones before subscribing again
     * and onDestroy can dispose them at the end.
     */
    public EventSubscriber alarmSubscription;
    public EventSubscriber cloudSubscription;
    public EventSubscriber statusSubscription;

    /**
     * Listener objects built once with different selector numbers and reused each time the delete
     * dialog is created.
     */
    public final HistoryDialogClickListener dialogConfirmListener = new HistoryDialogClickListener(this, 0);

    public final HistoryDialogClickListener dialogCancelListener = new HistoryDialogClickListener(this, 1);

    public final DialogDismissListener dialogDismissListener = new DialogDismissListener(0);
    public DeviceParams deviceParams;
    /**
     * Adapter load-more status captured when edit mode is entered.
     */
    public int loadMoreStatus = 0;

    @Override
    public void onChannelChanged(int position) {
        List<VideoInfo> videoUrl = ((DeviceAlarmMessage) getAdapterData().get(position)).getVideoUrl();
        int videoDuration = ((DeviceAlarmMessage) getAdapterData().get(position)).getVideoDuration();
        CameraInfo cameraInfo = presenter.cameraInfo;
        Intent intent = new Intent();
        intent.setClass(getActivity(), CloudShortVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("time", ((DeviceAlarmMessage) getAdapterData().get(position)).getCreateDate());
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putSerializable("videoInfoList", (Serializable) videoUrl);
        bundle.putSerializable("deviceAlarmMessage", (Serializable) getAdapterData().get(position));
        bundle.putInt("videoDuration", videoDuration);
        bundle.putBoolean("history_msg", presenter.isHistoryMsg);
        boolean isCloudServiceEnable = cameraInfo.getCloudEndTime() > System.currentTimeMillis();
        bundle.putBoolean("isCloudServiceEnable", isCloudServiceEnable);
        if (position > 0) {
            bundle.putBoolean("isNeedCache", true);
        } else {
            long diffTime = CommonUtils2.secondsSince(((DeviceAlarmMessage) getAdapterData().get(position)).getCreateDate());
            FileLogger.logWarn("diffTime", "" + diffTime);
            bundle.putBoolean("isNeedCache", diffTime > 60);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public void onItemsLoaded(List containerList) {}
    @Override
    public void onStateChanged(boolean isdownload, boolean isloadMore, boolean loadend) {
        mPullToRefreshListView.onRefreshComplete();
        if (isloadMore) {
            presenter.messageAdapter.loadMoreFail();
        } else if (loadend) {
            presenter.messageAdapter.loadMoreEnd();
        } else {
            presenter.messageAdapter.loadMoreComplete();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEnableChanged(boolean show) {
        if (!isAdded() || isDetached() || presenter.isLockLog) {
            return;
        }
        if (filterTypeView != null) {
            int visibility = show ? View.VISIBLE : View.GONE;
            if (filterTypeView.getVisibility() != visibility) {
                filterTypeView.setVisibility(visibility);
            }
        }
        updateSubmitButton(true);
        if (presenter.cameraInfo != null) {
            String message = CommonUtils2.prefixWithUserId("close_ai_description" + presenter.cameraInfo.getDeviceID());
            boolean isClose = PreferenceStore.getBoolean(message);
            if (isClose) {
                iv_ai_description.setImageResource(R.mipmap.ic_ai_description_off);
            } else {
                iv_ai_description.setImageResource(R.mipmap.ic_ai_description_on);
            }
        }
    }

    @Override
    public void onProgress(int position, long progress) {
        onChannelChanged(position);
    }
    @Override
    public void hideLoading() {
        autoRefreshEnabled = false;
    }
    @Override
    public void showLoadError() {
        String msg = getString(R.string.toast_wait);
        stopProgressDialog();
        msg = getString(R.string.toast_fail);
        showToast(msg);
    }
    @Override
    public void onPause2() {
        if (!isAdded()) {
            return;
        }
        String emptyText = getEmptyText();
        adapterHelper.setLoading(false);
        adapterHelper.setEmptyText(true, emptyText, adapterHelper.emptyIcon);
        hideProgressDialog();
        editTv.setVisibility(View.GONE);
        setPullMode(0);
    }
    @Override
    public void onResume3() {
        selectAllTv.getVisibility();
    }

    /**
     * Leaves edit mode and returns the toolbar to its normal state; it returns at once when not
     * editing, so repeated calls are harmless. With isCallRefresh the adapter's delete flags are
     * set to 1 and then to 0. The edit button stays hidden when the list has no data, and
     * setPullEnabled(true) re-enables refresh and load-more after a 50 ms delay.
     */
    public void exitEditMode(boolean isCallRefresh) {
        if (!editMode) {
            return;
        }
        setPullMode(0);
        editMode = false;
        selectAllFlag = false;
        showNormalToolbar();
        if (isCallRefresh) {
            presenter.messageAdapter.setAllDelFlag(1);
        }
        selectAllTv.setText(R.string.com_select_all);
        selectedCount = 0;
        if (isCallRefresh) {
            presenter.messageAdapter.setAllDelFlag(0);
        }
        selectedCount = 0;
        updateSelectedCount();
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.setMode(PullMode.DISABLED);
        }
        if (presenter.messageAdapter == null || presenter.messageAdapter.getData().size() <= 0) {
            editTv.setVisibility(View.GONE);
        }
        setPullEnabled(true);
    }

    @Override
    public void onItemClicked(int position, View clickView) {
        ImageView selectImg = (ImageView) clickView.findViewById(R.id.select_img);
        ImageView selectImgLockLog = (ImageView) clickView.findViewById(R.id.select_img_lock_log);
        DeviceAlarmMessage item = (DeviceAlarmMessage) getAdapterData().get(position);
        if (item.getDelMsgFlag() == 1) {
            selectImg.setImageResource(R.drawable.ic_mode_selected);
            selectImgLockLog.setImageResource(R.drawable.ic_mode_selected);
            item.setDelMsgFlag(2);
            selectedCount += 1;
        } else {
            item.setDelMsgFlag(1);
            selectImg.setImageResource(R.drawable.ic_mode_select);
            selectImgLockLog.setImageResource(R.drawable.ic_mode_select);
            selectedCount -= 1;
        }
        updateSelectedCount();
        if (!presenter.messageAdapter.isAllSelected()) {
            selectAllFlag = false;
            selectAllTv.setText(R.string.com_select_all);
            return;
        }
        selectAllFlag = true;
        presenter.messageAdapter.setAllDelFlag(2);
        selectAllTv.setText(R.string.msg_alarm_detail_unselect_all);
        selectedCount = presenter.messageAdapter.getDataCount();
    }
    @Override
    public void onPosition(int editMode) {
        String msg = getString(R.string.toast_wait);
        stopProgressDialog();
        msg = getString(R.string.toast_delete_success);
        showToast(msg);
        if (editMode == 1) {
            new BackgroundJobTask(this, 4).execute();
            enterEditMode(false);
            onRefresh();
            return;
        }
        exitEditMode(true);
        if (getAdapterData() != null && getAdapterData().size() > 0) {
            hideProgressDialog();
            onRefresh();
            return;
        }
        hideProgressDialog();
        onRefresh();
        editTv.setVisibility(View.GONE);
    }

    /**
     * Index 0 clears the adapter's edit flag and any other index sets it; in both cases the pull
     * view's mode is set to DISABLED.
     */
    public void setPullMode(int index) {
        PullMode mode;
        if (index == 0) {
            mode = PullMode.DISABLED;
            presenter.messageAdapter.isEditMode = false;
            if (mPullToRefreshListView != null) {
                mPullToRefreshListView.setMode(mode);
            }
        } else {
            mode = PullMode.DISABLED;
            presenter.messageAdapter.isEditMode = true;
            if (mPullToRefreshListView != null) {
                mPullToRefreshListView.setMode(mode);
            }
        }
    }

    @Override
    public void refresh() {
        hideProgressDialog();
        onRefresh();
    }

    @Override
    public void onDateSelected(Date selectedDate) {
        calendar.setTime(selectedDate);
        CalendarDayAdapter adapter = dayAdapter;
        adapter.displayedMonth = calendar;
        int targetDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        dayAdapter.selectedPosition = targetDay;
        adapter.notifyDataSetChanged();
        dayRecyclerView.postDelayed(new HumanToggleClickListener(this, targetDay, 1), 50L);
        updateDateTitle(calendar);
        if (editMode) {
            enterEditMode(false);
        }
        presenter.calendar = calendar;
        refreshList();
        presenter.loadMessages();
    }

    @Override
    public void onRefreshStart() {
        if (!searchRefreshed) {
            searchRefreshed = true;
            autoRefreshEnabled = true;
        }
    }

    /**
     * Resets load-more and starts the swipe spinner before asking the presenter to re-apply its
     * filters with false; the spinner is stopped by onStateChanged.
     */
    public void refreshList() {
        PullToRefreshBase refreshView = mPullToRefreshListView;
        if (refreshView != null) {
            refreshView.setMode(PullMode.DISABLED);
        }
        presenter.messageAdapter.resetLoadMore();
        refreshLayout.setRefreshing(true);
        presenter.applyFilter(false);
    }

    @Override
    public void onListLoaded(ArrayList messages) {}
    @Override
    public void onEmpty() {
        CameraInfo cameraInfo = presenter.cameraInfo;
        boolean isNeedPlus = cameraInfo != null && !cameraInfo.isShare() && CameraInfoUtils.isPowerManaged(cameraInfo) && (CameraInfoUtils.hasAfqSupport(presenter.cameraInfo) || CameraInfoUtils.hasEsd(presenter.cameraInfo));
        if (!isNeedPlus) {
            return;
        }
        deviceId = cameraInfo.getDeviceID();
        // The store is fetched and then initialised with this context before the per-device flag
        // is read.
        SettingsStore.getCacheInstance();
        SettingsStore.init(getContext());
        boolean isDialogShown = SettingsStore.isDialogShown(deviceId);
        if (!isDialogShown) {
            FenrofenDeviceController oneShotCallback = new FenrofenDeviceController(presenter.cameraInfo);
            DeviceManager.getInstance().setDeviceController(oneShotCallback);
            oneShotCallback.runWhenReady(new MessageHistoryCallback2(this, 4));
            return;
        }
        SettingsStore.getCacheInstance();
        long showTime = SettingsStore.getShowTime(deviceId);
        // Shown again only once three days have passed
        if (System.currentTimeMillis() - showTime > 259200000L) {
            FenrofenDeviceController oneShotCallback2 = new FenrofenDeviceController(presenter.cameraInfo);
            DeviceManager.getInstance().setDeviceController(oneShotCallback2);
            oneShotCallback2.runWhenReady(new MessageHistoryCallback2(this, 4));
        }
    }

    /**
     * Used by load-more: it quits when the fragment is detached or has no context, shows a network
     * error when offline, and otherwise starts the spinner and asks the presenter to apply filters
     * with true.
     */
    public final void refreshIfNetworkAvailable() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        boolean isNetConnect = CommonUtils.isNetworkConnected(context);
        if (!isNetConnect) {
            String msg = getString(R.string.toast_network_error);
            showError(msg);
            return;
        }
        refreshLayout.setRefreshing(true);
        presenter.applyFilter(true);
    }

    /**
     * Posts UI update runnable 8 with the flag to the activity's UI thread; nothing happens when
     * the fragment has no activity.
     */
    public void setLoadingState(boolean show) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiUpdateRunnable(this, show, 8));
        }
    }
    @Override
    public Drawable getErrorDrawable() {
        // The history list uses its own no-messages picture; every other mode uses the generic
        // error picture.
        if (presenter.isHistoryMsg) {
            return getResources().getDrawable(R.drawable.ic_empty_view_no_messages_history);
        }
        return getResources().getDrawable(R.drawable.ic_error);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshList();
        presenter.loadMessages();
    }
    @Override
    public void onResume() {
        super.onResume();
        int position = lastChangedPosition;
        if (position != -1) {
            presenter.messageAdapter.notifyItemChanged(position);
        }
    }
    @Override
    public BaseQuickAdapter createAdapter() {
        return presenter.messageAdapter;
    }
    @Override
    public RecyclerView getRecyclerView() {
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setOnTouchListener(new FragmentTouchListener(3, this));
        ViewTreeObserver observer = recyclerView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new RecyclerLayoutGuideListener(this, recyclerView, 2));
        return recyclerView;
    }

    @Override
    public final void onLoadMoreRequested() {
        boolean isRefresh = !mPullToRefreshListView.getCurrentMode().equals(PullMode.PULL_FROM_START);
        if (isRefresh) {
            refreshIfNetworkAvailable();
        }
    }
    @Override
    public final void initAdapterHelper() {
        BaseQuickAdapter messageAdapter = presenter.messageAdapter;
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        messageAdapter.setRecyclerView(recyclerView);
        messageAdapter.setLoadMoreView(new SimpleLoadMoreView());
        messageAdapter.setOnLoadMoreListener(new DeviceHistoryLoadMoreListener(this), mPullToRefreshListView.getRefreshableView());
    }
    /**
     * Enabling is delayed by 50 ms through the main handler, while disabling turns off swipe
     * refresh and adapter load-more at once so no load starts while entering edit mode.
     */
    public void setPullEnabled(boolean isEnabled) {
        if (isEnabled) {
            ViewUpdateRunnable runnable = new ViewUpdateRunnable(this, 2);
            mainHandler.postDelayed(runnable, 50L);
        } else {
            refreshLayout.setEnabled(false);
            adapterHelper.adapter.setEnableLoadMore(false);
        }
    }
    /**
     * For devices with the hasEsd feature, searches the low-power event duration options for the
     * card recording duration in params. When it is found at index m greater than 0, the option at
     * m-1 is sent to the device with the stored deviceParams record type and callback 5; with
     * options a, b, c and a duration equal to c, b is requested. If the stored deviceParams is
     * null the method returns without sending or changing the loading state; when no later match
     * exists, setLoadingState(true) runs instead.
     */
    public void applyRecordDuration(DeviceParams params) {
        boolean hasEsd = CameraInfoUtils.hasEsd(presenter.cameraInfo);
        if (hasEsd && getContext() != null) {
            ArrayList<SettingItemInfo> optimizeEventDurationOptionList = CommonUtils2.getLowPowerEventOptions(getContext(), presenter.cameraInfo);
            int sdRecordDuration = params.getSdRecordDuration();
            for (int m = 0; m < optimizeEventDurationOptionList.size(); m++) {
                if (optimizeEventDurationOptionList.get(m).getValue() == sdRecordDuration && m > 0) {
                    durationOptimized = true;
                    FileLogger.logWarn("tag", "--->Optimization: 优化时长");
                    SettingItemInfo nextOption = optimizeEventDurationOptionList.get(m - 1);
                    if (deviceParams == null) {
                        return;
                    }
                    DeviceManager.getInstance().setPlaybackRecordVideo(deviceParams.getSdRecordType(), nextOption.getValue(), new MessageHistoryCallback2(this, 5));
                    return;
                }
            }
        }
        setLoadingState(true);
    }

    /**
     * Toggles edit mode and is ignored while the swipe layout is refreshing. Entering saves the
     * load-more status, disables pulling, marks every item unselected with flag 1, and swaps the
     * back, date and day views for cancel, select-all and the bottom bar. Devices of type 20 do
     * not get the mark button. When already editing it calls exitEditMode with the argument.
     */
    public final void enterEditMode(boolean isClickUnSelectAll) {
        if (refreshLayout.isRefreshing()) {
            return;
        }
        if (!editMode) {
            loadMoreStatus = presenter.messageAdapter.getLoadMoreStatus();
            setPullEnabled(false);
            setPullMode(1);
            presenter.messageAdapter.setAllDelFlag(1);
            editMode = true;
            backIv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
            editTv.setVisibility(View.GONE);
            selectAllTv.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            layoutDate.setVisibility(View.GONE);
            dayRecyclerView.setVisibility(View.GONE);
            if (presenter.cameraInfo != null && presenter.cameraInfo.getDevTypeID() == 20) {
                pps_message_mark_btn.setVisibility(View.GONE);
            } else {
                pps_message_mark_btn.setVisibility(View.VISIBLE);
            }
        } else {
            exitEditMode(isClickUnSelectAll);
        }
        // Sizes the title so it fits between the toolbar buttons. In edit mode the wider of the
        // unselect-all and edit labels plus 28 dp is reserved on each side; outside edit mode 52
        // dp is reserved per side. On a 1080 px screen with a 150 px reservation the title may be
        // 780 px wide.
        String str2 = "";
        String str3 = editMode ? getString(R.string.msg_alarm_detail_unselect_all) : str2;
        if (editMode) {
            str2 = getString(R.string.com_edit);
        }
        Rect bounds = new Rect();
        Paint paint = selectAllTv.getPaint();
        paint.getTextBounds(str3, 0, str3.length(), bounds);
        int length = bounds.width();
        paint.getTextBounds(str2, 0, str2.length(), bounds);
        int length2 = bounds.width();
        int i = DisplayUtils.dpToPxInt(52, getActivity());
        int length3 = editMode ? length > length2 ? DisplayUtils.dpToPxInt(28, getActivity()) + length : DisplayUtils.dpToPxInt(28, getActivity()) + length2 : i;
        titleTv.setMaxWidth(ScreenSize.screenWidth - length3 * 2);
        titleTv.setTypeface(null, Typeface.BOLD);
        String string = CommonUtils2.getStatusDeviceName(requireActivity(), presenter.deviceStatus);
        titleTv.setText(string);
    }

    @OnClick
    public void onMsgTypeSelectClick() {
        if (presenter.cameraInfo == null) {
            return;
        }
        if (msgTypePopup == null) {
            msgTypePopup = new MessageTypeSelectDialog(getContext(), new MessageHistoryCallback2(this, 2));
            msgTypePopup.applySelection(-1, new ArrayList<>(), new ArrayList<>());
            msgTypePopup.setEventItems(presenter.getFilteredAlarms());
            msgTypePopup.setMessageItems(presenter.getAiFilteredAlarms());
        }
        if (!msgTypePopup.isShowing()) {
            msgTypePopup.applySelection(presenter.msgTypeFilter, presenter.aiTypeFilter, presenter.pendingDeleteList);
            msgTypePopup.show();
        }
    }

    /**
     * Rebuilds the filter tag row from the presenter's filters and hides the filter icon when
     * there is no option at all or exactly one. One tag is added for the first event filter whose
     * id matches msgTypeFilter, skipping id -1, then one tag per selected AI type, then a tag with
     * a beta label when custom text filters exist. The flow layout's items are replaced by this
     * list and shown expanded.
     */
    public final void refreshFilterTags() {
        if (filterTypeView == null) {
            filterTypeView = getView().findViewById(R.id.iv_select_type);
        }
        if (presenter.getAiFilteredAlarms().size() == 0 && presenter.getFilteredAlarms().size() == 0) {
            filterTypeView.setVisibility(View.GONE);
        }
        int totalCount = presenter.getAiFilteredAlarms().size() + presenter.getFilteredAlarms().size();
        if (totalCount == 1) {
            filterTypeView.setVisibility(View.GONE);
        }
        ArrayList<View> filedrag = new ArrayList<>();
        for (int i = 0; i < presenter.getFilteredAlarms().size(); i++) {
            int eventType = ((FilterBounds) presenter.getFilteredAlarms().get(i)).id;
            if (eventType != presenter.msgTypeFilter || ((FilterBounds) presenter.getFilteredAlarms().get(i)).id == -1) {
                continue;
            }
            LinearLayout filedrag_view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_ai_tag, flFilter, false);
            ((ImageView) filedrag_view.findViewById(R.id.iv_tag)).setImageResource(((FilterBounds) presenter.getFilteredAlarms().get(i)).end);
            filedrag_view.setOnClickListener(new MessageDeviceHistoryClickListener(this, 2));
            filedrag.add(filedrag_view);
            break;
        }
        for (int i = 0; i < presenter.aiTypeFilter.size(); i++) {
            int aiTag = (Integer) presenter.aiTypeFilter.get(i);
            // Maps each AI type code to its small tag icon; the codes are matched one by one and
            // any code not listed yields -1.
            int aiTagResource = aiTag == 0 ? R.mipmap.ic_message_ai_filter_person :
                    aiTag == 1 ? R.mipmap.ic_message_ai_filter_pet :
                            aiTag == 2 ? R.mipmap.ic_message_ai_filter_car_come :
                                    aiTag == 3 ? R.mipmap.ic_message_ai_filter_car_stay :
                                            aiTag == 4 ? R.mipmap.ic_message_ai_filter_car_go :
                                                    aiTag == 5 ? R.mipmap.ic_message_ai_filter_package_come :
                                                            aiTag == 6 ? R.mipmap.ic_message_ai_filter_package_stay :
                                                                    aiTag == 7 ? R.mipmap.ic_message_ai_filter_package_go :
                                                                            aiTag == 8 ? R.mipmap.ic_message_ai_filter_cry :
                                                                                    aiTag == 9 ? R.mipmap.ic_message_ai_filter_bark :
                                                                                            aiTag == 10 ? R.mipmap.ic_message_ai_filter_animal :
                                                                                                    aiTag == 11 ? R.mipmap.ic_message_ai_filter_birds :
                                                                                                            aiTag == 15 ? R.mipmap.ic_message_ai_filter_baby_lie_down :
                                                                                                                    aiTag == 14 ? R.mipmap.ic_message_ai_filter_baby_cover_face :
                                                                                                                            aiTag == 13 ? R.mipmap.ic_message_ai_filter_baby_smile :
                                                                                                                                    aiTag == 12 ? R.mipmap.ic_message_ai_filter_baby :
                                                                                                                                            aiTag == 27 ? R.mipmap.ic_message_ai_filter_fire :
                                                                                                                                                    aiTag == 28 ? R.mipmap.ic_message_ai_filter_fall :
                                                                                                                                                            aiTag == 21 ? R.mipmap.ic_message_ai_filter_deer :
                                                                                                                                                                    aiTag == 22 ? R.mipmap.ic_message_ai_filter_turkey :
                                                                                                                                                                            aiTag == 24 ? R.mipmap.ic_message_ai_filter_bear :
                                                                                                                                                                                    aiTag == 26 ? R.mipmap.ic_message_ai_filter_wild_boar :
                                                                                                                                                                                            aiTag == 25 ? R.mipmap.ic_message_ai_filter_bobcat :
                                                                                                                                                                                                    aiTag == 23 ? R.mipmap.ic_message_ai_filter_wolf : -1;
            LinearLayout filedrag_view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_ai_tag, flFilter, false);
            ((ImageView) filedrag_view.findViewById(R.id.iv_tag)).setImageResource(aiTagResource);
            // Each AI tag view gets a listener that carries its own type code.
            filedrag_view.setOnClickListener(new FragmentClickListener(this, aiTag, 5));
            filedrag.add(filedrag_view);
        }
        if (!presenter.stringFilterList.isEmpty()) {
            LinearLayout filedrag_view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_ai_tag, flFilter, false);
            ImageView view = (ImageView) filedrag_view.findViewById(R.id.iv_tag);
            ((TextView) filedrag_view.findViewById(R.id.tv_beta)).setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.icon_custom_ai_small);
            filedrag_view.setOnClickListener(new MessageHistoryClickListener(this, 0));
            filedrag.add(filedrag_view);
        }
        flFilter.setNeedFeed(false);
        flFilter.setItemList(filedrag);
        flFilter.setExpand(true);
    }

    /**
     * Normal mode: back button, date header and day strip visible, while cancel, select-all and
     * the bottom action bar are hidden.
     */
    public void showNormalToolbar() {
        backIv.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(View.GONE);
        selectAllTv.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        layoutDate.setVisibility(View.VISIBLE);
        dayRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        stopProgressDialog();
        PullToRefreshRecyclerView pullToRefreshRecyclerView = mPullToRefreshListView;
        if (pullToRefreshRecyclerView != null) {
            setRefreshHint(pullToRefreshRecyclerView);
            setLoadHints(mPullToRefreshListView);
        }
    }

    /**
     * Writes the year and month using the pattern from resources and Locale.CHINA; skipped when
     * the fragment is not attached.
     */
    public void updateDateTitle(Calendar calendar) {
        if (!isAdded() || isDetached()) {
            return;
        }
        String format = new SimpleDateFormat(getString(R.string.com_format_ym), Locale.CHINA).format(calendar.getTime());
        dateTitle.setText(format);
    }

    /**
     * The pair holds the view to highlight first and the view for the filter guide, and both must
     * be non-null. The new cloud message tip flag is stored before the remaining checks, so it is
     * saved even when the guide is not shown because the camera is missing or the list is empty.
     * Type 15 devices, and devices whose pet value is 2 with a positive uvd, go straight to the
     * filter guide; others get a guide around the first view whose visibility listener receives
     * the device type and the second view.
     */
    public void showGuideIfNeeded(ViewPair viewPair) {
        View targetView;
        if (!isAdded() || isDetached()) {
            return;
        }
        final View mainView = (View) viewPair.first;
        targetView = (View) viewPair.second;
        if (mainView == null || targetView == null) {
            return;
        }
        PreferenceStore.putBoolean("TIP_NEW_CLOUD_MESSAGE", true);
        final RecyclerView rv = mPullToRefreshListView.getRefreshableView();
        if (presenter.cameraInfo == null) {
            return;
        }
        if (presenter.messageAdapter.getItemCount() <= 0 || rv.getAdapter() == null || rv.getAdapter().getItemCount() <= 0) {
            return;
        }
        final int devTypeID = presenter.cameraInfo.getDevTypeID();
        if (presenter.cameraInfo.getDevTypeID() == 15
                || (presenter.cameraInfo.getPet() == 2 && presenter.cameraInfo.getUvd() > 0)
        ) {
            showFilterGuide(devTypeID, targetView);
            return;
        }
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(mainView);
        guideBuilder.setAlpha(200);
        guideBuilder.setHighTargetPadding(10);
        guideBuilder.setHighTargetGraphStyle(1);
        guideBuilder.setOnVisibilityChangedListener(new ChimeClickListener(this, devTypeID, targetView, 12));
        guideBuilder.addComponent(new GuideLayoutFactory(27));
        guideBuilder.createGuide().show(requireActivity());
    }

    /**
     * Highlights the filter view with corners rounded by 5 dp and 10 px padding, adding a camera
     * guide page built from the device type and 4.
     */
    public void showFilterGuide(final int devTypeID, final View targetView) {
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(targetView);
        guideBuilder.setAlpha(200);
        int dpToPxInt = DisplayUtils.dpToPxInt(5, requireActivity());
        guideBuilder.setHighTargetCorner(dpToPxInt);
        guideBuilder.setHighTargetPadding(10);
        guideBuilder.setHighTargetGraphStyle(0);
        guideBuilder.setOnVisibilityChangedListener(new FragmentActionCallback(this, devTypeID, 1));
        getContext();
        final GuideCameraPage cameraPage = new GuideCameraPage(devTypeID, 4);
        guideBuilder.addComponent(cameraPage);
        guideBuilder.createGuide().show(requireActivity());
    }
    /**
     * Shows the cloud button with 7 dp padding only when asked and when the camera's cloud service
     * is expired; in every other case the button is hidden.
     */
    public void updateSubmitButton(boolean isShow) {
        if (isShow && CameraInfoUtils.isCloudExpired(presenter.cameraInfo) && requireContext() != null) {
            if (ivSubmit != null) {
                ivSubmit.setImageResource(R.drawable.ic_cloud_large);
                int dpToPx = DisplayUtils.dpToPx(requireContext(), 7.0f);
                ivSubmit.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                ivSubmit.setVisibility(View.VISIBLE);
                ivSubmit.setOnClickListener(new MessageHistoryClickListener(this, 1));
            }
        } else {
            if (ivSubmit != null) {
                ivSubmit.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public String getEmptyText() {
        String str = "";
        if (presenter.isLockLog) {
            str = getString(R.string.com_lock_log_empty);
        } else if (presenter.isHistoryMsg) {
            str = getString(R.string.com_nodata);
        } else {
            str = getString(R.string.toast_null_alert);
        }
        return str;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The history list shows an icon in its empty view.
        super.onActivityCreated(savedInstanceState);
        if (presenter.isHistoryMsg) {
            adapterHelper.showIcon = true;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            List selectedTypes = (List) data.getExtras().getSerializable("alarmtype");
            presenter.messageAdapter.setNewData(selectedTypes);
        } else if (requestCode == 2100 && resultCode == Activity.RESULT_OK) {
            int curEventType = data.getExtras().getInt("curEventType");
            ArrayList<Integer> curAiTypeList = data.getExtras().getIntegerArrayList("curAiTypeList");
            FileLogger.logWarn("MessageFilter received", "curEventType=" + curEventType + " curAiTypeList=" + curAiTypeList);
            presenter.msgTypeFilter = curEventType;
            presenter.aiTypeFilter = curAiTypeList;
            refreshFilterTags();
            if (editMode) {
                exitEditMode(false);
            }
            refreshList();
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            if (data.getExtras().getBoolean("hasModify")) {
                refreshList();
            }
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context ctx = getContext();
        Bundle args = getArguments();
        presenter.initFromArguments(ctx, args);
        int buttonWidthPx = DisplayUtils.dpToPxInt(52, getActivity());
        titleTv.setMaxWidth(ScreenSize.screenWidth - buttonWidthPx * 2);
        titleTv.setTypeface(null, Typeface.BOLD);
        String displayNameString = CommonUtils2.getStatusDeviceName(requireActivity(), presenter.deviceStatus);
        titleTv.setText(displayNameString);
        PullToRefreshBase refreshView = mPullToRefreshListView;
        if (refreshView != null) {
            refreshView.setMode(PullMode.DISABLED);
        }
        String timeString = CommonUtils3.getCurrentTimeString();
        mPullToRefreshListView.setLastUpdatedLabel(timeString);
        mPullToRefreshListView.setOnRefreshListener(new MessageHistoryCallback2(this, 3));
        int colorMain = getResources().getColor(R.color.color_main);
        refreshLayout.setColorSchemeColors(new int[]{colorMain});
        refreshLayout.setOnRefreshListener(new MessageHistoryCallback2(this, 6));
        calendar = Calendar.getInstance();
        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Orientation 0 is horizontal for a LinearLayoutManager.
        linearLayoutManager.setOrientation(0);
        dayRecyclerView.setLayoutManager(linearLayoutManager);
        Calendar calendar = this.calendar;
        FragmentActivity activity1 = getActivity();
        MessageHistoryCallback2 listener = new MessageHistoryCallback2(this, 0);
        dayAdapter = new CalendarDayAdapter(calendar, activity1, listener);
        int whiteColor = getResources().getColor(R.color.white);
        int darkColor = getResources().getColor(R.color.font_new_dark);
        int darkColor2 = getResources().getColor(R.color.font_new_dark);
        CalendarDayAdapter adapter = dayAdapter;
        adapter.selectedTextColor = whiteColor;
        adapter.selectedBackground = R.drawable.shape_ring_maincolor;
        adapter.normalTextColor = darkColor;
        adapter.otherTextColor = darkColor2;
        dayRecyclerView.setAdapter(dayAdapter);
        presenter.calendar = calendar;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int targetDay = dayOfMonth - 1;
        dayAdapter.selectedPosition = targetDay;
        dayAdapter.notifyDataSetChanged();
        dayRecyclerView.smoothScrollToPosition(targetDay);
        updateDateTitle(calendar);
        showNormalToolbar();
        updateSelectedCount();
        refreshFilterTags();
        allCallTv.setOnClickListener(new MessageDeviceHistoryClickListener(this, 0));
        missedCallTv.setOnClickListener(new MessageDeviceHistoryClickListener(this, 1));
        // Disposing earlier subscriptions first keeps a recreated view from receiving each event
        // twice.
        DeviceUtils.dispose(alarmSubscription);
        DeviceUtils.dispose(cloudSubscription);
        DeviceUtils.dispose(statusSubscription);
        // Alarm text events, message list refresh events and view pair events each get their own
        // callback selector, 0, 1 and 2.
        Observable alarmTask = RxBus.getInstance().toObservable(TextHolderD.class);
        MessageHistoryCallback alarmCallback = new MessageHistoryCallback(this, 0);
        io.reactivex.functions.Consumer<Throwable> errorConsumer = ObjectHelper.errorConsumer;
        io.reactivex.functions.Action emptyCallback = ObjectHelper.emptyAction;
        EventSubscriber alarmSubscriber = new EventSubscriber(alarmCallback, errorConsumer, emptyCallback);
        alarmTask.subscribe(alarmSubscriber);
        alarmSubscription = alarmSubscriber;
        Observable cloudTask = RxBus.getInstance().toObservable(RefreshMsgList.class);
        MessageHistoryCallback cloudCallback = new MessageHistoryCallback(this, 1);
        EventSubscriber cloudSubscriber = new EventSubscriber(cloudCallback, errorConsumer, emptyCallback);
        cloudTask.subscribe(cloudSubscriber);
        cloudSubscription = cloudSubscriber;
        Observable statusTask = EventBus.getBus().toObservable(ViewPair.class);
        MessageHistoryCallback statusCallback = new MessageHistoryCallback(this, 2);
        EventSubscriber statusSubscriber = new EventSubscriber(statusCallback, errorConsumer, emptyCallback);
        statusTask.subscribe(statusSubscriber);
        statusSubscription = statusSubscriber;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm_message_list_new, null);
        rootView = view;
        presenter = new AlertMessagePresenter(this);
        ButterKnife.bind(this, view);
        editTv.setVisibility(View.GONE);
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (alarmSubscription != null) DeviceUtils.dispose(alarmSubscription);
        if (cloudSubscription != null) DeviceUtils.dispose(cloudSubscription);
        if (statusSubscription != null) DeviceUtils.dispose(statusSubscription);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            AlarmLoader alarmLoader = presenter.messageFilter;
            if (alarmLoader != null) {
                alarmLoader.release();
                presenter.messageFilter = null;
            }
            DeviceManager deviceManager = DeviceManager.getInstance();
            deviceManager.getClass();
            UserRequestManager.getInstance().getClass();
            HttpRequestBase.cancelTag(deviceManager);
        }
    }
    @OnClick
    public void onSelectDateClick() {
        Calendar min = Calendar.getInstance();
        min.set(1900, 0, 1);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(max.getTimeInMillis() + 24L * (3600L * 1000L));
        try {
            Dialog dialog = dateDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            dateDialog = new CalendarDialog(getContext(), false, new FragmentCalendarListener(this, 1));
            dateDialog.setCanceledOnTouchOutside(true);
            ArrayList<String> dateList = new ArrayList<>();
            ArrayList dateList2 = presenter.queryMessagesByType(presenter.getNextMonthKey());
            for (int loop = 0; loop < dateList2.size(); ++loop) {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int mon = month + 1;
                String monStr = mon < 10 ? "0" + mon : mon + "";
                int ddd = (Integer) dateList2.get(loop);
                String dddStr = ddd < 10 ? "0" + ddd : "" + ddd;
                String yyyyMM = year + monStr + dddStr;
                dateList.add(yyyyMM);
            }
            HashSet<String> dateSet = new HashSet<>(dateList);
            dateSet.addAll(existingDateKeys);
            dateDialog.setupCalendar(min, max, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), new ArrayList<>(dateSet));
            Window window = dateDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.fromTopDialogAnim);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dateDialog.show();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        String string;
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.edit || id == R.id.cancel) {
            // Edit and cancel share the toggle; the delete button is hidden when the device status
            // evt is at least 1 and the camera is not the master.
            enterEditMode(true);
            if (presenter.cameraInfo != null && presenter.deviceStatus.getEvt() >= 1 && !presenter.cameraInfo.isMaster()) {
                btn_delete.setVisibility(View.GONE);
            }

            if (id == R.id.edit) {
                updateSubmitButton(false);
            } else if (id == R.id.cancel) {
                updateSubmitButton(true);
            }
        } else if (id == R.id.btn_delete) {
            // Delete requires at least one selected message; the confirmation dialog is built once
            // and reused.
            if (presenter.messageAdapter.getSelectedItems().size() == 0) {
                String unselectHint = getString(R.string.toast_unselect);
                showToast(unselectHint);
            } else {
                if (deleteDialog == null) {
                    FragmentActivity activity = getActivity();
                    string = getString(R.string.alert_tips);
                    String content = getString(R.string.alert_delete);
                    String confirmText = getString(R.string.com_ok);
                    String cancelBtn = getString(R.string.com_cancel);
                    deleteDialog = CommonUtils2.createMessageDialog(activity, string, content, confirmText,
                            dialogCancelListener, cancelBtn, dialogDismissListener, false);
                }
                deleteDialog.show();
            }
            updateSubmitButton(true);
        } else if (id == R.id.pps_message_mark_btn) {
            // Marking needs a network connection and a selection. Selected items are marked read
            // in the adapter, then the presenter marks all read under select-all or calls
            // deleteSelected otherwise, marks the alarm messages read on its side, and edit mode
            // ends with the flag reset.
            boolean isConnected = CommonUtils.isNetworkConnected(getActivity());
            if (!isConnected) {
                String networkErrorHint = getString(R.string.toast_network_error);
                showToast(networkErrorHint);
            } else if (presenter.messageAdapter.getSelectedItems().size() == 0) {
                String unselectHint = getString(R.string.toast_unselect);
                showToast(unselectHint);
            } else {
                presenter.messageAdapter.markSelectedRead();
                if (selectAllFlag) {
                    presenter.markAllRead();
                } else {
                    presenter.deleteSelected();
                }
                presenter.messageAdapter.notifyDataSetChanged();
                presenter.markAlarmMsgRead();
                exitEditMode(true);
            }
            updateSubmitButton(true);
        } else if (id == R.id.select_all) {
            // Select-all flips between every item at flag 2 with the full data count and every
            // item at flag 1 with a count of zero.
            selectAllFlag = !selectAllFlag;
            if (selectAllFlag) {
                presenter.messageAdapter.setAllDelFlag(2);
                selectAllTv.setText(R.string.msg_alarm_detail_unselect_all);
                selectedCount = presenter.messageAdapter.getDataCount();
            } else {
                presenter.messageAdapter.setAllDelFlag(1);
                selectAllTv.setText(R.string.com_select_all);
                selectedCount = 0;
            }
            updateSelectedCount();
        } else if (id == R.id.layout_ai_search) {
            // Only reads the device; no action is taken here
            CameraInfo cameraInfo = presenter.cameraInfo;
        } else {
            // Flips the per-device AI description preference and icon, redraws the list, and
            // reports an event with the device ID and opentype 1 when descriptions were off before
            // the click and 0 when they were on.
            if (id == R.id.iv_ai_description && presenter.cameraInfo != null) {
                String msg = CommonUtils2.prefixWithUserId("close_ai_description" + presenter.cameraInfo.getDeviceID());
                boolean isClose = PreferenceStore.getBoolean(msg);
                if (isClose) {
                    iv_ai_description.setImageResource(R.mipmap.ic_ai_description_on);
                    PreferenceStore.putBoolean(msg, false);
                } else {
                    iv_ai_description.setImageResource(R.mipmap.ic_ai_description_off);
                    PreferenceStore.putBoolean(msg, true);
                }
                presenter.messageAdapter.notifyDataSetChanged();

                int opentype = isClose ? 1 : 0;
                if (presenter.cameraInfo != null) {
                    String devId = presenter.cameraInfo.getDeviceID();
                    EventRecord builder = EventReporter.template.copy();
                    CommonHelper.setParams(builder, "devid", devId, opentype, "opentype");
                    EventReporter.submitEvent(builder);
                }
            }
        }
    }

    /**
     * Label is the selected-text resource followed by the count, such as the prefix and 3 for
     * three ticks.
     */
    public void updateSelectedCount() {
        String countStr = getString(R.string.msg_alarm_detail_selected) + selectedCount;
        selectedCountTv.setText(countStr);
    }
}
