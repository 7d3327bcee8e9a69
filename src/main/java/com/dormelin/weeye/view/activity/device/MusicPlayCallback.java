/*
 * Receives replies to device requests made by MusicPlayActivity and passes them on, mostly by
 * posting Messages with fixed what codes to the activity's callbackHandler so the UI work runs on
 * that handler's thread. One class implements five callback interfaces, and the type given to the
 * constructor picks the branch taken in onMessage and onSuccess. onList is the exception: it
 * updates the activity's list, adapter and loading views directly. onStatusList and the failure
 * branch of onMessage keep status polling alive by posting progressRunnable on progressHandler
 * again after 2000 ms.
 */
package com.dormelin.weeye.view.activity.device;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.adapter.MusicListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import app.callback.device.CameraListCallback;
import app.callback.device.CodeTextCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StringBoolListCallback;
import app.callback.device.StringCallback;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;

public final class MusicPlayCallback implements StringCallback, SdCardCallback, CameraListCallback, CodeTextCallback, StringBoolListCallback{
    /**
     * Only onMessage and onSuccess read this: onMessage treats 6 specially and onSuccess treats 0,
     * 1 and 2 specially, and any other value falls to the default branch.
     */
    public final int type;
    public final MusicPlayActivity activity;

    public MusicPlayCallback(MusicPlayActivity musicPlayActivity, int i) {
        this.type = i;
        this.activity = musicPlayActivity;
    }

    @Override
    public void onError2(int code, String error) {
        MusicPlayActivity musicPlayActivity = this.activity;
        // Nothing is posted when the handler is gone or the activity is finishing or destroyed.
        // The error goes out under the same what code that onSdCard uses, with -2 as the status
        // object, so the receiver sees it as an SD status of -2.
        if (musicPlayActivity.callbackHandler == null || musicPlayActivity.isFinishingOrDestroyed()) {
            return;
        }
        Message message = Message.obtain();
        message.what = 65545;
        message.obj = -2;
        musicPlayActivity.callbackHandler.sendMessage(message);
    }

    @Override
    public void onCode(int i) {
        MusicPlayActivity musicPlayActivity = this.activity;
        // Unlike onError2 and onSdCard, only a null handler is checked here. The code travels in
        // arg1 rather than obj.
        if (musicPlayActivity.callbackHandler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 65539;
        message.arg1 = i;
        musicPlayActivity.callbackHandler.sendMessage(message);
    }

    @Override
    public void onList(ArrayList arrayList) {
        MusicPlayActivity musicPlayActivity = this.activity;
        ArrayList musicList = musicPlayActivity.musicList;
        // Each entry is marked as 100 percent downloaded before it is copied into the activity's
        // list.
        Iterator<FenrofenMusic> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().setDownloadPercent(100);
        }
        // The activity's own list is cleared and refilled, so it ends up holding the same items as
        // the reply without becoming the reply list.
        musicList.clear();
        musicList.addAll(arrayList);
        // The first entry becomes current only when nothing is selected yet. A non-empty reply
        // keeps an existing currentMusicId, and an empty reply leaves everything as it was.
        if (arrayList.size() > 0 && musicPlayActivity.currentMusicId == null) {
            musicPlayActivity.currentMusicId = ((FenrofenMusic) arrayList.get(0)).getMusicID();
            musicPlayActivity.mSongName.setText(((FenrofenMusic) arrayList.get(0)).getMusicName());
        }
        musicPlayActivity.updateNavButtons();
        MusicListAdapter babyMusicAdapter = musicPlayActivity.musicAdapter;
        // playingId is set before the list is handed over, so the rows redrawn by
        // notifyDataSetChanged mark the current track.
        babyMusicAdapter.playingId = musicPlayActivity.currentMusicId;
        babyMusicAdapter.setMusicList(arrayList);
        musicPlayActivity.musicAdapter.notifyDataSetChanged();
        // 8 is View.GONE and the 0 below is View.VISIBLE. The loading image is hidden, its
        // animation is stopped if one exists, and the list is shown.
        musicPlayActivity.findViewById(R.id.song_loading_iv).setVisibility(8);
        AnimationDrawable animationDrawable = musicPlayActivity.loadingAnimation;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        musicPlayActivity.mRecyclerView.setVisibility(0);
    }

