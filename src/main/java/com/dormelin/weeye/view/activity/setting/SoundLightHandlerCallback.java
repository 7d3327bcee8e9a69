/*
 * Runs on the handler of SoundLightAlarmDingActivity and turns numbered messages into UI and state
 * changes there. Message 1001 works on the activity's voiceList: it fills the adapter, picks the
 * selected entry, starts downloads for sounds without a local pcm file and updates the record
 * button. The other codes close the loading state after a select, save or delete, advance the
 * recording countdown, finish a recording, reset the playing mark or remove a deleted entry. Every
 * path returns false, which leaves the Handler free to run its own handleMessage too.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.util.StorageManager;
import app.callback11.DeviceManager;
import app.text2.MiscUtils;

import java.util.List;

public final class SoundLightHandlerCallback implements Handler.Callback 
{
    public final SoundLightAlarmDingActivity activity;

    public SoundLightHandlerCallback(SoundLightAlarmDingActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) 
    {
        int what = msg.what;
        SoundLightAlarmDingActivity a = activity;
        switch (what) 
        {
            case 1001:
            {
                List voiceList = a.voiceList;
                // A null or empty list skips everything, the record button update included.
                if (voiceList != null && voiceList.size() > 0) 
                {
                    a.soundAdapter.listType = a.cameraInfo.getDevTypeID();
                    VoiceMailAdapter adapter = a.soundAdapter;
                    adapter.items = a.voiceList;
                    adapter.notifyDataSetChanged();
                    // -1 means nothing is selected yet, so a selection that already exists
                    // survives repeated 1001 messages.
                    if (a.selectedIndex == -1) 
                    {
                        if (TextUtils.isEmpty(DeviceManager.getInstance().deviceParams.getAlarmSoundLightSetting()))
                        {
                            a.selectedIndex = 0;
                            a.soundAdapter.setCheckedPosition(0);
                        } else 
                        {
                            // Each entry whose base URL is a prefix of the saved setting is
                            // marked, so when several match the last one wins. With no match the
                            // index stays -1.
                            for (int i = 0; i < a.voiceList.size(); ++i)
                            {
                                String alarmSoundLightSetting = DeviceManager.getInstance().deviceParams
                                        .getAlarmSoundLightSetting();
                                String url = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getUrl();
                                String signedUrl = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i))
                                        .getSignedUrl();
                                if (!TextUtils.isEmpty(signedUrl)) {
                                    // compare without the query part of the signed URL
                                    url = signedUrl.split("\\?")[0];
                                }

                                if (alarmSoundLightSetting.startsWith(url))
                                {
                                    a.selectedIndex = i;
                                    a.soundAdapter.setCheckedPosition(i);
                                }
                            }
                        }
                    }

                    for (int i = 0; i < a.voiceList.size(); ++i)
                    {
                        String url = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getUrl();
                        // The local path is the voice alarm directory plus the name getFileName
                        // gives for the URL, with every "wav" replaced by "pcm"; for example
                        // dir/ring.wav becomes dir/ring.pcm.
                        String pcmPath = MiscUtils.newBuilderPair(StorageManager.getInstance().getVoiceAlarmMailDir(), "/")
                                .append(SoundLightAlarmDingActivity.getFileName(url)).toString()
                                .replace("wav", "pcm");
                        // A download starts only when OooO00o_2.OooOo returns false for this pcm
                        // path.
                        if (!OooO00o_2.OooOo(pcmPath)) 
                        {
                            String downloadUrl;
                            // Entries whose canNotDelete is "1" are fetched by their plain URL and
                            // all others by the signed URL. In both cases the file name comes from
                            // the plain URL.
                            if (!TextUtils.isEmpty(((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getCanNotDelete())
                                    && ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getCanNotDelete().equals("1"))
                            {
                                downloadUrl = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getUrl();
                            } else
                            {
                                downloadUrl = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getSignedUrl();
                            }

                            OooO0o_2.OooOoOO("handle url = ", downloadUrl, a.TAG);

                            String fileUrl = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getUrl();
                            String cachePath = StorageManager.getInstance().getVoiceAlarmMailDir();
                            String fileName = SoundLightAlarmDingActivity.getFileName(fileUrl);
                            // Each missing file gets its own download, and each reports to a new
                            // SoundAlarmDingCallback for the activity.
                            DeviceManager.getInstance().downloadFile(downloadUrl, cachePath, fileName,
                                    new SoundAlarmDingCallback(a));
                        }
                    }

                    // Recording stays enabled only while the list holds fewer entries than
                    // recordMinSeconds; for example 3 entries against 5 keep it on.
                    a.recordEnabled = a.voiceList.size() < a.recordMinSeconds;
                    a.updateRecordButton();
                    // When recording is off, the countdown is reset and hidden along with the time
                    // text; 8 is View.GONE.
                    if (!a.recordEnabled) 
                    {
                        a.countdownProgress.setProgress(0);
                        a.countdownProgress.setVisibility(8);
                        a.recordTime.setVisibility(8);
                        return false;
                    }
                }

                return false;
            }
            // 1002 commits pendingIndex, set when a sound is tapped, as the selection. 1003
            // instead moves the checked mark back to the last committed selection.
            case 1002:
                a.dismissLoading();
                a.selectedIndex = a.pendingIndex;
                return false;
            case 1003:
                a.dismissLoading();
                a.soundAdapter.setCheckedPosition(a.selectedIndex);
                return false;
            case 1005:
            {
                // retryCount serves as countdown progress at ten steps per second, to match the
                // maximum of recordMaxSeconds times 10.
                int progress = a.retryCount;
                a.countdownProgress.setMax(a.recordMaxSeconds * 10);
                a.countdownProgress.setProgress(progress);
                a.recordTime.setVisibility(View.VISIBLE);
                
                // Below 10 shows 00:00, 10 to 99 pads one digit (45 gives 00:04), and 100 to 599
                // shows two digits (250 gives 00:25). 600 or more leaves the text unchanged.
                if (progress < 10) 
                {
                    a.recordTime.setText("00:00");
                    break;
                }

                if (progress >= 100 && progress < 600) 
                {
                    a.recordTime.setText("00:" + progress / 10);
                    break;
                }

                if (progress >= 10 && progress < 100) 
                {
                    a.recordTime.setText("00:0" + progress / 10);
                    break;
                }

                break;
            }
            // 1007 finishes recording with 0 and true; 1008 passes the Integer in msg.obj with
            // false.
            case 1007:
                a.onRecordFinished(0, true);
                break;
            case 1008:
                a.onRecordFinished((Integer) msg.obj, false);
                break;
            case 1011:
                a.recordEnabled = a.voiceList.size() < a.recordMinSeconds;
                a.dismissLoading();
                a.showToast(R.string.save_success);
                a.updateRecordButton();
                break;
            case 1012:
                a.dismissLoading();
                a.showToast(R.string.toast_fail);
                break;
            case 1013:
            {
                // The adapter takes the current playingIndex before the activity's copy is reset
                // to -1. Swapping the two lines would always hand the adapter -1.
                VoiceMailAdapter adapter = a.soundAdapter;
                adapter.playingPosition = a.playingIndex;
                adapter.notifyDataSetChanged();
                a.playingIndex = -1;
                break;
            }
                
            case 2003:
            {
                String id = (String) msg.obj;
                // msg.obj carries the id of the deleted entry. The loop breaks right after the
                // removal, because continuing the for-each over the changed list would throw
                // ConcurrentModificationException.
                for (VoicePetMailInfo.VoiceMailsDTO item : (List<VoicePetMailInfo.VoiceMailsDTO>) a.voiceList) 
                {
                    if (!id.equals(item.getId())) 
                    {
                        continue;
                    }

                    a.voiceList.remove(item);
                    VoiceMailAdapter adapter = a.soundAdapter;
                    adapter.items = a.voiceList;
                    adapter.notifyDataSetChanged();

                    // The selection is recomputed on the shorter list by plain URL prefix, so
                    // indexes after the removed entry shift down by one. Without a match the old
                    // selectedIndex stays, and the steps after the loop run even if no entry had
                    // the id.
                    for (int i = 0; i < a.voiceList.size(); ++i) 
                    {
                        if (DeviceManager.getInstance().deviceParams.getAlarmSoundLightSetting()
                                .startsWith(((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(i)).getUrl())) 
                        {
                            a.selectedIndex = i;
                            a.soundAdapter.setCheckedPosition(i);
                        }
                    }
                    break;
                }

                a.recordEnabled = a.voiceList.size() < a.recordMinSeconds;
                a.dismissLoading();
                a.showToast(R.string.toast_delete_success);
                a.updateRecordButton();
                break;
            }

            case 2004:
                a.dismissLoading();
                a.showToast(R.string.toast_fail);
                break;
        }

        return false;
    }
}
