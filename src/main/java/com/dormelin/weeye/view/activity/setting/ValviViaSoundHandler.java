/*
 * Drives ValviViaSoundActivity's sound list and recording UI from handler message codes. Code 1001
 * refreshes the list, restores the selection from the saved sound path, starts downloads and
 * rechecks the recording limit. The other codes close loading after save, select, delete or
 * failure results, move the countdown bar and time text during recording, and sync the adapter's
 * playing position. handleMessage returns false for every code, handled or not.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter6;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import app.callback11.DeviceManager;
import app.text2.MiscUtils;
import app.util.StorageManager;

import java.util.List;
import java.util.Objects;

public final class ValviViaSoundHandler implements Handler.Callback {
    public final ValviViaSoundActivity activity;

    public ValviViaSoundHandler(ValviViaSoundActivity valviViaSoundActivity) {
        this.activity = valviViaSoundActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // maxRecordSeconds is used as a count limit. Each isRecording assignment compares the list
        // size against it, so with a limit of 5 and 5 items, recording is turned off.
        int maxSoundCount = this.activity.maxRecordSeconds;
        int i3 = message.what;
        ValviViaSoundActivity valviViaSoundActivity = this.activity;
        switch (i3) {
            case 1001:
                // A null or empty list skips all refresh work, including the isRecording update and
                // the downloads.
                if (valviViaSoundActivity.soundItems != null && valviViaSoundActivity.soundItems.size() > 0) {
                    int i4 = 0;
                    while (true) {
                        if (i4 >= valviViaSoundActivity.soundItems.size()) {
                            break;
                        }
                        VoicePetMailInfo.VoiceMailsDTO voiceMailsDTO = (VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i4);
                        if (!TextUtils.isEmpty(((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i4)).getCanNotDelete())) {
                            if (voiceMailsDTO.getCanNotDelete().equals("1")) {
                                // Entries marked canNotDelete "1" take their display name from
                                // CommonUtils2.getAudioName by list position i4, replacing any
                                // name they already had.
                                voiceMailsDTO.setName(CommonUtils2.getAudioName(valviViaSoundActivity, valviViaSoundActivity.cameraInfo, i4));
                            }
                        }
                        i4++;
                    }
                    // The adapter receives the activity's list reference itself, not a copy, so
                    // both share one list.
                    valviViaSoundActivity.soundAdapter.items = valviViaSoundActivity.soundItems;
                    valviViaSoundActivity.soundAdapter.notifyDataSetChanged();
                    // The selection is restored only when nothing is selected yet (-1). An empty
                    // saved path selects item 0; otherwise the item whose url equals the path is
                    // selected.
                    if (valviViaSoundActivity.selectedIndex == -1) {
                        if (TextUtils.isEmpty(valviViaSoundActivity.getSoundPath())) {
                            valviViaSoundActivity.selectedIndex = 0;
                            VoiceMailAdapter6 soundAdapter = valviViaSoundActivity.soundAdapter;
                            soundAdapter.selectedPosition = 0;
                            soundAdapter.notifyDataSetChanged();
                        } else {
                            // The loop does not stop at the first match, so if urls repeat, the
                            // last match wins. If nothing matches, selectedIndex stays -1.
                            for (int i5 = 0; i5 < valviViaSoundActivity.soundItems.size(); i5++) {
                                if (Objects.equals(valviViaSoundActivity.getSoundPath(), ((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i5)).getUrl())) {
                                    valviViaSoundActivity.selectedIndex = i5;
                                    VoiceMailAdapter6 soundAdapter2 = valviViaSoundActivity.soundAdapter;
                                    soundAdapter2.selectedPosition = i5;
                                    soundAdapter2.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    int i6 = 0;
                    while (true) {
                        if (i6 >= valviViaSoundActivity.soundItems.size()) {
                            break;
                        }
                        String url = ((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i6)).getUrl();
                        // Only download sounds whose converted pcm file is not cached yet
                        if (!OooO00o_2.OooOo(MiscUtils.newBuilderPair(StorageManager.getInstance().getVoicePetMailDir(), "/").append(ValviViaSoundActivity.fileNameOf(url)).toString().replace("wav", "pcm"))) {
                            // Entries flagged canNotDelete "1" download from their plain url and
                            // all others from signedUrl. The local file name always comes from
                            // url.
                            String signedUrl = (TextUtils.isEmpty(((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i6)).getCanNotDelete()) || !((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i6)).getCanNotDelete().equals("1")) ? ((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i6)).getSignedUrl() : ((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i6)).getUrl();
                            String url2 = ((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i6)).getUrl();
                            String recordFolder = StorageManager.getInstance().getVoicePetMailDir();
                            String fileNameOf = ValviViaSoundActivity.fileNameOf(url2);
                            // Each download gets its own ValviViaSoundCallbacks bound to the
                            // activity. Downloads start inside this loop and are not awaited
                            // before the limit check below.
                            DeviceManager.getInstance().downloadFile(signedUrl, recordFolder, fileNameOf, new ValviViaSoundCallbacks(valviViaSoundActivity));
                        }
                        i6++;
                    }
                    // Recording stays allowed only while the list is shorter than the limit. At
                    // the limit, the countdown bar is reset to 0 and both it and the time text are
                    // hidden (8 is GONE).
                    valviViaSoundActivity.isRecording = valviViaSoundActivity.soundItems.size() < maxSoundCount;
                    valviViaSoundActivity.updateRecordButton();
                    if (!valviViaSoundActivity.isRecording) {
                        valviViaSoundActivity.countdownBar.setProgress(0);
                        valviViaSoundActivity.countdownBar.setVisibility(8);
                        valviViaSoundActivity.recordTimeText.setVisibility(8);
                        break;
                    }
                }
                break;
            case 1002:
                valviViaSoundActivity.dismissLoading();
                // 1002 commits pendingIndex as the selection. 1003 instead pushes the current
                // selectedIndex back into the adapter's highlight.
                valviViaSoundActivity.selectedIndex = valviViaSoundActivity.pendingIndex;
                break;
            case 1003: {
                valviViaSoundActivity.dismissLoading();
                VoiceMailAdapter6 soundAdapter3 = valviViaSoundActivity.soundAdapter;
                soundAdapter3.selectedPosition = valviViaSoundActivity.selectedIndex;
                soundAdapter3.notifyDataSetChanged();
                break;
            }
            case 1011:
                // After a save, the limit is rechecked against the current list size before the
                // record button is redrawn.
                valviViaSoundActivity.isRecording = valviViaSoundActivity.soundItems.size() < maxSoundCount;
                valviViaSoundActivity.dismissLoading();
                valviViaSoundActivity.showToast(R.string.save_success);
                valviViaSoundActivity.updateRecordButton();
                break;
            default:
                return false;
            case 1005: {
                // The time text shows recordSeconds divided by 10. Below 10 it shows "00:00"; 10
                // to 99 gives "00:0" plus one digit (45 gives "00:04"); 100 to 599 gives "00:"
                // plus two digits (250 gives "00:25"). At 600 or more the text is left unchanged
                // while the bar still updates.
                int i7 = valviViaSoundActivity.recordSeconds;
                valviViaSoundActivity.countdownBar.setProgress(i7);
                valviViaSoundActivity.recordTimeText.setVisibility(0);
                if (i7 >= 10) {
                    if (i7 >= 100) {
                        if (i7 < 600) {
                            valviViaSoundActivity.recordTimeText.setText("00:" + (i7 / 10));
                            break;
                        }
                    } else {
                        valviViaSoundActivity.recordTimeText.setText("00:0" + (i7 / 10));
                        break;
                    }
                } else {
                    valviViaSoundActivity.recordTimeText.setText("00:00");
                    break;
                }
                break;
            }
            case 1007:
                valviViaSoundActivity.onRecordFailed(0, true);
                break;
            case 1008:
                // 1008 expects message.obj to be an Integer, which goes to onRecordFailed with
                // false; 1007 passes 0 and true.
                valviViaSoundActivity.onRecordFailed(((Integer) message.obj).intValue(), false);
                break;
            case 1012:
                valviViaSoundActivity.dismissLoading();
                valviViaSoundActivity.showToast(R.string.toast_fail);
                // Both 1012 and 2004 close loading and show the generic failure toast.
                break;
            case 2003: {
                // 2003 carries the deleted sound's id in message.obj as a String.
                String id = (String) message.obj;
                for (VoicePetMailInfo.VoiceMailsDTO voiceMailsDTO : (List<VoicePetMailInfo.VoiceMailsDTO>) valviViaSoundActivity.soundItems) {
                    if (!id.equals(voiceMailsDTO.getId())) {
                        continue;
                    }
                    // The removal happens inside a for-each over the same list. The break right
                    // after the first match keeps the loop from advancing over the changed list.
                    valviViaSoundActivity.soundItems.remove(voiceMailsDTO);
                    VoiceMailAdapter6 soundAdapter4 = valviViaSoundActivity.soundAdapter;
                    soundAdapter4.items = valviViaSoundActivity.soundItems;
                    soundAdapter4.notifyDataSetChanged();
                    // Indexes after the removed entry shift down by one, so the selection is found
                    // again by the saved sound path. If that path is gone, selectedIndex keeps its
                    // old value.
                    for (int i8 = 0; i8 < valviViaSoundActivity.soundItems.size(); i8++) {
                        if (Objects.equals(valviViaSoundActivity.getSoundPath(), ((VoicePetMailInfo.VoiceMailsDTO) valviViaSoundActivity.soundItems.get(i8)).getUrl())) {
                            valviViaSoundActivity.selectedIndex = i8;
                            VoiceMailAdapter6 soundAdapter5 = valviViaSoundActivity.soundAdapter;
                            soundAdapter5.selectedPosition = i8;
                            soundAdapter5.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                // This point is reached whether or not an id matched. A removal may bring the list
                // below the limit, so recording can become allowed again.
                valviViaSoundActivity.isRecording = valviViaSoundActivity.soundItems.size() < maxSoundCount;
                valviViaSoundActivity.dismissLoading();
                valviViaSoundActivity.showToast(R.string.toast_delete_success);
                valviViaSoundActivity.updateRecordButton();
                break;
            }
            case 1013: {
                ((Integer) message.obj).intValue();
                VoiceMailAdapter6 soundAdapter6 = valviViaSoundActivity.soundAdapter;
                // The adapter's playing marker moves to lastIndex, then lastIndex is reset to -1
                // for the next playback.
                soundAdapter6.playingPosition = valviViaSoundActivity.lastIndex;
                soundAdapter6.notifyDataSetChanged();
                valviViaSoundActivity.lastIndex = -1;
                break;
            }
            case 2004:
                valviViaSoundActivity.dismissLoading();
                valviViaSoundActivity.showToast(R.string.toast_fail);
                break;
        }
        return false;
    }
}
