/*
 * Routes a long press to one of four fragment kinds chosen by type: 0
 * BabyMonitorPreviewToolFragment, 1 CameraLiveToolFragment, 2 ControlLiveFragment, any other value
 * PairPreviewToolFragment. The three preview-tool branches check audio recording permission. When
 * it is missing they request it, and otherwise they call the fragment's follow-up action,
 * retryPreview or startTalk. Type 2 only closes the PTZ view.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;

import app.zaldavo.DeviceInfoHolder;
import app.settings.FlagProvider;
import app.util.AppUtils;

public final class FragmentLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Fragment owner;

    public FragmentLongClickListener(int type, Fragment owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View other) {
        // Every branch returns false, so the long press is never reported as consumed.
        switch (this.type) {
            default: {
                final PairPreviewToolFragment f = (PairPreviewToolFragment) this.owner;
                if (f.setVoiceDialog()) {
                    PairVideoPreviewActivity activity = (PairVideoPreviewActivity) f.callback;
                    // Permission is checked through a helper built from the host activity, and a
                    // missing permission is requested by the activity with a FlagProvider of 6
                    // instead of starting talk.
                    if (!AppUtils.createGuestLoginHelper(activity).hasPermission("android.permission.RECORD_AUDIO")) {
                        ((PairVideoPreviewActivity) f.callback).subscribeAfterPermission(new FlagProvider(6), "android.permission.RECORD_AUDIO");
                    } else {
                        ((DeviceInfoHolder) f.presenter).startTalk();
                    }
                }
                return false;
            }
            case 1: {
                final CameraLiveToolFragment f = (CameraLiveToolFragment) this.owner;
                if (f.setVoiceDialog()) {
                    if (!f.host.onCheckAudioPermissionClick()) {
                        f.host.requestAudioPermissionClick();
                    } else {
                        f.toolData.retryPreview();
                    }
                }
                return false;
            }
            case 0: {
                final BabyMonitorPreviewToolFragment f = (BabyMonitorPreviewToolFragment) this.owner;
                // Unlike type 1, this branch has no setVoiceDialog() gate.
                if (!f.host.onCheckAudioPermissionClick()) {
                    f.host.requestAudioPermissionClick();
                } else {
                    f.toolData.retryPreview();
                }
                return false;
            }
            case 2: {
                final ControlLiveFragment f = (ControlLiveFragment) this.owner;
                f.closePtzView();
                return false;
            }
        }
    }
}
