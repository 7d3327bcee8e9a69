package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.velrizo.smarteye.R;

// Dialog dismiss listener for playback fragments; mode picks the behaviour.
public final class PlaybackDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final BasePlayFragment fragment;

    public PlaybackDismissListener(int mode, BasePlayFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                ((BabyMrdaFragment) fragment).onDialogDismissed();
                break;
            default:
                ControlPlaybackSdFragment fragment1 = (ControlPlaybackSdFragment) fragment;
                // The SD playback that showing the download dialog paused is re-enabled first, as
                // handleDialogVisibility does when the dialog is hidden.
                fragment1.setFullscreenMode(false);
                if (fragment1.downloadDialog != null) {
                    fragment1.downloadDialog.dismiss();
                }
                Activity activity = fragment1.getActivity();
                if (activity != null) {
                    // The activity may already be gone during teardown, so both the activity and
                    // the indicator are checked for null.
                    View magicIndicator = activity.findViewById(R.id.magic_indicator4);
                    if (magicIndicator != null) {
                        magicIndicator.setVisibility(View.VISIBLE);
                    }
                }
                // Re-request the saved range and drop pending callbacks
                if (fragment1.rlDownloading != null && fragment1.rlDownloading.getVisibility() == View.VISIBLE) {
                    // Only while the downloading overlay is showing, the saved range
                    // "rangeStart-rangeEnd" is parsed back and requested again with isDownload
                    // false. Pending main-thread updates are then dropped and viewUpdateTask is
                    // released.
                    int[] coords = ControlPlaybackSdFragment.parseRange(fragment1.getTimeRangeKey());
                    fragment1.requestDownload(coords[0], coords[1], false);
                    if (fragment1.mainHandler != null) {
                        fragment1.mainHandler.removeCallbacksAndMessages(null);
                    }
                    fragment1.viewUpdateTask = null;
                }
                break;
        }
    }
}
