/*
 * Handles voice-mail request results for ValviViaSoundActivity by sending messages to its
 * uiHandler, with the type given at construction picking the branch. On success, types 0 and 1
 * both send message 1002. Any other type parses the reply as VoicePetMailInfo, stores a non-empty
 * voice-mail list in soundItems and sends 1001. Every success branch first checks that uiHandler
 * is set and that the activity is not finishing or destroyed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.VoicePetMailInfo;

import app.callback.device.TextCallback;
import app.util.CommonUtils;

public final class ValviViaSoundCallback implements TextCallback {
    public final ValviViaSoundActivity activity;
    public final int type;

    public ValviViaSoundCallback(ValviViaSoundActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    private void handleError(int i, String str) {
    }

    private void handleStart(int i, String str) {
    }

    private void handleStop(int i, String str) {
    }

    @Override
    public final void onError(int i, String str) {
        // Errors are ignored for every request type
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.type) {
            case 0: {
                ValviViaSoundActivity activity = this.activity;
                if (activity.uiHandler != null && !activity.isFinishingOrDestroyed()) {
                    activity.uiHandler.sendEmptyMessage(1002);
                }
                return;
            }
            case 1: {
                ValviViaSoundActivity activity = this.activity;
                if (activity.uiHandler != null && !activity.isFinishingOrDestroyed()) {
                    activity.uiHandler.sendEmptyMessage(1002);
                }
                return;
            }
            default: {
                ValviViaSoundActivity activity2 = this.activity;
                // An empty reply, a parse that yields null, a null list or an empty list all leave
                // soundItems unchanged and send no message, so the screen keeps its previous list.
                if (activity2.uiHandler != null && !activity2.isFinishingOrDestroyed() && !TextUtils.isEmpty(str)) {
                    VoicePetMailInfo voicePetMailInfo = (VoicePetMailInfo) CommonUtils.fromJsonSafe(VoicePetMailInfo.class, str);
                    if (voicePetMailInfo != null && voicePetMailInfo.getVoiceMails() != null && voicePetMailInfo.getVoiceMails().size() > 0) {
                        // soundItems is assigned before 1001 is sent, so the new list is already
                        // in place when the message is handled.
                        activity2.soundItems = voicePetMailInfo.getVoiceMails();
                        activity2.uiHandler.sendEmptyMessage(1001);
                    }
                }
                return;
            }
        }
    }
}
