/*
 * Handles clicks for several playback-panel controls, where the action code given to the
 * constructor picks the branch. Code 0 clears the AI-type filter and reloads. Code 1 opens a web
 * page in DiscountsCouponPageActivity. Code 2 stops any recording and clears the selected record.
 * Code 3 stops capture, code 4 opens the AI summary for the presenter's date, and code 5 opens the
 * coupon or cloud-status screen. Any other code opens a date picker: a top-anchored
 * CalendarDialog, or a bottom-anchored, screen-sized Calendar2Dialog when the activity's
 * orientation field is 2.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.CalendarDialog;
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.message.MessageAiSummaryActivity;
import com.dormelin.weeye.view.adapter.ControlPlayBackCloudAdapter;

import app.cache2.EventReporter;
import app.cloud.callback.CloudPackageUtils;
import app.callback11.DeviceManager;
import app.guide.Calendar2Dialog;
import app.zaldavo.CameraPlayPresenter;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

public final class PlayBackActionClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction; codes 0 to 5 have their own case and every other
     * value falls to the date picker.
     */
    public final int action;
    /**
     * Host fragment whose presenter, adapter, dialogs and listeners each branch reads and changes;
     * the listener keeps no state of its own.
     */
    public final ControlPlayBackCloudFragmentNew fragment;

    public PlayBackActionClickListener(ControlPlayBackCloudFragmentNew fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ControlPlayBackCloudFragmentNew f = fragment;
        switch (action) {
            case 0:
                // The filter set is emptied before the tags are redrawn and the list reloaded;
                // edit mode is left only if it is on.
                f.presenter.selectedAiTypes.clear();
                f.refreshFilterTags();
                if (f.isEditing) f.exitEditMode(false);
                f.reloadMessages();
                break;

            case 1:
                Intent intent = new Intent(f.requireContext(), DiscountsCouponPageActivity.class);
                // The bundle comes from the helper already holding the webUrl entry; path is
                // added, and deviceId only when camera info exists.
                Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("webUrl", "/html/payment/dist/index.html#/AISpiritEyePlan");
                bundle.putString("path", CommonUtils2.getUserLabel());
                if (f.presenter.cameraInfo != null) bundle.putString("deviceId", f.presenter.cameraInfo.getDeviceID());
                intent.putExtras(bundle);
                f.startActivity(intent);
                break;

            case 2:
                if (f.playerListener != null) {
                    // An active recording is stopped only in playback mode, before the selection
                    // is cleared; with no player listener the whole branch is skipped.
                    if (f.isPlaybackMode && f.isRecording()) {
                        f.showRecordView(false, false);
                        f.playerListener.onAutoChanged(false);
                        f.presenter.stopRecordVideo(2);
                    }
                    CameraPlayPresenter k = f.presenter;
                    // Selection is reset to the same empty state everywhere: index -1, message id 0,
                    // position -1, no record. The adapter is then redrawn so highlighted rows
                    // clear.
                    k.alarmTypeIndex = -1;
                    ControlPlayBackCloudAdapter ad = k.playbackAdapter;
                    ad.selectedMsgId = 0L;
                    ad.selectedPosition = -1;
                    ad.selectedMessage = null;
                    ad.notifyDataSetChanged();
                    f.updatePlaybackControls(2, 0);
                    f.playerListener.onProgressChanged(2);
                }
                break;

            case 3:
                f.playerListener.onCaptureStopped();
                break;

            case 4:
                // Nothing opens without camera info, since the extras and the reported event both
                // need it; the fixed locale keeps the yyyyMMdd text independent of the device
                // locale.
                if (f.presenter.cameraInfo != null) {
                    intent = new Intent(f.requireContext(), MessageAiSummaryActivity.class);
                    bundle = new Bundle();
                    bundle.putString("date", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(f.presenter.calendar.getTime()));
                    bundle.putInt("from", 1);
                    bundle.putSerializable("cameraInfo", f.presenter.cameraInfo);
                    intent.putExtras(bundle);
                    f.startActivity(intent);
                    // Reported after the activity is started, with the same device id that was
                    // sent in the extras.
                    EventReporter.reportDevSeltypeFrom(1, 1, f.presenter.cameraInfo.getDeviceID());
                }
                break;

            case 5:
                int discountType = CloudPackageUtils.discountType;
                // The boolean tells the helper whether the camera's evt value is 1; the package
                // bundle is built from the camera info and DeviceManager's shared device params.
                intent = CloudPackageUtils.getCouponOrCloudStatusIntent(f.requireContext(), f.presenter.cameraInfo.getEvt() == 1);
                intent.putExtras(CloudPackageUtils.buildPackageBundle(f.presenter.cameraInfo,
                        DeviceManager.getInstance().deviceParams, 0, true, 0));
                f.startActivity(intent);
                break;

            default:
                // The scale listener is handed to the Calendar2Dialog and later asked to load the
                // shown month.
                CloudPlayBackCallback listener = f.scaleListener;
                Calendar minDate = Calendar.getInstance();
                // The selectable range runs from the first day of 1900 (month field 0 is January)
                // to one day (86,400,000 ms) after now.
                minDate.set(1900, 0, 1);
                Calendar maxDate = Calendar.getInstance();
                maxDate.setTimeInMillis(maxDate.getTimeInMillis() + 86400000L);
                // Both branches depend on CameraPlayActivity's orientation field, so the host
                // activity must be that class or the cast throws outside the try blocks.
                if (((CameraPlayActivity) f.getActivity()).orientation != 2) {
                    try {
                        // Any earlier dialog is dismissed before a new one replaces it in the
                        // fragment, so only one stays open.
                        if (f.filterView != null) f.filterView.dismiss();
                        f.filterView = new CalendarDialog(f.getContext(), true, f.rulerListener);
                        f.filterView.setCanceledOnTouchOutside(true);
                        if (f.presenter.extendedMode) f.filterView.applyTheme(f.getActivity());
                        ArrayList months = new ArrayList();
                        CameraPlayPresenter k = f.presenter;
                        // The returned list holds day-of-month numbers, each cast to Integer
                        // below, and every day is paired with the year and month of the fragment's
                        // calendar.
                        ArrayList days = k.fetchAlarmMessages(k.getNextMonth());
                        // Days with records, formatted as yyyyMMdd
                        for (int i = 0; i < days.size(); i++) {
                            int m = f.calendar.get(1);
                            int mo = f.calendar.get(2) + 1;
                            int day = (Integer) days.get(i);
                            // Month and day are zero-padded to two digits: month index 2 becomes
                            // 03 and day 7 becomes 07, so the entry is the year followed by 0307.
                            months.add(m + ((mo < 10) ? "0" + mo + "" : (mo + "")) + ((day < 10) ? "0" + day + "" : (day + "")));
                        }
                        // Merging into a HashSet drops days that appear both in the alarm list and
                        // in videoRecordList; the list passed on does not keep any order.
                        AbstractCollection unique = new HashSet(months);
                        unique.addAll(f.videoRecordList);
                        // The month is passed 1-based, matching the day strings.
                        f.filterView.setupCalendar(minDate, maxDate, f.calendar.get(1), f.calendar.get(2) + 1, f.calendar.get(5), new ArrayList(unique));
                        Window w = f.filterView.getWindow();
                        android.view.WindowManager.LayoutParams lp = w.getAttributes();
                        // The dialog is pinned to the top center at content height, and the window
                        // background is made transparent.
                        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                        w.setAttributes(lp);
                        w.setWindowAnimations(R.style.fromTopDialogAnim);
                        w.setBackgroundDrawableResource(android.R.color.transparent);
                        long sel = f.presenter.selectTime;
                        // A selectTime of 0 or less leaves the dialog's default selection.
                        if (sel > 0) f.filterView.setSelectedTime(sel);
                        f.filterView.show();
                    } catch (Exception e) {
                        // Any exception while building the dialog ends the branch with only its
                        // message printed.
                        System.err.println(e.getMessage());
                    }
                } else {
                    try {
                        if (f.playbackDeleteHelper != null) f.playbackDeleteHelper.dismiss();
                        f.playbackDeleteHelper = new Calendar2Dialog(f.getContext(), listener, f.refreshListener);
                        // Width is the shorter screen side less 56 dp, and height keeps a 540:465
                        // ratio. With a 1080 px short side and 168 px for 56 dp, width is 912 and
                        // height is 912*465/540 = 785 after integer division.
                        int min = Math.min(
                                f.getResources().getDisplayMetrics().widthPixels,
                                f.getResources().getDisplayMetrics().heightPixels
                        );
                        int size = min - DisplayUtils.dpToPx(f.getContext(), 56.0f);
                        f.playbackDeleteHelper.getWindow().setLayout(size, size * 465 / 540);
                        f.playbackDeleteHelper.setCanceledOnTouchOutside(true);
                        if (f.presenter.extendedMode) f.playbackDeleteHelper.applyDarkTheme(f.getActivity());
                        ArrayList months = new ArrayList();
                        CameraPlayPresenter k = f.presenter;
                        ArrayList days = k.fetchAlarmMessages(k.getNextMonth());
                        // Days with records, formatted as yyyyMMdd
                        for (int i = 0; i < days.size(); i++) {
                            int m = f.calendar.get(1);
                            int mo = f.calendar.get(2) + 1;
                            int day = (Integer) days.get(i);
                            months.add(m + ((mo < 10) ? "0" + mo + "" : (mo + "")) + ((day < 10) ? "0" + day + "" : (day + "")));
                        }
                        new HashSet(months).addAll(f.videoRecordList);
                        f.playbackDeleteHelper.setDate(f.calendar.get(1), f.calendar.get(2) + 1, f.calendar.get(5));
                        Window w2 = f.playbackDeleteHelper.getWindow();
                        android.view.WindowManager.LayoutParams lp = w2.getAttributes();
                        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                        // With bottom gravity, this lifts the dialog 34 dp above the bottom edge.
                        lp.y = DisplayUtils.dpToPx(f.getContext(), 34.0f);
                        w2.setAttributes(lp);
                        w2.setWindowAnimations(R.style.mystyle);
                        f.playbackDeleteHelper.show();
                        // The month is requested 1-based through the scale listener, only after
                        // show().
                        listener.loadMonth(f.calendar.get(1), f.calendar.get(2) + 1);
                    } catch (Exception e) {
                        System.err.println(e.getMessage());
                    }
                }
                break;
        }
    }
}
