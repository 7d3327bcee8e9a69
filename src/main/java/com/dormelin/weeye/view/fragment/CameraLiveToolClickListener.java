/*
 * Handles clicks on CameraLiveToolFragment in two modes. Mode 0 toggles the fish-eye flag, stores
 * it per camera serial number, updates the icon and tells the host. Every other mode toggles a
 * video-type popup anchored at modeTextView, builds it on first use, and keeps popupShowing in
 * step with it.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;

import app.device.CloudTracker;

public final class CameraLiveToolClickListener implements View.OnClickListener{
    public final int mode;
    public final CameraLiveToolFragment fragment;

    public CameraLiveToolClickListener(CameraLiveToolFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CameraLiveToolFragment fragment = this.fragment;
                fragment.fishEyeEnabled = !fragment.fishEyeEnabled;
                // The key is the serial number plus "FISH_EYE_MODE": serial "ABC" gives
                // "ABCFISH_EYE_MODE", stored as 1 or 0.
                CloudTracker.putInt(fragment.fishEyeEnabled ? 1 : 0, fragment.toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE");
                CloudTracker.appendToCommaList(fragment.toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE");
                fragment.iv_fish_eye_cal.setSelected(fragment.fishEyeEnabled);
                // The host is optional. Without one, only the stored value and the icon change.
                if (fragment.host != null) {
                    fragment.host.onTorchChanged(fragment.fishEyeEnabled);
                    return;
                }
                return;
            default:
                fragment = this.fragment;
                // Nothing happens while the device reports sleep mode.
                if (fragment.isInSleepMode()) {
                    return;
                }
                View anchor = fragment.modeTextView;
                if (fragment.getActivity() != null) {
                    // The popup is built once and receives selectedStreamId and videoTypeList only
                    // at creation. Later changes to those fields are not passed here.
                    if (fragment.videoTypePopup == null) {
                        fragment.videoTypePopup = new VideoTypePopup(fragment.getActivity(), fragment.toolData.getCameraInfo(), fragment, R.layout.pop_video_type_down_1);
                        VideoTypePopup popup = fragment.videoTypePopup;
                        String currentType = fragment.selectedStreamId;
                        ArrayList videoTypes = fragment.videoTypeList;
                        popup.setVideoTypes(currentType, videoTypes);
                        fragment.videoTypePopup.setOutsideTouchable(false);
                    }

                    if (!fragment.videoTypePopup.isShowing()) {
                        VideoTypePopup popup = fragment.videoTypePopup;
                        // Showing is posted to the anchor view's queue, so it runs after this
                        // click returns. popupShowing is set before the popup appears.
                        anchor.post(new com.google.common.util.concurrent.o0000O0_2(12, popup, anchor, false));
                        fragment.popupShowing = true;
                    } else {
                        // A second click while the popup is showing closes it.
                        fragment.popupShowing = false;
                        fragment.videoTypePopup.dismiss();
                    }
                }
        }
    }
}
