/*
 * Toggles playback of one voice mail when its play control is tapped, working on the activity
 * reached through the adapter's settingA holder. It reads the activity's isBusy flag and
 * playingIndex. Tapping the clip that is already playing stops it. Tapping another clip stops the
 * current one, pauses briefly and starts the new one. Starting sets isBusy, stores the index in
 * both the activity and the adapter, redraws the list and plays a local file named after the clip
 * URL's last segment; a SoundSettingCallback2 for this position then becomes the player callback.
 */
package com.dormelin.weeye.view.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.device.CameraSearcher;
import app.util.StorageManager;

import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmDingActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmHolder;
import com.dormelin.weeye.view.activity.setting.SoundSettingCallback2;

public final class PlayVoiceClickListener implements View.OnClickListener {
    public final VoiceMailAdapter owner;
    public final int position;

    public PlayVoiceClickListener(VoiceMailAdapter voiceMailAdapter, int i) {
        this.owner = voiceMailAdapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        SoundLightAlarmHolder bindingHolder = owner.settingA;
        if (bindingHolder != null) {
            SoundLightAlarmDingActivity mActivity = bindingHolder.activity;
            Handler handler = mActivity.handler;
            if (mActivity.isBusy) {
                // Same row tapped again: stop only, and return without restarting it.
                if(mActivity.playingIndex==position){
                    mActivity.isBusy=false;
                    CameraSearcher.getDefaultInstance().stopAudio();
                    mActivity.isBusy=false;
                    Message message =  Message.obtain();
                    message.what = 1013;
                    message.obj = position;
                    handler.sendMessage(message);
                    mActivity.playingIndex=-1;
                    return;
                }
                mActivity.isBusy=false;
                CameraSearcher.getDefaultInstance().stopAudio();
                mActivity.isBusy=false;
                Message message =  Message.obtain();
                message.what = 1013;
                message.obj = mActivity.playingIndex;
                handler.sendMessage(message);
                // currentPosition keeps the index just stopped, before playingIndex is overwritten
                // with this row below.
                mActivity.currentPosition= mActivity.playingIndex;
                try {
                    // Short pause between stopping and startAudio; it blocks the thread running
                    // onClick, which for a View click is the main thread.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            mActivity.isBusy=true;
            mActivity.playingIndex=position;
            VoiceMailAdapter soundAdapter = mActivity.soundAdapter;
            // The adapter's playingPosition is set before the redraw so the list can mark this row
            // as playing.
            soundAdapter.playingPosition = position;
            soundAdapter.notifyDataSetChanged();
            CameraSearcher cameraSerchO = CameraSearcher.getDefaultInstance();
            mActivity.recordDir = StorageManager.getInstance().getVoiceMailDir();
            String url=((VoicePetMailInfo.VoiceMailsDTO)(mActivity.voiceList.get(position))).getUrl();
            // Only the file name after the last slash is kept, e.g. a URL ending in /mail/msg.wav
            // plays recordDir + /msg.pcm.
            String[] sArry = url.split("/");
            cameraSerchO.startAudio((mActivity.recordDir+"/"+sArry[sArry.length-1]).replace("wav","pcm"));
            // Installed after startAudio with this row's position, so its events refer to the clip
            // just started.
            CameraSearcher.getDefaultInstance().player = new SoundSettingCallback2(mActivity,position,2);
        }
    }
}