    @Override
    public void onMessage(String result) {
        // Type 6 reports a failed volume read by sending code 0 under the same what code that
        // onCode uses. Any other type logs the failure and runs progressRunnable again after 2000
        // ms, so polling continues after an error.
        switch (this.type) {
            case 6:
                MusicPlayActivity musicPlayActivity = this.activity;
                if (musicPlayActivity.callbackHandler != null) {
                    FileLogger.logWarn("tag", "--->获取音量失败：" + result);
                    Message message = Message.obtain();
                    message.what = 65539;
                    message.arg1 = 0;
                    musicPlayActivity.callbackHandler.sendMessage(message);
                }
                break;
            default:
                CommonHelper.sendConcat("--->获取歌曲状态失败：", result, "tag");
                MusicPlayActivity retryActivity = this.activity;
                Handler handler = retryActivity.progressHandler;
                if (handler != null) {
                    handler.postDelayed(retryActivity.progressRunnable, 2000L);
                }
                break;
        }
    }

    /**
     * Failures reported through this method are ignored.
     */
    @Override
    public void onFailure(int code, String error) {
    }

    @Override
    public void onStatusList(String musicId, boolean pendingPlay, ArrayList arrayList) {
        FileLogger.logWarn("tag", "--->获取歌曲状态成功：" + musicId + pendingPlay + arrayList);
        MusicPlayActivity musicPlayActivity = this.activity;
        // playMode is reset to an empty string on every status reply. The list travels as the
        // message object, and polling is rescheduled 2000 ms later whether or not callbackHandler
        // exists.
        musicPlayActivity.currentMusicId = musicId;
        musicPlayActivity.pendingPlay = pendingPlay;
        musicPlayActivity.playMode = "";
        Message message = Message.obtain();
        message.what = 65537;
        message.obj = arrayList;
        Handler handler = musicPlayActivity.callbackHandler;
        if (handler != null) {
            handler.sendMessage(message);
        }
        Handler progressHandler = musicPlayActivity.progressHandler;
        if (progressHandler != null) {
            progressHandler.postDelayed(musicPlayActivity.progressRunnable, 2000L);
        }
    }

    @Override
    public void onSdCard(SDCardInfo sdCardInfo) {
        MusicPlayActivity musicPlayActivity = this.activity;
        if (musicPlayActivity.callbackHandler == null || musicPlayActivity.isFinishingOrDestroyed()) {
            return;
        }
        // The status is kept on the activity and also sent as the message object.
        musicPlayActivity.sdStatus = sdCardInfo.getSdStatus();
        Message message = Message.obtain();
        message.what = 65545;
        message.obj = musicPlayActivity.sdStatus;
        musicPlayActivity.callbackHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(String result) {
        // Types 1 and 2 both post the result string under the same what code. Type 0 posts an
        // empty message without the result. Any other type posts the result under a different
        // code.
        switch (this.type) {
            case 0:
                Handler handler = this.activity.callbackHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(65542);
                    break;
                }
                break;
            case 1:
                Message message = Message.obtain();
                message.obj = result;
                message.what = 65538;
                Handler messageHandler = this.activity.callbackHandler;
                if (messageHandler != null) {
                    messageHandler.sendMessage(message);
                    break;
                }
                break;
            case 2:
                Message stateMessage = Message.obtain();
                stateMessage.obj = result;
                stateMessage.what = 65538;
                Handler stateHandler = this.activity.callbackHandler;
                if (stateHandler != null) {
                    stateHandler.sendMessage(stateMessage);
                    break;
                }
                break;
            default:
                Message successMessage = Message.obtain();
                successMessage.what = 65541;
                successMessage.obj = result;
                this.activity.callbackHandler.sendMessage(successMessage);
                break;
        }
    }
}
