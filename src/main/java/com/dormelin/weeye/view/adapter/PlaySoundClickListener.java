/*
 * Toggles voicemail playback for the tapped row and does nothing unless the adapter has a
 * playCallback, through which it reaches the activity. Tapping the row that is already playing
 * stops it, sends UI message 1013 with that position, and returns. Tapping another row while one
 * plays stops the old one, sends 1013 with the old index, then waits 200 ms before starting.
 * Starting marks the row as playing in the adapter, builds a local file path from the item's url,
 * calls startAudio, and then sets the searcher's player callback for this position.
 */
package com.dormelin.weeye.view.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.activity.setting.ValviViaSoundActivity;
import com.dormelin.weeye.view.activity.setting.SoundSettingCallback2;

import app.device.CameraSearcher;
import app.util.StorageManager;

public final class PlaySoundClickListener implements View.OnClickListener {

    public final VoiceMailAdapter6 adapter;
    public final int position;

    public PlaySoundClickListener(VoiceMailAdapter6 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.playCallback != null) {
            ValviViaSoundActivity activity = adapter.playCallback.activity;
            Handler uiHandler = activity.uiHandler;
            if (activity.isPlaying) {
                // lastIndex equal to the tapped position means this tap is a stop, not a switch.
                if (activity.lastIndex == position) {
                    activity.isPlaying = false;
                    CameraSearcher.getDefaultInstance().stopAudio();
                    activity.isPlaying = false;
                    Message message = Message.obtain();
                    message.what = 1013;
                    message.obj = position;
                    uiHandler.sendMessage(message);
                    // -1 marks that nothing is playing, so the next tap on any row starts
                    // playback.
                    activity.lastIndex = -1;
                    return;
                } else {
                    activity.isPlaying = false;
                    CameraSearcher.getDefaultInstance().stopAudio();
                    activity.isPlaying = false;
                    Message message = Message.obtain();
                    message.what = 1013;
                    message.obj = activity.lastIndex;
                    uiHandler.sendMessage(message);
                    // playingIndex keeps the row that was stopped; lastIndex is overwritten with
                    // the new position below.
                    activity.playingIndex = activity.lastIndex;
                    // 保证停止当前播放并且刷新UI完成后在开启另一个播放
                    try {
                        // Thread.sleep blocks whatever thread runs onClick for the 200 ms pause.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            activity.isPlaying = true;
            activity.lastIndex = position;
            VoiceMailAdapter6 soundAdapter = activity.soundAdapter;
            // Setting playingPosition and redrawing every row moves the play icon to this row in
            // VoiceMailAdapter6.bindItem.
            soundAdapter.playingPosition = position;
            soundAdapter.notifyDataSetChanged();
            CameraSearcher mSearcher = CameraSearcher.getDefaultInstance();
            activity.recordFolder = StorageManager.getInstance().getVoiceMailDir();
            // Only the last path segment of the url is used as the file name. An item whose url is
            // ".../mail/hello.wav" maps to recordFolder + "/hello.pcm".
            String[] split = ((VoicePetMailInfo.VoiceMailsDTO) activity.soundItems.get(position)).getUrl().split("/");
            String file = activity.recordFolder + "/" + split[split.length - 1];
            // String.replace changes every occurrence of "wav" in the whole path string, including
            // any in the folder part.
            file = file.replace("wav", "pcm");
            mSearcher.startAudio(file);
            // The player callback is set only after startAudio has been called.
            CameraSearcher.getDefaultInstance().player = new SoundSettingCallback2(activity, position, 1);
        }
    }
}
