/*
 * Single callback object that a message-history fragment registers for dates, filters,
 * pull-to-refresh, swipe-refresh, guide visibility and several device requests. Each callback
 * forwards to the fragment or its presenter. Date and filter changes are written onto the
 * presenter before the list is reloaded, so the reload sees the new values. The constructor's type
 * matters only when a guide is dismissed: type 1 chains a second guide, and every other type
 * releases the list's touch lock. Success and failure of the record-duration request both go
 * through setLoadingState, with opposite flags.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.dormelin.weeye.view.adapter.DateChangeListener;
import app.alarm.ui.FilterConfirmCallback;
import app.util.DisplayUtils;
import app.device.FileLogger;
import app.zaldavo.AlertMessagePresenter;
import app.callback11.DeviceManager;
import app.guide.GuideLayoutFactory;
import app.settings.FlagProvider;
import listeners.ResultCallback;
import pulltorefresh.OnRefreshListener2;
import app.callback13.StringCallback;

public final class MessageHistoryCallback2 implements DateChangeListener, com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener, FilterConfirmCallback, StringCallback, ResultCallback, app.callback.device.ResultCallback, OnRefreshListener2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read only in onDismiss and onShown; every other callback behaves the same for any value.
     */
    public final int type;
    public final MessageDeviceHistoryFragment fragment;

    public MessageHistoryCallback2(MessageDeviceHistoryFragment messageDeviceHistoryFragment, int type) {
        this.type = type;
        this.fragment = messageDeviceHistoryFragment;
    }

    @Override
    public final void onShown() {
        int type1 = type;
    }

    /**
     * Reports a failed record-duration request with false. onError2 routes here as well, so both
     * failure interfaces share this branch.
     */
    @Override
    public final void onError(int i, String str) {
        FileLogger.log("tag", "--->Optimization: 优化时长失败");
        MessageDeviceHistoryFragment messageDeviceHistoryFragment = fragment;
        messageDeviceHistoryFragment.setLoadingState(false);
    }

    /** The record-duration request's failure (app.callback.device.ResultCallback): the same branch as onError. */
    @Override
    public final void onError2(int i, String str) {
        onError(i, str);
    }

    /**
     * Pull-up loads the next page, while pull-down and swipe-refresh both restart from the first
     * page through onRefresh.
     */
    @Override
    public final void onPullUpToRefresh() {
        MessageDeviceHistoryFragment messageDeviceHistoryFragment = fragment;
        messageDeviceHistoryFragment.onLoadMoreRequested();
    }

    @Override
    public final void onPullDownToRefresh() {
        MessageDeviceHistoryFragment messageDeviceHistoryFragment = fragment;
        messageDeviceHistoryFragment.onRefresh();
    }

    @Override
    public final void onDateChanged(Calendar calendar) {
        MessageDeviceHistoryFragment messageDeviceHistoryFragment = fragment;
        // The calendar is set on the presenter first, so the refresh below loads the newly chosen
        // day.
        AlertMessagePresenter presenter = messageDeviceHistoryFragment.presenter;
        presenter.calendar = calendar;
        // Edit mode is left before reloading, so no selection survives into the new day's list.
        messageDeviceHistoryFragment.exitEditMode(false);
        messageDeviceHistoryFragment.onRefresh();
        // The day adapter is notified last, after the new calendar is in place, so its items are
        // rebound with it.
        messageDeviceHistoryFragment.dayAdapter.notifyDataSetChanged();
    }

    /**
     * Type 1 chains a second guide that points at the AI description icon. Every other type (the
     * last guide) frees the list's touches, as each load does (hideLoading); FragmentTouchListener
     * holds them while autoRefreshEnabled is set.
     */
    @Override
    public final void onDismiss() {
        switch (type) {
            case 1:
                MessageDeviceHistoryFragment messageDeviceHistoryFragment = fragment;
                ImageView iv_ai_description = messageDeviceHistoryFragment.iv_ai_description;
                com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
                builder.setTargetView(iv_ai_description);
                builder.setAlpha(200);
                builder.setHighTargetPadding(20);
                // The highlight's corner radius is given as 10 dp and converted to pixels for the
                // current activity; the padding of 20 is passed as is.
                builder.setHighTargetCorner(DisplayUtils.dpToPxInt(10, messageDeviceHistoryFragment.requireActivity()));
                builder.setHighTargetGraphStyle(0);
                // The chained guide has its own visibility listener, so dismissing it does not
                // call back into this object's onDismiss.
                builder.setOnVisibilityChangedListener(new FlagProvider(10));
                builder.addComponent(new GuideLayoutFactory(26));
                builder.createGuide().show(messageDeviceHistoryFragment.requireActivity());
                return;
            default:
                MessageDeviceHistoryFragment messageDeviceHistoryFragment1 = fragment;
                messageDeviceHistoryFragment1.autoRefreshEnabled = false;
                return;
        }
    }

    @Override
    public final void onFilterConfirmed(int eventType, ArrayList aiTypeList, ArrayList extraTypeList, List extraIdList) {
        FileLogger.log("MessageFilter received", "curEventType=" + eventType + " curAiTypeList=" + aiTypeList);

        MessageDeviceHistoryFragment historyFragment = fragment;
        AlertMessagePresenter presenter = historyFragment.presenter;

        // All four filter values are replaced together. The fourth list passed in goes into the
        // presenter's pendingDeleteList.
        presenter.msgTypeFilter = eventType;
        presenter.aiTypeFilter = aiTypeList;
        presenter.stringFilterList = extraTypeList;
        presenter.pendingDeleteList = extraIdList;

        historyFragment.refreshFilterTags();

        // Edit mode is left only when it is active, so that selections made under the old filter
        // are dropped.
        if (historyFragment.editMode)
        {
            historyFragment.exitEditMode(false);
        }

        // The list is reloaded last, after both the presenter filters and the filter tags are
        // updated.
        historyFragment.refreshList();

    }

    /**
     * Switch names from the string callback are ignored.
     */
    @Override
    public final void onName(String switchName) {
    }

    @Override
    public final void onRefresh() {
        fragment.onRefresh();
    }

    /**
     * On success the device params are fetched. The status string passed in is not used.
     */
    @Override
    public final void onSuccess(String aiStatus) {
        DeviceManager manager = DeviceManager.getInstance();

        // A successful AI status request starts a device-state query, whose result comes back
        // through AiSummaryListCallback holding this object and the code 24.
        manager.queryDeviceState(new AiSummaryListCallback(this,24));
    }

    /**
     * True only while the swipe layout exists and shows its refresh spinner. A null layout, as
     * before the view is built, never locks date selection.
     */
    @Override
    public boolean isDateSelectionLocked() {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.refreshLayout;
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    /**
     * Reports a successful record-duration request with true, the opposite of onError.
     */
    @Override
    public void onSuccess() {
        FileLogger.log("tag", "--->Optimization: 优化时长成功");
        MessageDeviceHistoryFragment messageDeviceHistoryFragment = fragment;
        messageDeviceHistoryFragment.setLoadingState(true);
    }

    private final void ignoreCallback() {
    }

    private final void ignoreEvent() {
    }

}
