/*
 * Bridges many UI and device callback interfaces onto one MessageDeviceFragment, with the type
 * given at construction choosing the branch wherever one callback serves several uses. Filter,
 * date and refresh events write state into the fragment's messagePresenter and then reload through
 * the fragment. The optimization request's outcome is reported through notifyRequestFinished, true
 * from onSuccess() and false from onError. AI capability results either open the AI search screen
 * or show an activation prompt, and onDismiss runs the guide step only for type 1.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.AiCapabilityStatus;
import com.dormelin.weeye.view.activity.message.MessageSearchActivityNew;
import com.dormelin.weeye.view.adapter.DateChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.alarm.ui.FilterConfirmCallback;
import app.zaldavo.AlertMessagePresenter;
import app.callback.device.AiCapabilityCallback;
import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import app.callback13.StringCallback;
import app.device.FileLogger;
import app.guide.GuideLayoutFactory;
import app.settings.FlagProvider;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.DisplayUtils;
import app.util.SettingsStore;

public final class MessageDeviceCallbacks
        implements DateChangeListener,
        com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener,
        FilterConfirmCallback,
        SwipeRefreshLayout.OnRefreshListener,
        pulltorefresh.OnRefreshListener2,
        AiCapabilityCallback,
        StringCallback,
        ResultCallback {
    public final MessageDeviceFragment fragment;
    /**
     * Picks the branch where it matters: 4 in onError and 1 in onDismiss, while any other value
     * takes the else or default branch.
     */
    public final int type;

    public MessageDeviceCallbacks(
            final MessageDeviceFragment fragment,
            final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    private final void noopFirst() {
    }

    private final void noopSecond() {
    }

    @Override
    public void onShown() {
        final int i = this.type;
    }

    @Override
    public void onError(final int i, final String str) {
        final MessageDeviceFragment messageDeviceFragment = this.fragment;
        // Type 4 turns the error code into a message through CommonUtils2 and shows it as a toast.
        // Every other type logs the failure and reports false, the counterpart of onSuccess()
        // reporting true.
        if (this.type == 4) {
            final String errorMessage = CommonUtils2.getErrorMessage(i, messageDeviceFragment.requireContext());
            messageDeviceFragment.showToast(errorMessage);
        } else {
            FileLogger.logWarn("tag", "--->Optimization: 优化时长失败");
            messageDeviceFragment.notifyRequestFinished(false);
        }
    }

    /** The optimization request's failure (ResultCallback): the same branch as onError. */
    @Override
    public void onError2(final int i, final String str) {
        onError(i, str);
    }

    @Override
    public void onName(final String str) {
    }

    @Override
    public void onFilterConfirmed(
            final int curEventType,
            final ArrayList curAiTypeList,
            final ArrayList curAiSummaryTypeList,
            final List selectedSummaryTypes) {
        final MessageDeviceFragment messageDeviceFragment = this.fragment;
        final StringBuilder builder = new StringBuilder("curEventType=");
        builder.append(curEventType);
        builder.append(" curAiTypeList=");
        builder.append(curAiTypeList);
        final String tag = "MessageFilter received";
        FileLogger.logWarn(tag, builder.toString());
        final AlertMessagePresenter ovalPresenter = messageDeviceFragment.messagePresenter;
        // All four filters are written to the presenter before refreshFilterTags and refreshData
        // are called, so both run after the presenter holds the new values.
        ovalPresenter.msgTypeFilter = curEventType;
        ovalPresenter.aiTypeFilter = curAiTypeList;
        ovalPresenter.stringFilterList = curAiSummaryTypeList;
        ovalPresenter.pendingDeleteList = selectedSummaryTypes;
        messageDeviceFragment.refreshFilterTags();
        // Edit mode is left only if it is active, passing false, and the list is reloaded
        // afterwards.
        if (messageDeviceFragment.isEditMode()) {
            messageDeviceFragment.exitEditMode(false);
        }
        messageDeviceFragment.refreshData();
    }

    @Override
    public boolean isDateSelectionLocked() {
        SwipeRefreshLayout refreshLayout = this.fragment.refreshLayout;
        // A missing refresh layout counts as unlocked; while a refresh is in progress, date
        // selection is reported as locked.
        return refreshLayout != null && refreshLayout.isRefreshing();
    }

    @Override
    public void onDateChanged(final Calendar calendar) {
        final MessageDeviceFragment messageDeviceFragment = this.fragment;
        // The calendar is stored before loadDayEvents and onRefresh are called.
        messageDeviceFragment.messagePresenter.calendar = calendar;
        if (messageDeviceFragment.getAiSummarySupported()) {
            // When isSameDay returns false for the chosen day's millis, that day's events are
            // loaded; when it returns true, only the no-summary-today text is set, and only if
            // tvAiSummary exists. Fragments without AI summary support skip both.
            if (!CommonUtils.isSameDay(calendar.getTime().getTime())) {
                messageDeviceFragment.messagePresenter.loadDayEvents();
            } else if (messageDeviceFragment.tvAiSummary != null) {
                messageDeviceFragment.tvAiSummary.setText(R.string.com_no_summary_today);
            }
        }
        // This runs on every date change, whatever the AI branch did.
        messageDeviceFragment.exitEditMode(false);
        messageDeviceFragment.onRefresh();
    }

    @Override
    public void onPullUpToRefresh() {
        // Pull-up goes through refreshIfNetworkOk, while pull-down calls onRefresh directly.
        this.fragment.refreshIfNetworkOk();
    }

    @Override
    public void onPullDownToRefresh() {
        this.fragment.onRefresh();
    }

    @Override
    public void onCapability(final AiCapabilityStatus aiCapabilityStatus) {
        final MessageDeviceFragment messageDeviceFragment = this.fragment;
        if (aiCapabilityStatus.isAiSearchTag()) {
            DeviceManager.getInstance().getClass();
            DeviceManager.getUserInfo();
            SettingsStore.getCacheInstance();
            SettingsStore.preferences.getBoolean("SP_AI_SEARCH_FIRST_USE_SHOW", false);
            // Without camera info there is no device ID to pass, so the search screen is not
            // opened.
            if (messageDeviceFragment.messagePresenter.cameraInfo == null) {
                return;
            }
            final Bundle bundle = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(1, "ai_search_type");
            bundle.putString("deviceID", messageDeviceFragment.messagePresenter.cameraInfo.getDeviceID());
            final Intent intent = new Intent(messageDeviceFragment.getActivity(), MessageSearchActivityNew.class);
            intent.putExtras(bundle);
            // Request code 101 identifies the result that comes back to the fragment.
            messageDeviceFragment.startActivityForResult(intent, 101);
        } else {
            // Without the AI search tag, a confirm dialog shows the not-enabled tip with an
            // activate label; two of its text slots are passed empty.
            DialogUtils.showConfirmDialogWithResult(
                    messageDeviceFragment.requireContext(),
                    "",
                    messageDeviceFragment.requireContext().getString(R.string.device_ai_not_enabled_tip),
                    "",
                    messageDeviceFragment.requireContext().getString(R.string.com_to_activate),
                    new MessageDeviceListener(messageDeviceFragment, 0),
                    new DeviceActionHandler(21));
        }
    }

    @Override
    public void onDismiss() {
        switch (type) {
            case 1: {
                final MessageDeviceFragment fragment = this.fragment;
                // The description panel is shown again (0 is View.VISIBLE) only if it was flagged
                // hidden and its view exists. Both hidden flags are then cleared together so they
                // stay in step.
                if (fragment.getSummaryDesHidden()) {
                    final View view = fragment.layoutAiSummaryDes;
                    if (view != null) {
                        view.setVisibility(0);
                        fragment.setSummaryHidden(false);
                        fragment.setSummaryDesHidden(false);
                    }
                }
                // Show the next guide step on the AI description icon
                final ImageView imageView = fragment.iv_ai_description;
                // The next guide targets the AI description icon with alpha 200, padding 20 and a
                // corner radius of 10 dp converted to pixels for the activity. FlagProvider(10) is
                // set as the visibility listener and GuideLayoutFactory(26) is added as the
                // component.
                final com.binioter.guideview.GuideBuilder resetBuilder = new com.binioter.guideview.GuideBuilder();
                resetBuilder.setTargetView(imageView);
                resetBuilder.setAlpha(200);
                resetBuilder.setHighTargetPadding(20);
                resetBuilder.setHighTargetCorner(DisplayUtils.dpToPxInt(10, fragment.requireActivity()));
                resetBuilder.setHighTargetGraphStyle(0);
                resetBuilder.setOnVisibilityChangedListener(new FlagProvider(10));
                resetBuilder.addComponent(new GuideLayoutFactory(26));
                resetBuilder.createGuide().show(fragment.requireActivity());
                break;
            }

            default:
                // For every other type, a dismissal only clears the fragment's needs-refresh flag.
                this.fragment.setNeedsRefresh(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        this.fragment.onRefresh();
    }

    @Override
    public void onSuccess(final String str) {
        // A successful string result starts a fetch of the device params.
        DeviceManager.getInstance().queryDeviceState(new AiSummaryListCallback(this, 23));
    }

    @Override
    public void onSuccess() {
        final MessageDeviceFragment messageDeviceFragment = this.fragment;
        FileLogger.logWarn("tag", "--->Optimization: 优化时长成功");
        messageDeviceFragment.notifyRequestFinished(true);
    }
}
