/*
 * Handles taps on the AI feature entries of the device message fragment. The AiCapabilityStatus
 * given at construction gates each mode: when the flag for that feature is false, the fragment's
 * coupon page opens instead. Otherwise mode 0 toggles the AI description display and reports the
 * change, mode 1 opens custom category analysis, and mode 2 opens the AI summary for the
 * presenter's calendar day. Mode 3, or any other value, runs the fragment's AI search. Device data
 * comes from the fragment's messagePresenter, whose cameraInfo may be null.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.AiCapabilityStatus;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity;
import com.dormelin.weeye.view.activity.message.MessageAiSummaryActivity;

import app.cache2.EventRecord;
import app.cache2.EventReporter;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SwitchCheckListener implements View.OnClickListener {
    public final int mode;
    public final MessageDeviceFragment fragment;
    /**
     * Read on every click; the flag that matches the mode decides between the feature and the
     * coupon page.
     */
    public final AiCapabilityStatus status;

    public SwitchCheckListener(MessageDeviceFragment messageDeviceFragment, AiCapabilityStatus aiCapabilityStatus, int i) {
        this.mode = i;
        this.fragment = messageDeviceFragment;
        this.status = aiCapabilityStatus;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    boolean videoDescTag = status.isVideoDescTag();
                    MessageDeviceFragment messageDeviceFragment = fragment;
                    // When videoDescTag is true but cameraInfo is null, the tap does nothing.
                    if (!videoDescTag) {
                        messageDeviceFragment.openCouponPage();
                    } else if (messageDeviceFragment.messagePresenter.cameraInfo != null) {
                        // The key joins close_ai_description with the device ID before getUserKey
                        // is applied, so each device keeps its own flag.
                        String key = CommonUtils2.getUserKey("close_ai_description"
                                + messageDeviceFragment.messagePresenter.cameraInfo.getDeviceID());
                        // The stored flag means the description is currently closed; flip it
                        int closed = PreferenceStore.getBoolean(key) ? 1 : 0;
                        // closed keeps the value from before the toggle: 1 switches the icon to on
                        // and stores false, while 0 switches it to off and stores true.
                        if (closed != 0) {
                            messageDeviceFragment.iv_ai_description.setImageResource(R.mipmap.ic_ai_description_on);
                            PreferenceStore.putBoolean(key, false);
                        } else {
                            messageDeviceFragment.iv_ai_description.setImageResource(R.mipmap.ic_ai_description_off);
                            PreferenceStore.putBoolean(key, true);
                        }
                        // Redraws every row after the stored flag has changed.
                        messageDeviceFragment.messagePresenter.messageAdapter.notifyDataSetChanged();
                        // cameraInfo is read again and null-checked before the event is built.
                        BaseDeviceInfo info = messageDeviceFragment.messagePresenter.cameraInfo;
                        if (info != null) {
                            String deviceID = info.getDeviceID();
                            EventRecord params = EventReporter.paramsFactory.copy();
                            // Because closed is the value before the toggle, 1 is sent when the
                            // description has just been turned on and 0 when it has just been
                            // turned off.
                            CommonHelper.setParams(params, "devid", deviceID, closed, "opentype");
                            EventReporter.submitEvent(params);
                        }
                    }
                    return;
                }
            case 1:
                {
                    MessageDeviceFragment messageDeviceFragment = fragment;
                    if (!status.isAiCustomAvailableTag()) {
                        messageDeviceFragment.openCouponPage();
                    } else {
                        Intent intent = new Intent(messageDeviceFragment.requireContext(), AiAnalyzeCategoryCustomActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("cameraInfo", messageDeviceFragment.messagePresenter.cameraInfo);
                        intent.putExtras(bundle);
                        messageDeviceFragment.startActivity(intent);
                    }
                    return;
                }
            case 2:
                {
                    MessageDeviceFragment messageDeviceFragment = fragment;
                    if (!status.isVideoDescSummaryTag()) {
                        messageDeviceFragment.openCouponPage();
                    } else if (messageDeviceFragment.messagePresenter.cameraInfo != null) {
                        Intent intent = new Intent(messageDeviceFragment.requireContext(), MessageAiSummaryActivity.class);
                        Bundle bundle = new Bundle();
                        // The date is the presenter calendar's day as eight yyyyMMdd digits, and
                        // the fixed locale keeps the digits Western whatever the device settings.
                        bundle.putString("date",
                                new SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                                .format(messageDeviceFragment.messagePresenter.calendar.getTime()));
                        // The same value 2 is passed first to reportDevSeltypeFrom below.
                        bundle.putInt("from", 2);
                        bundle.putSerializable("cameraInfo", messageDeviceFragment.messagePresenter.cameraInfo);
                        intent.putExtras(bundle);
                        messageDeviceFragment.startActivity(intent);
                        // The report is sent only on this branch, after the activity start has
                        // been requested.
                        EventReporter.reportDevSeltypeFrom(2, 1, messageDeviceFragment.messagePresenter.cameraInfo.getDeviceID());
                    }
                    return;
                }
            default:
                {
                    MessageDeviceFragment messageDeviceFragment = fragment;
                    if (!status.isAiSearchTag()) {
                        messageDeviceFragment.openCouponPage();
                    } else {
                        messageDeviceFragment.onAiSearchClick();
                    }
                    return;
                }
        }
    }
}
