/*
 * Click listener for HuntPreviewToolFragmentNew, where mode selects one action. The actions are:
 * toggling and saving the fish-eye setting; hiding one of four tool panels and setting its skip
 * flag; stepping the feed count, with decrements stopping at 1 and increments at maxFeedCount;
 * sending a manual feed with a pulse animation and resetting the count; or toggling the video-type
 * popup. All state it reads or writes lives on the fragment, the DeviceManager singleton or
 * PreferenceStore.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;

import app.zaldavo.PlayerListener;
import app.callback11.DeviceManager;
import app.device.PreferenceStore;
import app.settings.FlagProvider;
import app.util.CommonUtils3;

public final class HuntPreviewToolClickListener implements View.OnClickListener {
    public final int mode;
    public final HuntPreviewToolFragmentNew fragment;

    public HuntPreviewToolClickListener(HuntPreviewToolFragmentNew huntPreviewToolFragmentNew, int i) {
        this.mode = i;
        this.fragment = huntPreviewToolFragmentNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        HuntPreviewToolFragmentNew huntPreviewToolFragmentNew = this.fragment;
        switch (i) {
            case 0:
                // The flag is flipped first, so the value saved, the icon state and the host
                // notification all use the new setting.
                huntPreviewToolFragmentNew.fishEyeOn = !huntPreviewToolFragmentNew.fishEyeOn;
                // The key is the camera serial number followed by "FISH_EYE_MODE". The value is
                // stored as 1 or 0 and the key is listed for clearing at logout.
                String fishEyeKey = huntPreviewToolFragmentNew.toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE";
                PreferenceStore.putInt(huntPreviewToolFragmentNew.fishEyeOn ? 1 : 0, fishEyeKey);
                PreferenceStore.appendToCommaList(huntPreviewToolFragmentNew.toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE");
                // The icon's selected state mirrors fishEyeOn, which keeps it matching what was
                // just stored.
                huntPreviewToolFragmentNew.iv_fish_eye_cal.setSelected(huntPreviewToolFragmentNew.fishEyeOn);
                PlayerListener playerListener = huntPreviewToolFragmentNew.host;
                if (playerListener != null) {
                    // host is optional; with it null, the setting is still saved and shown, but no
                    // listener is told.
                    playerListener.onTorchChanged(huntPreviewToolFragmentNew.fishEyeOn);
                    return;
                }
                return;
            case 1:
                // Cases 1 to 4 act only on a VISIBLE (0) panel and set it GONE (8). Cases 1 and 2
                // share skipToolsToggle, case 3 sets skipBabyToolsToggle and case 4 sets
                // skipToolsToggleDefault.
                if (huntPreviewToolFragmentNew.ll_tool_l_new.getVisibility() == 0) {
                    huntPreviewToolFragmentNew.ll_tool_l_new.setVisibility(8);
                    huntPreviewToolFragmentNew.skipToolsToggle = true;
                    return;
                }
                return;
            case 2:
                if (huntPreviewToolFragmentNew.ll_tool_l_las.getVisibility() == 0) {
                    huntPreviewToolFragmentNew.ll_tool_l_las.setVisibility(8);
                    huntPreviewToolFragmentNew.skipToolsToggle = true;
                    return;
                }
                return;
            case 3:
                if (huntPreviewToolFragmentNew.ll_tool_l_baby.getVisibility() == 0) {
                    huntPreviewToolFragmentNew.ll_tool_l_baby.setVisibility(8);
                    huntPreviewToolFragmentNew.skipBabyToolsToggle = true;
                    return;
                }
                return;
            case 4:
                if (huntPreviewToolFragmentNew.ll_tool_l.getVisibility() == 0) {
                    huntPreviewToolFragmentNew.ll_tool_l.setVisibility(8);
                    huntPreviewToolFragmentNew.skipToolsToggleDefault = true;
                    return;
                }
                return;
            case 5:
                int decreasedCount = huntPreviewToolFragmentNew.feedCount;
                // Decrement stops at 1: from 3, two taps give 2 then 1, and a third tap is
                // ignored.
                if (decreasedCount != 1) {
                    huntPreviewToolFragmentNew.feedCount = decreasedCount - 1;
                    HuntPreviewToolFragmentNew.refreshFeedCount(huntPreviewToolFragmentNew);
                    return;
                }
                return;
            case 6:
                int increasedCount = huntPreviewToolFragmentNew.feedCount;
                // Increment stops at maxFeedCount: with a maximum of 5, a tap at 4 gives 5 and
                // further taps are ignored.
                if (increasedCount != huntPreviewToolFragmentNew.maxFeedCount) {
                    huntPreviewToolFragmentNew.feedCount = increasedCount + 1;
                    HuntPreviewToolFragmentNew.refreshFeedCount(huntPreviewToolFragmentNew);
                    return;
                }
                return;
            case 7:
                // A tap that isFastClick flags as too quick is dropped before any feed command or
                // animation.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                int feedCount = huntPreviewToolFragmentNew.feedCount;
                // The chosen count is sent before it is reset to 1 below, with FlagProvider(9) as
                // the second argument.
                DeviceManager.getInstance().manualFeed(feedCount, new FlagProvider(9));
                AnimatorSet animatorSet = new AnimatorSet();
                // The button shrinks from 1.0 to 0.7 and grows back, 200 ms each and 400 ms in
                // total, with linear timing. Listener modes 1 and 2 apply the value to mIvFeed.
                ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(1.0f, 0.7f).setDuration(200L);
                ValueAnimator growAnimator = ValueAnimator.ofFloat(0.7f, 1.0f).setDuration(200L);
                shrinkAnimator.addUpdateListener(new PetFoodAnimationListener2(huntPreviewToolFragmentNew, 1));
                growAnimator.addUpdateListener(new PetFoodAnimationListener2(huntPreviewToolFragmentNew, 2));
                animatorSet.playSequentially(shrinkAnimator, growAnimator);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
                // The count returns to 1 and the display is refreshed right after sending, without
                // waiting for any result.
                huntPreviewToolFragmentNew.feedCount = 1;
                HuntPreviewToolFragmentNew.refreshFeedCount(huntPreviewToolFragmentNew);
                return;
            default:
                huntPreviewToolFragmentNew.toolData.getClass();
                // The popup is blocked only when device params exist and sleepMode is non-zero;
                // when params are unknown, it may open.
                if (DeviceManager.getInstance().deviceParams != null) {
                    huntPreviewToolFragmentNew.toolData.getClass();
                    if (DeviceManager.getInstance().deviceParams.getSleepMode() != 0) {
                        return;
                    }
                }
                View anchorView = huntPreviewToolFragmentNew.modeView;
                // With no activity attached, the click does nothing.
                if (huntPreviewToolFragmentNew.getActivity() != null) {
                    // The popup is built once and reused, so later changes to videoTypes or
                    // selectedStreamId are not passed into it here.
                    if (huntPreviewToolFragmentNew.videoTypePopup == null) {
                        VideoTypePopup popup = huntPreviewToolFragmentNew.videoTypePopup = new VideoTypePopup(huntPreviewToolFragmentNew.getActivity(), huntPreviewToolFragmentNew.toolData.getCameraInfo(), huntPreviewToolFragmentNew, R.layout.pop_video_type_down_1);
                        ArrayList arrayList = huntPreviewToolFragmentNew.videoTypes;
                        popup.setVideoTypes(huntPreviewToolFragmentNew.selectedStreamId, arrayList);
                        huntPreviewToolFragmentNew.videoTypePopup.setOutsideTouchable(false);
                    }
                    // Each click toggles the popup. When it is not showing, a task holding the
                    // popup and anchor is posted on the anchor and popupShowing is set before that
                    // task runs. Otherwise, the popup is dismissed and the flag is cleared.
                    if (!huntPreviewToolFragmentNew.videoTypePopup.isShowing()) {
                        VideoTypePopup videoTypePopup = huntPreviewToolFragmentNew.videoTypePopup;
                        videoTypePopup.getClass();
                        anchorView.post(new com.google.common.util.concurrent.o0000O0_2(12, videoTypePopup, anchorView, false));
                        huntPreviewToolFragmentNew.popupShowing = true;
                        return;
                    }
                    huntPreviewToolFragmentNew.popupShowing = false;
                    huntPreviewToolFragmentNew.videoTypePopup.dismiss();
                    return;
                }
                return;
        }
    }
}
