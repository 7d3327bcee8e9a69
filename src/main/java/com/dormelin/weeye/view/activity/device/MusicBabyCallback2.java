/*
 * Reports the result of setting a soothing-music URL. onSuccess(String) hands the URL to the
 * activity's handler as message 65541. onSuccess() marks, in the activity's music list, exactly
 * the entries whose URL equals it and refreshes the list. Errors only hide the loading indicator.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FenrofenMusic;

import app.callback.device.ResultCallback;
import app.callback.device.StringCallback;

public final class MusicBabyCallback2 implements StringCallback, ResultCallback {
    public final MusicBabyActivity activity;
    public final String soothingMusicUrl;

    public MusicBabyCallback2(MusicBabyActivity activity, String musicUrl) {
        this.activity = activity;
        this.soothingMusicUrl = musicUrl;
    }

    @Override
    public void onSuccess(String code) {
        MusicBabyActivity activity = this.activity;
        // With no handler on the activity the result is dropped silently.
        if (activity.messageHandler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 65541;
        message.obj = soothingMusicUrl;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onSuccess() {
        MusicBabyActivity activity = this.activity;
        // Nothing is touched once the activity is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.dismissLoading();
        activity.showToast(R.string.com_success_soothe_music);
        // Every entry is rewritten. Example: three entries whose second URL matches gives tags
        // false, true, false, which clears any earlier tag.
        for (int i = 0; i < activity.musicList.size(); i++) {
            ((FenrofenMusic) activity.musicList.get(i)).setSoothingMusicTag(
                    soothingMusicUrl.equals(((FenrofenMusic) activity.musicList.get(i)).getMusicUrl()));
        }
        // The list is filtered before the adapter is told its data changed.
        activity.filterMusicByType();
        activity.musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError2(int code, String msg) {
        this.activity.dismissLoading();
    }
}
