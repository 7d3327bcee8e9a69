/*
 * Handles messages on the pet food fragment's handler by reading and writing the fragment's fields
 * directly. Code 1001 renames built-in voice mails and pushes the list to the adapter. Code 1002
 * clears the playing state that the index click listener sets, and that listener posts 1002 after
 * starting playback. Code 1003 and any other code do nothing. False is always returned, so Handler
 * still passes the message on to its own handleMessage.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter;

import app.util.CommonUtils2;

import java.util.List;

public final class PetFoodHandlerCallback implements Handler.Callback {
    public final PetFoodFragment fragment;

    public PetFoodHandlerCallback(PetFoodFragment petFoodFragment) {
        this.fragment = petFoodFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        PetFoodFragment fragment = this.fragment;
        switch (what) {
            case 1001:
                {
                    List voiceMails = fragment.voiceMails;
                    // A null or empty list skips both the renaming and the adapter update, so the
                    // adapter keeps what it showed before.
                    if (voiceMails != null && voiceMails.size() > 0) {
                        // Built-in entries that cannot be deleted get their default name
                        for (int i = 0; i < fragment.voiceMails.size(); i++) {
                            VoicePetMailInfo.VoiceMailsDTO dto = (VoicePetMailInfo.VoiceMailsDTO) fragment.voiceMails.get(i);
                            // Only entries whose canNotDelete is exactly "1" are renamed, and the
                            // name is chosen from the list index i together with
                            // defaultNameSource.
                            if (!TextUtils.isEmpty(dto.getCanNotDelete()) && dto.getCanNotDelete().equals("1")) {
                                dto.setName(CommonUtils2.getAudioName(fragment.getContext(), fragment.defaultNameSource, i));
                            }
                        }
                        VoiceMailAdapter adapter = fragment.voiceMailAdapter;
                        // Both the adapter and the recyclerView must be set. Without them the
                        // renaming still takes effect on the beans, but the screen is not updated.
                        if (adapter != null && fragment.recyclerView != null) {
                            adapter.setData(-1, fragment.voiceMails);
                        }
                    }
                    break;
                }
            case 1002:
                {
                    VoiceMailAdapter adapter = fragment.voiceMailAdapter;
                    if (adapter != null && fragment.recyclerView != null) {
                        // isPlaying is cleared only when the adapter and recyclerView exist;
                        // otherwise it stays true and later index taps keep returning early.
                        fragment.isPlaying = false;
                        adapter.setPlaying(-1, false);
                    }
                    break;
                }
            case 1003:
                break;
            default:
                break;
        }
        return false;
    }
}
