/*
 * Click handler for cloud playback controls. Action 0 stops cloud playback in the fragment. Any
 * other action asks the user to confirm deleting the time range selected on the host activity's
 * playback timeline.
 */
package app.alarm.ui;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.activity.user.DialogClickListener2;

import app.util.CommonUtils2;

public final class CloudDeleteClickListener implements View.OnClickListener {
    public final int actionType;
    public final PlaybackCloudNewBlackFragment fragment;

    public CloudDeleteClickListener(PlaybackCloudNewBlackFragment playbackCloudNewBlackFragment, int i) {
        this.actionType = i;
        fragment = playbackCloudNewBlackFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                fragment.stopPlayBackCloud();
                break;
            default:
                PlaybackCloudNewBlackFragment playbackCloudNewBlackFragment = fragment;
                // This cast assumes the fragment is hosted by SingleVideoPlayActivity and throws
                // otherwise. The selected area is read as a start at index 0 and an end at index
                // 1, so it needs at least two values.
                int[] selectedArea = ((SingleVideoPlayActivity) playbackCloudNewBlackFragment.getActivity()).tr_playback.getSelectedArea();
                // With no selected range, the click does nothing and no dialog is shown.
                if (selectedArea != null) {
                    // The message is the confirm text, a newline, then the start and end times
                    // formatted with ":" separators and joined by " - ". The OK listener is given
                    // this handler and the same range array, so the range it acts on is the one
                    // shown in the message.
                    CommonUtils2.createMessageDialog(playbackCloudNewBlackFragment.getContext(), playbackCloudNewBlackFragment.getString(R.string.alert_tips), new StringBuilder(playbackCloudNewBlackFragment.getString(R.string.device_cloud_delete_comfirm)).append("\n").append(PlaybackCloudNewBlackFragment.getCloudTimeString(selectedArea[0], ":")).append(" - ").append(PlaybackCloudNewBlackFragment.getCloudTimeString(selectedArea[1], ":")).toString(), playbackCloudNewBlackFragment.getString(R.string.com_ok), new DialogClickListener2(2, this, selectedArea), playbackCloudNewBlackFragment.getString(R.string.com_cancel), new DismissDialogListener(28), false).show();
                }
                break;
        }
    }
}
