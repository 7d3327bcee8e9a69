/*
 * Routes the results of MusicBabyActivity's device calls into the activity's state and its two
 * handlers. The list and status callbacks write musicList, currentMusicUrl, isPlaying and
 * pendingUrl directly, while most other callbacks post a numbered message to messageHandler.
 * Song-status results, both successes and failures of any kind other than 7, re-post updateTask on
 * uiHandler after 2 seconds, which keeps a status poll going. kind is fixed at construction and
 * picks the branch inside onError2, onMessage and onSuccess(String).
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.SDCardInfo;

import java.util.ArrayList;
import java.util.Iterator;

import app.callback.device.CameraListCallback;
import app.callback.device.CodeTextCallback;
import app.callback.device.ResultCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StringBoolListCallback;
import app.callback.device.StringCallback;
import app.device.FileLogger;
import app.ui.adapter.OnIndexClickListener;
import app.devicesetup.adapter.CommonHelper;

/**
 * Callbacks for MusicBabyActivity's device music requests; kind selects the behaviour where a callback is shared.
 */
public final class MusicBabyCallback implements StringCallback, ResultCallback, SdCardCallback, CameraListCallback, CodeTextCallback, OnIndexClickListener, StringBoolListCallback {

    private void ignoreCallback(int p0, String p1){
    }

    /**
     * Read by onError2 (4 is silent), by onMessage (7 is the volume failure, anything else a
     * song-status failure) and by onSuccess(String) (0, 1, 2 or any other value).
     */
    public final int kind;
    public final MusicBabyActivity activity;

