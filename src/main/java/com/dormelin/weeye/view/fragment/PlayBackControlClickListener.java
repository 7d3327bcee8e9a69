/*
 * Handles clicks for several playback controls, one branch per action code: clear the selected
 * filter and reload, set speedLevel to 0 or 1, or toggle between the timeline ruler view and the
 * event list. The toggle works through the play mode at index 2, cast to CloudPlaybackPresenter2,
 * and mirrors the new mode into it and into the player listener. It also swaps the ruler icon by
 * orientation and theme, and shows either the time layout or the swipe-refresh list.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;

import app.device.FileLogger;
import app.playback.CloudPlaybackPresenter2;
import app.zaldavo.CameraPlayPresenter;

/**
 * One listener class serves several buttons; the action code chosen at construction picks the
 * branch, and any code above 3 (the scale button) opens the scale rule popup.
 */
public final class PlayBackControlClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch run on every click.
     */
    public final int action;
    public final ControlPlayBackCloudFragmentNew fragment;

    public PlayBackControlClickListener(ControlPlayBackCloudFragmentNew fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ControlPlayBackCloudFragmentNew f = fragment;
        switch (action) {
            case 0:
                f.presenter.selectedFilter = -1;
                f.refreshFilterTags();
                if (f.isEditing) f.exitEditMode(false);
                f.reloadMessages();
                break;

            case 1:
                // The refresh runs only when the level actually changes, so repeated taps on the
                // active option do nothing.
                if (f.presenter.speedLevel != 0) {
                    f.presenter.speedLevel = 0;
                    f.onRefresh();
                }
                break;

            case 2:
                if (f.presenter.speedLevel != 1) {
                    f.presenter.speedLevel = 1;
                    f.onRefresh();
                }
                break;

            case 3:
                CloudPlaybackPresenter2 h = (CloudPlaybackPresenter2) f.presenter.getPlayModeAt(2);
                // With no play mode at index 2 the click does nothing, and feature visibility is
                // not updated either.
                if (h != null) {
                    // Logs the mode as it was before the flip below.
                    FileLogger.logError("playlog", "iv_camera_playback_event_switch_ruler click isRuler = " + f.isPlaybackMode);
                    f.isPlaybackMode = !f.isPlaybackMode;
                    h.isPlayingList = f.isPlaybackMode;
                    f.playerListener.onAlarmSwitchChanged(f.isPlaybackMode);
                    if (f.isPlaybackMode) {
                        if (f.playerListener != null) f.playerListener.onLightChanged(false);
                        // Ruler sync is turned on before the date is applied, so the position
                        // updates triggered by onDateChanged move the ruler.
                        f.isRulerSyncEnabled = true;
                        // Here speed 2 is set only when the player listener's current position is
                        // 2; leaving ruler mode always sets it.
                        if (f.playerListener.getCurrentPosition() == 2) h.setSpeed(2);
                        // A pending seek time (dateTag, yyyyMMddHHmmss) is applied before the date change, so
                        // the date reload starts from that time.
                        if (!TextUtils.isEmpty(h.dateTag)) h.applyTimeFromUrl(h.dateTag);
                        h.onDateChanged(f.calendar.getTime());
                        if (((CameraPlayActivity) f.getActivity()).orientation == 2) {
                            f.switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler2);
                        } else {
                            f.switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2);
                        }
                        // In extended mode this overrides the orientation-based icon just chosen.
                        if (f.presenter.extendedMode)
                            f.switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2_d);
                        f.swipeRefresh.setVisibility(View.GONE);
                        f.timeLayout.setVisibility(View.VISIBLE);
                        f.playerListener.resetRecordSelection(null);
                    } else {
                        h.setSpeed(2);
                        if (((CameraPlayActivity) f.getActivity()).orientation == 2) {
                            f.switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler);
                        } else {
                            f.switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler);
                        }
                        if (f.presenter.extendedMode)
                            f.switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler_d);
                        f.swipeRefresh.setVisibility(View.VISIBLE);
                        f.timeLayout.setVisibility(View.GONE);
                        CameraPlayPresenter k = f.presenter;
                        if (k != null) {
                            // An unset index of -1 is clamped to 0, so the first record is used;
                            // the size check keeps the get in range, and an empty list goes to the
                            // else branch.
                            int idx = Math.max(k.alarmTypeIndex, 0);
                            if (f.playerListener != null && f.playerListener.getCurrentPosition() == 2
                                    && k.playbackAdapter != null && k.playbackAdapter.getData().size() > idx) {
                                DeviceAlarmMessage r = (DeviceAlarmMessage) k.playbackAdapter.getData().get(idx);
                                // Records whose storage type is "1" are not reselected.
                                if (r != null && !r.getStorageType().equals("1")) {
                                    k.playbackAdapter.selectItem(idx);
                                }
                            } else if (f.playerListener != null) {
                                f.playerListener.onStreamChanged(4);
                            }
                        }
                    }
                    // Runs after both branches so the feature buttons always match the new mode.
                    f.updateFeatureVisibility();
                }
                break;

            default:
                f.showScaleRule();
                break;
        }
    }
}
