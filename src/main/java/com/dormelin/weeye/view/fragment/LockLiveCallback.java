/*
 * Acts as a shared callback for a lock live screen: mode selects the failure behaviour, and the
 * other methods forward results straight into the fragment. A loaded sound list is stored on the
 * fragment and announced to its UI handler with message 1001. A tapped row starts playback of that
 * entry and schedules message 1002 ten seconds later. Lock-control data is saved on the presenter
 * before the status is bound.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;

import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.VoiceMailInfo;

import java.util.ArrayList;

import app.callback.device.AlarmListCallback;
import app.callback.device.LockControlCallback;
import app.ui.adapter.OnIndexClickListener;
import app.util.ToastLogUploader;

import com.dormelin.weeye.view.adapter.VoiceMailAdapter3;

public final class LockLiveCallback implements AlarmListCallback, LockControlCallback, OnIndexClickListener {
    public final int mode;
    public final LockLiveFragment fragment;

    public LockLiveCallback(LockLiveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The progress dialog closes in every case, but the list is kept only while the fragment is
     * added and its handler exists, so an answer arriving after teardown is dropped.
     */
    @Override
    public void onList(ArrayList list) {
        LockLiveFragment frag = this.fragment;
        frag.stopProgressDialog();
        Handler handler = frag.uiHandler;
        if (handler != null && frag.isAdded()) {
            frag.petSounds = list;
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Mode 0 only closes the progress dialog; every other mode shows the message through
        // ToastLogUploader and leaves the dialog alone.
        switch (mode) {
            default: {
                ToastLogUploader.getInstance().sendToastMessage(0, msg);
                break;
            }
            case 0: {
                fragment.stopProgressDialog();
                break;
            }
        }
    }

    @Override
    public void onIndexClick(int index) {
        LockLiveFragment frag = fragment;
        // While soundListLoaded is true, taps are ignored; the first accepted tap sets it before
        // playback starts.
        if (frag.soundListLoaded) {
            return;
        }
        frag.soundListLoaded = true;
        VoiceMailAdapter3 adapter = frag.petSoundAdapter;
        adapter.selectedPosition = index;
        adapter.playing = true;
        adapter.notifyDataSetChanged();

        Object soundInfo = frag.petSounds.get(index);
        frag.presenter.playVoiceMail((VoiceMailInfo) soundInfo);

        // Message 1002 is posted 10000 ms after playback is requested.
        frag.uiHandler.sendEmptyMessageDelayed(1002, 10000L);
    }

    @Override
    public void onLockControl(LockControlInfo controlInfo) {
        // A null info is ignored, so the presenter keeps its previous lockControlInfo.
        if (controlInfo == null) {
            return;
        }
        LockLiveFragment frag = fragment;
        frag.presenter.lockControlInfo = controlInfo;
        frag.bindLockStatus(controlInfo);
    }
}
