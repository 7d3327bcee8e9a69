/*
 * Click handler for the cloud playback fragment; its mode is fixed at construction. A nonzero mode
 * reads the selected range from the host activity's playback timeline and shows a confirmation
 * dialog with the start and end formatted using ":". Confirming goes to a
 * PlaybackDialogClickListener carrying that range with mode 1, and cancelling goes to a
 * DismissDialogListener. Mode 0 calls the fragment's stopPlayBackCloud.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;

import app.util.CommonUtils2;

public final class PlaybackDeleteClickListener implements View.OnClickListener {

    public final int mode;
    public final PlaybackCloudFragmentNew fragment;

    public PlaybackDeleteClickListener(PlaybackCloudFragmentNew fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 (the date label) opens the date picker; any other mode asks to confirm deleting the selected timeline
        // range.
        if (this.mode != 0) {
            Fragment host = this.fragment;
            // The cast requires the host activity to be a SingleVideoPlayActivity. Index 0 of the
            // selection is used as the start and index 1 as the end. A null selection means no
            // dialog appears.
            int[] selectedArea = ((SingleVideoPlayActivity)host.getActivity()).tr_playback.getSelectedArea();
            if (selectedArea != null) {
                String message = new StringBuilder(host.getString(R.string.device_cloud_delete_comfirm)).append("\n").append(PlaybackCloudFragmentNew.formatDuration(selectedArea[0], ":")).append(" - ").append(PlaybackCloudFragmentNew.formatDuration(selectedArea[1], ":")).toString();
                Context context = host.getContext();
                String title = host.getString(R.string.alert_tips);
                PlaybackDialogClickListener dialClkListener = new PlaybackDialogClickListener(this, selectedArea, 1);
                DismissDialogListener dilgDimissListener = new DismissDialogListener(17);
                CommonUtils2.createMessageDialog(context, title, message, host.getString(R.string.com_ok), dialClkListener, host.getString(R.string.com_cancel), dilgDimissListener, false).show();
            }
        } else {
            this.fragment.stopPlayBackCloud();
        }

    }
}
