/*
 * One click listener shared by dialogs of several device screens. The type picks the branch, and
 * the stored activity is cast to the screen that branch expects, so a mismatched pairing fails
 * with ClassCastException. Type 0 turns on two-way audio, type 1 deletes one alarm message, type 2
 * validates a voice-mail name and uploads the recorded audio file, and every other type asks for
 * the overlay permission. Results of the device and server requests come back through the listener
 * objects each branch creates.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.VoiceBabyMailInfo;

import java.io.File;
import java.util.ArrayList;

import sign.RequestSigner;
import app.fenrofen.http.StringResponseHandler;
import app.callback11.DeviceManager;
import app.callback11.RequestCallback;
import com.fenrofen.sdk.FenrofenSmartSdk;
import app.callback11.UserRequestManager;
import http.UploadRequest;
import com.fenrofen.sdk.http.RequestParams;
import app.text2.MiscUtils;

public final class DeviceDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick, and so also decides which activity subclass activity must be.
     */
    public final int type;
    public final BaseActivity activity;

    public DeviceDialogClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                ZaldaVoActivity zaldaVoActivity = (ZaldaVoActivity) activity;
                dialog.dismiss();
                // The loading indicator is shown before the two requests; the listeners created
                // below receive their results.
                zaldaVoActivity.setLoadingVisible(true);
                // Turns on the device's microphone (listener mode 2) and then its speaker (mode 3);
                // the speaker request is sent without waiting for the microphone's result.
                DeviceManager.getInstance().setMicroPhone(zaldaVoActivity.arguments.previewManager, 1, new ZaldaVoActionListener(zaldaVoActivity, 2));
                DeviceManager.getInstance().setSpeaker(zaldaVoActivity.arguments.previewManager, 1, new ZaldaVoActionListener(zaldaVoActivity, 3));
                break;
            case 1:
                CloudShortVideoActivity cloudShortVideoActivity = (CloudShortVideoActivity) activity;
                dialog.dismiss();
                // Without camera info there is no device ID to delete against, so the branch only
                // reports failure.
                if (cloudShortVideoActivity.cloudModel.cameraInfo == null) {
                    cloudShortVideoActivity.showToast(R.string.toast_fail);
                } else if (!cloudShortVideoActivity.cloudModel.alarmMessage.isFromServer()) {
                    ArrayList<Long> messageIds = new ArrayList<>();
                    messageIds.add(cloudShortVideoActivity.cloudModel.alarmMessage.getMsgID());
                    cloudShortVideoActivity.cloudModel.showMessages(messageIds);
                } else {
                    cloudShortVideoActivity.setLoadingVisible(true);
                    ArrayList<Long> messageIdList = new ArrayList<>();
                    ArrayList<String> timeDateList = new ArrayList<>();
                    messageIdList.add(cloudShortVideoActivity.cloudModel.alarmMessage.getMsgID());
                    timeDateList.add(cloudShortVideoActivity.cloudModel.alarmMessage.getEventTime());
                    // Server events are deleted by event time, not by ID; the ID list travels with
                    // the listener (mode 3) that handles the result.
                    DeviceManager.getInstance().deleteEventsByIndex(String.valueOf(cloudShortVideoActivity.cloudModel.cameraInfo.getDeviceID()), timeDateList, new ActivityActionListener(cloudShortVideoActivity, messageIdList, 3));
                }
                break;
            case 2:
                //dialog的内部处理
                MusicSoothingActivity musicSoothingActivity = (MusicSoothingActivity) activity;
                EditText editText = (EditText) musicSoothingActivity.recordDialog.findViewById(R.id.message);
                String name = editText != null ? androidx.core.provider.OooO0o_2.OooO(editText) : null;
                // Validation runs in this order: empty name, then more than 15 characters, then a
                // name already in voiceList. Each failure shows its own toast and leaves onClick
                // without dismissing the dialog or uploading.
                if (TextUtils.isEmpty(name)) {
                    musicSoothingActivity.showToast(R.string.toast_null_content);
                } else if (name.length() > 15) {
                    musicSoothingActivity.showToast(R.string.toast_hostmsg_title_long);
                } else {
                    for (VoiceBabyMailInfo.VoiceMailsDTO voiceMailsDTO : musicSoothingActivity.voiceList) {
                        // The match is exact and case-sensitive because it uses String.equals.
                        if (name.equals(voiceMailsDTO.getVoiceName())) {
                            musicSoothingActivity.showToast(R.string.com_name_exist);
                            return;
                        }
                    }
                    dialog.dismiss();
                    // The player is released before the recorded file is uploaded.
                    musicSoothingActivity.cameraPlayer.release();
                    musicSoothingActivity.setLoadingVisible(true);
                    EditText editText2 = (EditText) musicSoothingActivity.recordDialog.findViewById(R.id.message);
                    musicSoothingActivity.voiceMailName = editText2 != null ? androidx.core.provider.OooO0o_2.OooO(editText2) : null;

                    // isReplace is true only when which is 1, and it is handed to
                    // VoiceMailCallback along with the upload result.
                    boolean isReplace = which == 1;
                    final File audioFile = new File(musicSoothingActivity.aacPath);
                    ArrayList<File> listFile = new ArrayList<>();
                    listFile.add(audioFile);
                    // If the recording at aacPath is missing, nothing is uploaded and message 1012
                    // is sent to the activity's handler instead.
                    if (audioFile.exists()) {
                        if (TextUtils.isEmpty(musicSoothingActivity.voiceMailName)) {
                            // This fallback makes a non-empty voiceName reach the request.
                            musicSoothingActivity.voiceMailName = "voiceMailName";
                        }
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        String deviceId = musicSoothingActivity.cameraInfo.getDeviceID();
                        String voiceName = musicSoothingActivity.voiceMailName;
                        VoiceMailCallback uploadCallback = new VoiceMailCallback(musicSoothingActivity, isReplace);
                        UserRequestManager requestManager = UserRequestManager.getInstance();
                        // The form fields are deviceID, voiceName, and soothingMusicTag set to
                        // false.
                        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceId);
                        params.put("voiceName", voiceName);
                        params.put("soothingMusicTag", "false");
                        StringBuilder logBuilder = androidx.core.provider.OooO0o_2.OooOOo(new StringBuilder("--->uploadBabyVoice: "),
                                FenrofenSmartSdk.apiServer, "/v1/app/baby/voice/upload", "UserRequestManager");
                        String url = MiscUtils.appendTwo(FenrofenSmartSdk.apiServer, "/v1/app/baby/voice/upload", logBuilder);
                        UploadRequest request = new UploadRequest(url);
                        request.requestType = 1;
                        request.tag = deviceManager;
                        // The headers are signed over the same path string used to build the URL.
                        request.headers(RequestSigner.signHeaders("/v1/app/baby/voice/upload"));
                        // The audio file is attached under the field name babyVoice.
                        request.addFiles("babyVoice", listFile);
                        request.params(params.build());
                        // The response reaches uploadCallback through a RequestCallback built with
                        // the request manager and code 23.
                        request.execute(new StringResponseHandler(new RequestCallback(requestManager, uploadCallback, 23)));
                    } else {
                        musicSoothingActivity.handler.sendEmptyMessage(1012);
                    }
                }
                break;
            // Every type other than 0 to 2 lands here and needs a IxneLixCallActivity.
            default:
                IxneLixCallActivity ixneLixCallActivity = (IxneLixCallActivity) activity;
                dialog.dismiss();
                // The settings screen opens only when overlay permission is missing, and its
                // result returns to the activity with request code 5. If the permission is already
                // granted, the dialog is just dismissed.
                if (!Settings.canDrawOverlays(ixneLixCallActivity)) {
                    //启动Activity让用户授权
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + ixneLixCallActivity.getPackageName()));
                    ixneLixCallActivity.startActivityForResult(intent, 5);
                }
                break;
        }
    }



}
