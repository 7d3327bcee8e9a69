/*
 * Handles the results of music, status, share and removal requests for one camera on a
 * DeviceHomeViewModel, branching on kind. A successful string result chains a follow-up request.
 * Kinds 0 and 1 fetch settings with a new kind 2 callback. Kind 3 and every other kind send a
 * device info request with a kind 5 callback, and kind 3 also marks currentTag and posts a delayed
 * handler message. Status lists are merged into the model's cached music. Kind 2 matches by music
 * ID against the cached music list; other kinds match by URL in the per-device baby music list.
 * Results reach observers through musicMap with friendData, alarmStatusData or shareData. The
 * no-argument onSuccess publishes TRUE on shareData and clears stored preferences for the device.
 */
package com.dormelin.weeye.view.fragment;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.ListUpdateData;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenMusic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback.device.StringCallback;
import app.callback.device.StringBoolListCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.VersionCallback;
import app.core.AppContext;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;

public final class DeviceMusicCallback implements StringCallback, StringBoolListCallback, CompleteCallback, VersionCallback {
    /**
     * Set by the creator; this class itself creates only kinds 2 and 5 when it chains requests.
     */
    public final int kind;

    public final DeviceHomeViewModel presenter;
    public final CameraInfo info;
    public DeviceMusicCallback(DeviceHomeViewModel presenter, CameraInfo info, int arg) {
        this.kind=arg;
        this.presenter = presenter;
        this.info = info;
    }

    private final void logIgnored(String tag) {
    }



    @Override
    public void onCode(int errorCode) {
        // Publishes the camera on alarmStatusData for any code and any kind.
        this.presenter.alarmStatusData.setValue(this.info);
    }

    @Override
    public void onMessage(String message) {
        // Kind 2 drops the message; all other kinds log it.
        switch(this.kind) {
            case 2:
                return;
        }

        CommonHelper.sendConcat("--->获取歌曲状态失败：", message, "tag");
    }

    @Override
    public void onFailure(int status, String error) {
        switch (this.kind){
            case 6:
                // Kind 6 reports failure as FALSE on shareData; every other kind clears
                // alarmStatusData to null.
                this.presenter.shareData.setValue(Boolean.FALSE);
                return;
        }

        this.presenter.alarmStatusData.setValue(null);
    }

    @Override
    public void onStatusList(String musicList,boolean success,ArrayList data) {

        switch(this.kind){

            case 2:
                // Find the reported music by its ID and merge its state into the cached music list.
                Iterator iterator = data.iterator();

                FenrofenMusic resultMusic;

                // The outer loop makes one pass: the iterator runs until a music ID equals
                // musicList, and the block then always returns, so resultMusic is the first match
                // or null.
                while(true) {
                    if (iterator.hasNext()) {
                        FenrofenMusic candidate = (FenrofenMusic)iterator.next();
                        if (!candidate.getMusicID().equals(musicList)) {
                            continue;
                        }

                        resultMusic = candidate;
                    } else {
                        resultMusic = null;
                    }

                    DeviceHomeViewModel homeViewModel = this.presenter;
                    ListUpdateData playingList = (ListUpdateData)homeViewModel.loadingData.getValue();
                    List playCloudBackLight;
                    if (playingList != null) {
                        playCloudBackLight = playingList.getMusicList();
                    } else {
                        playCloudBackLight = null;
                    }

                    // Nothing is merged or published unless a match exists and the cached list is
                    // non-empty.
                    if (resultMusic != null && playCloudBackLight != null && playCloudBackLight.size() != 0) {

                        for(Object obj:playCloudBackLight){
                            FenrofenMusic  item = (FenrofenMusic)obj;

                            // Each cached entry with the same ID takes the download percent and
                            // playing state, and the result takes the cached name back.
                            if (item.getMusicID().equals(resultMusic.getMusicID())) {
                                item.setDownloadPercent(resultMusic.getDownloadPercent());
                                item.setPlaying(resultMusic.isPlaying());
                                resultMusic.setMusicName(item.getMusicName());
                            }
                        }

                        // The merged music is stored per device ID, and friendData then emits that
                        // ID to signal the change.
                        homeViewModel.musicMap.put(this.info.getDeviceID(), resultMusic);
                        homeViewModel.friendData.setValue(this.info.getDeviceID());
                    }

                    return;
                }
        }

        // Find the reported music by its URL in the device's baby music list.
        CameraInfo cameraInfo = this.info;
        DeviceHomeViewModel homeViewModel = this.presenter;
        // Clears the tag that kind 3 sets in onSuccess, but only on success and only for this
        // device.
        if (success && TextUtils.equals(homeViewModel.currentTag, cameraInfo.getDeviceID())) {
            homeViewModel.currentTag = "";
        }

        ListUpdateData updateData = (ListUpdateData)homeViewModel.loadingData.getValue();
        List babyMusicList = new ArrayList();
        if (updateData != null) {
            // The map lookup replaces the empty default and may return null when the device has no
            // entry.
            babyMusicList = (List)updateData.getBabyMusicMap().get(cameraInfo.getDeviceID());
        }

        FenrofenMusic playingMusic = null;
        if (babyMusicList != null) {
            Iterator iterator = babyMusicList.iterator();
            while (iterator.hasNext()) {
                FenrofenMusic candidate = (FenrofenMusic)iterator.next();
                if (candidate.getMusicUrl().equals(musicList)) {
                    playingMusic = candidate;
                    break;
                }
            }
        }

        // A URL match gets playing = success; with no match, the first entry is used unchanged.
        // Example: with list [A, B], B's URL and success true publish B marked playing; an unknown
        // URL publishes A as it is.
        if (playingMusic == null) {
            playingMusic = babyMusicList == null || babyMusicList.isEmpty() ? null : (FenrofenMusic)babyMusicList.get(0);
        } else {
            playingMusic.setPlaying(success);
        }

        // Each guard returns without publishing; with a null or empty list nothing reaches
        // musicMap.
        if (playingMusic == null) {
            return;
        }

        if (babyMusicList == null) {
            return;
        }

        if (babyMusicList.isEmpty()) {
            return;
        }

        homeViewModel.musicMap.put(cameraInfo.getDeviceID(), playingMusic);
        homeViewModel.friendData.setValue(cameraInfo.getDeviceID());
    }