    public MusicBabyCallback(MusicBabyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onError2(int i, String obj) {
        switch (kind) {
            case 4:
                break;
            default: {
                Activity activity = this.activity;
                MusicBabyActivity musicBabyActivity = (MusicBabyActivity) activity;
                Handler messageHandler = musicBabyActivity.messageHandler;

                // Any kind but 4 posts 65545 with -2; onSdCard uses the same what to carry
                // sdStatus, so the handler receives -2 in place of a status.
                if (messageHandler != null && !musicBabyActivity.isFinishingOrDestroyed()) {
                    Message message = Message.obtain();
                    message.what = 65545;
                    message.obj = -2;
                    musicBabyActivity.messageHandler.sendMessage(message);
                }
                break;
            }
        }
    }

    @Override
    public void onCode(int i) {
        // No finishing check is made here. The code travels in arg1 under 65539, the same what
        // that kind 7 of onMessage sends with arg1 0 on failure.
        if (this.activity.messageHandler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 65539;
        message.arg1 = i;
        this.activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onList(ArrayList list) {
        ArrayList musicList2   = this.activity.musicList;
        // The list is cleared and refilled in place, so anything holding the same list sees the
        // new entries; no handler message is sent from here.
        musicList2.clear();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            FenrofenMusic music = (FenrofenMusic) iterator.next();
            music.setDownloadPercent(100);
            // The soothing tag is set only when the current soothe URL is non-empty, and then it
            // is true just for the entry whose URL equals that URL; otherwise the entry's tag is
            // left as received.
            if (!TextUtils.isEmpty( MusicBabyActivity.getCurrentSootheUrl(this.activity))) {
                ((FenrofenMusic) music).setSoothingMusicTag(MusicBabyActivity.getCurrentSootheUrl(this.activity).equals(music.getMusicUrl()));
            }
            // Every element must be a FenrofenMusic, or the cast throws.
            musicList2.add((FenrofenMusic) music);
        }
    }

    @Override
    public void onMessage(final String str) {
        switch (this.kind) {
            // Kind 7 reports its failure as value 0 through message 65539 and does not reschedule
            // any poll.
            case 7: {
                Handler handler = this.activity.messageHandler;

                if (handler != null) {
                    FileLogger.logWarn("tag", "--->获取音量失败：" + str);
                    Message message = Message.obtain();
                    message.what = 65539;
                    message.arg1 = 0;
                    this.activity.messageHandler.sendMessage(message);
                }
                break;
            }
            default: {
                CommonHelper.sendConcat("--->获取歌曲状态失败：", str, "tag");
                Handler handler = this.activity.uiHandler;

                if (handler != null) {
                    // Retrying after 2 seconds keeps the status poll running after a failed
                    // request; with no uiHandler the poll stops.
                    handler.postDelayed(this.activity.updateTask, 2000);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(int i, String obj) {
    }

    @Override
    public void onStatusList(String currentMusicUrl, boolean isPlaying, ArrayList statusList1) {
        FileLogger.logWarn("tag", "--->获取歌曲状态成功：" + currentMusicUrl + isPlaying + statusList1);
        ArrayList musicList2 = this.activity.musicList;
        // Either branch of this test stores false, so an empty or null list always leaves
        // isPlaying false.
        if (musicList2 == null || musicList2.isEmpty()) {
            if ((isPlaying)) {
                this.activity.isPlaying = false;
            } else {
                this.activity.isPlaying = isPlaying;
            }
        } else {
            // The first entry's URL is the default and is replaced only by a match; the reported
            // currentMusicUrl must be non-null here, since equals is called on it.
            this.activity.currentMusicUrl = ((FenrofenMusic) musicList2.get(0)).getMusicUrl();
            Iterator it = musicList2.iterator();
            boolean matched = false;
            // Scans for the first entry whose URL equals the reported one; only a match copies the
            // reported isPlaying.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FenrofenMusic musicModeBean2 = (FenrofenMusic) it.next();
                String url = currentMusicUrl;
                if ((url.equals(musicModeBean2.getMusicUrl()))) {
                    this.activity.currentMusicUrl = musicModeBean2.getMusicUrl();
                    this.activity.isPlaying = isPlaying;
                    matched = true;
                    break;
                }
            }
            // No entry matches the reported URL: treat as not playing.
            if (!matched) {
                if ((isPlaying)) {
                    this.activity.isPlaying = false;
                } else {
                    this.activity.isPlaying = isPlaying;
                }
            }
        }
        // pendingUrl is cleared and message 65537 carries statusList1 whether or not a match was
        // found; updateTask is then rescheduled, so a successful read also leads to the next poll
        // 2 seconds later.
        this.activity.pendingUrl = "";
        Message message = Message.obtain();
        message.what = 65537;
        message.obj = statusList1;
        Handler musicHandler = this.activity.messageHandler;
        if (musicHandler != null) {
            musicHandler.sendMessage(message);
        }
        Handler uiHandler = this.activity.uiHandler;
        if (uiHandler != null) {
            uiHandler.postDelayed(this.activity.updateTask, 2000);
        }
    }

    @Override
    public void onIndexClick(int pos) {
        // Adapter positions start at 0 while selectedType starts at 1, so tapping position 2
        // selects type 3. selectedType is set before filterMusicByType runs, and musicAdapter is
        // refreshed only after filtering.
        this.activity.typeListAdapter.selectedPosition = pos;
        this.activity.typeListAdapter.notifyDataSetChanged();
        this.activity.selectedType = pos + 1;
        this.activity.filterMusicByType();
        this.activity.musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSdCard(SDCardInfo sdCardInfo) {
        Handler handler = this.activity.messageHandler;

        // sdStatus is updated only when a handler exists and the activity is still live; otherwise
        // the SD card result is dropped.
        if (handler != null && !this.activity.isFinishingOrDestroyed()) {
            this.activity.sdStatus = sdCardInfo.getSdStatus();
            Message obtain = Message.obtain();
            obtain.what = 65545;
            obtain.obj = this.activity.sdStatus;
            this.activity.messageHandler.sendMessage(obtain);
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (this.kind) {
            // Kind 0 sends the empty message 65542 and ignores str.
            case 0: {
                Handler handler = this.activity.messageHandler;

                if (handler != null) {
                    handler.sendEmptyMessage(65542);
                }
                break;
            }
            // Kinds 1 and 2 take the same path, sending str as the object of message 65538.
            case 1: {
                Message message = Message.obtain();
                message.obj = str;
                message.what = 65538;
                Handler handler = this.activity.messageHandler;

                if (handler != null) {
                    handler.sendMessage(message);
                    return;
                }
                break;
            }
            case 2: {
                Message message = Message.obtain();
                message.obj = str;
                message.what = 65538;
                Handler handler = this.activity.messageHandler;

                if (handler != null) {
                    handler.sendMessage(message);
                    return;
                }
                break;
            }
            // Like kinds 1 and 2, this branch sends only when messageHandler is set.
            default: {
                Message message = Message.obtain();
                message.what = 65541;
                message.obj = str;
                Handler handler = this.activity.messageHandler;

                if (handler != null) {
                    handler.sendMessage(message);
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess() {
        final Activity activity = this.activity;
        if (!activity.isDestroyed()) {
            activity.isFinishing();
        }
    }

}
