package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;
import app.util.ChoiceDialogListener;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;
import com.fenrofen.sdk.FenrofenSmartSdk;
import app.callback11.AppConfig2;
import app.fenrofen.http.StringResponseHandler;
import app.callback11.UserRequestManager;
import httpcallback.HttpResponseCallback;
import http.HttpRequest;
import com.fenrofen.sdk.http.RequestParams;
import sign.RequestSigner;
import app.text2.MiscUtils;
import app.devicesetup.adapter.CommonHelper;

/**
 * The mode of {@code VoiceRemoveCallback} (src/main/java) that no file of the program constructs:
 * 0, a soothing track's removal (DeviceManager has no deleteSoothingMusic); kept here, outside the
 * build. Same fields and mode switch as the class in src/main/java.
 */
public final class VoiceRemoveCallback {
    public final int mode;
    public final MusicSoothingActivity activity;
    public final String voiceId;

    public VoiceRemoveCallback(MusicSoothingActivity activity, String str, int i) {
        this.mode = i;
        this.activity = activity;
        this.voiceId = str;
    }

    public final void onChoice(DialogInterface dialogInterface, String[] strArr) {
        int i = this.mode;
        String str = this.voiceId;
        MusicSoothingActivity musicSoothingActivity = this.activity;
        switch (i) {
            case 0:
                int playMode = MusicSoothingActivity.DEFAULT_PLAY_MODE;
                dialogInterface.dismiss();
                musicSoothingActivity.setLoadingVisible(true);
                DeviceManager.getInstance().deleteSoothingMusic(str, new DeleteMusicCallback(musicSoothingActivity, str));
                return;
        }
    }
}
