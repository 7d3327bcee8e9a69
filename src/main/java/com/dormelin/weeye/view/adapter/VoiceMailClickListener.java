/*
 * Handles taps on a voice-mail row by working directly on the music soothing activity's shared
 * state. That state is voiceList, selectedVoiceIndex, shouldStopOnDestroy (read here as "something
 * is playing"), pendingUploadPath and the message handler. Kind 0 toggles playback: tapping the
 * selected playing row stops it, and any other tap starts the tapped row. Any other kind stops
 * playback first, then shows a delete confirmation built with the row's voice ID.
 */
package com.dormelin.weeye.view.adapter;

import android.os.Message;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoiceBabyMailInfo;
import com.dormelin.weeye.view.activity.device.VoiceRemoveCallback;
import com.dormelin.weeye.view.activity.device.MusicSoothingActivity;
import com.dormelin.weeye.view.activity.device.MusicSoothingActivityHolder;
import com.dormelin.weeye.view.activity.device.LoadCallback;

import app.util.DialogUtils;

import java.util.List;

/**
 * Click handler for the voice-mail list items: kind 0 plays or stops an item, any other kind asks to delete it.
 */
public final class VoiceMailClickListener implements View.OnClickListener {

    public final int kind; // 0 = play item, otherwise delete item
    public final VoiceMailAdapter4 host;
    public final int position;

    public VoiceMailClickListener(VoiceMailAdapter4 host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoadCallback listener = host.contextActivity;
                // Does nothing when the adapter has no play callback attached.
                if (listener == null) {
                    return;
                }
                MusicSoothingActivity activity = listener.activity;

                activity.pendingUploadPath = ((VoiceBabyMailInfo.VoiceMailsDTO) activity.voiceList.get(position)).getUrl();
                String selectedPath = activity.babyVoiceAdapter.currentUrl;
                //get content from voiceList
                List<VoiceBabyMailInfo.VoiceMailsDTO> list = activity.voiceList;
                VoiceBabyMailInfo.VoiceMailsDTO voice = (VoiceBabyMailInfo.VoiceMailsDTO) list.get(position);
                String string = voice.getUrl();
                // A match counts only while shouldStopOnDestroy is set, and both URLs pass through
                // stripQuery before the comparison.
                if (activity.shouldStopOnDestroy && MusicSoothingActivity.stripQuery(selectedPath).equals(MusicSoothingActivity.stripQuery(string))) {
                    activity.onDismiss();
                    // Tapping the selected row stops it. Example: selectedVoiceIndex 3 and a tap
                    // on 3 sends message 1013 with 3, sets the index to -1 and returns with
                    // nothing playing.
                    if (activity.selectedVoiceIndex == position) {
                        activity.shouldStopOnDestroy = false;
                        Message msg1 = Message.obtain();
                        msg1.what = 1013;
                        msg1.obj = position;
                        activity.messageHandler.sendMessage(msg1);
                        activity.selectedVoiceIndex = -1;
                        return;
                    } else {
                        activity.shouldStopOnDestroy = false;
                        Message msg = Message.obtain();
                        msg.what = 1013;
                        msg.obj = activity.selectedVoiceIndex;
                        activity.messageHandler.sendMessage(msg);

                        try {
                            // Blocks the click thread for 200 ms between the stop message and the
                            // new playback.
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // No match: the new URL goes to the activity before playback starts.
                    activity.onItemSelected(activity.pendingUploadPath);
                }
                // Every path that reaches here marks playback on, selects the tapped position and
                // starts it.
                activity.shouldStopOnDestroy = true;
                activity.selectedVoiceIndex = position;
                activity.babyVoiceAdapter.startPlaying(position);
                return;
            }

            default: {
                MusicSoothingActivityHolder listener = host.playerActivity;
                if (listener == null) {
                    return;
                }
                MusicSoothingActivity activity = listener.activity;
                //get play status
                if (activity.shouldStopOnDestroy) {
                    activity.shouldStopOnDestroy = false;
                    Message stopMessage = Message.obtain();
                    stopMessage.what = 1013;
                    stopMessage.obj = activity.selectedVoiceIndex;
                    activity.messageHandler.sendMessage(stopMessage);
                    activity.selectedVoiceIndex = -1;
                }
                String voiceId = ((VoiceBabyMailInfo.VoiceMailsDTO) activity.voiceList.get(position)).getVoiceId();
                // The remove callback receives the activity, this row's voice ID and kind 1, and
                // is handed to the dialog as its delete action.
                DialogUtils.showTipWithHintDialog(activity, activity.getString(R.string.privacy_policy_kind_tips), activity.getString(R.string.com_confirm_delete_custom_audio),
                        activity.getString(R.string.com_delete), new VoiceRemoveCallback(activity, voiceId, 1));
                return;
            }
        }
    }
}