    @Override
    public void onSuccess(String message) {

        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 do the same thing: the settings result goes to a kind 2 callback,
                // which takes the match-by-ID branch of onStatusList.
                app.callback11.DeviceManager.getInstance().getDeviceSetting(this.info, new DeviceMusicCallback(this.presenter, this.info, 2));
                return;

            case 1:
                app.callback11.DeviceManager.getInstance().getDeviceSetting(this.info, new DeviceMusicCallback(this.presenter, this.info, 2));
                return;

            case 3:
                CameraInfo cameraInfo = this.info;
                // The tag is set before the request, so a successful status for this device can
                // clear it.
                this.presenter.currentTag = cameraInfo.getDeviceID();
                app.callback11.DeviceManager.getInstance().sendDeviceInfoRequest(cameraInfo,  new DeviceMusicCallback(this.presenter, cameraInfo, 5));
                // Posts message 1001 with the camera as obj, to be handled 3000 ms later.
                this.presenter.mainHandler.sendMessageDelayed(Message.obtain(this.presenter.mainHandler, 1001, cameraInfo), 3000L);
                return;
        }

      // Every kind other than 0, 1 and 3 sends the info request without setting the tag or posting
      // the delayed message.
      app.callback11.DeviceManager.getInstance().sendDeviceInfoRequest(this.info,  new DeviceMusicCallback( this.presenter, this.info, 5));

    }


    @Override
    public void onSuccess() {


        this.presenter.shareData.setValue(Boolean.TRUE);

        // Needs AppContext.currentActivity to be non-null; mode 0 is MODE_PRIVATE.
        SharedPreferences videoTypePrefs =  AppContext.currentActivity.getSharedPreferences("videoType_Preference", 0);
        SharedPreferences.Editor editor = videoTypePrefs.edit();
        // Both keys are the camera key plus a suffix, "extend" and "extend_playback".
        editor.remove(CommonUtils2.getCameraKey(this.info) + "extend").apply();
        videoTypePrefs.edit().remove(CommonUtils2.getCameraKey(this.info) + "extend_playback").apply();
        AppContext.currentActivity.getSharedPreferences("SOUNDINFOS", 0).edit().remove(this.info.getSnNum()).apply();
        PreferenceStore.removeKey(PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY + this.info.getDeviceID());
        PreferenceStore.removeKey(CommonUtils2.prefixWithUserId(this.info.getDeviceID()) + "showFreeFlowDialog");
        // Saves timestamp 0 under the user-prefixed key instead of removing the key.
        PreferenceStore.saveTimestamp(0L, CommonUtils2.prefixWithUserId("deviceValueStatus"));
        PreferenceStore.removeKey("DEVICE_4G_NO_SIGNAL" + this.info.getSnNum());
        CommonUtils2.removeFirmwareCache(info.getSnNum());
        // Resets the service bind info to an empty string and the need-bind value to 0.
        CommonUtils2.saveServiceBindInfo("");
        CommonUtils2.setNeedBindToService(0L);
    }




}
