/*
 * Receives SDK results for BabyMrdaFragment's music list, song status, SD card and refresh
 * requests, and writes them into the fragment's fields and views. One class serves several
 * callback interfaces, and the mode given at construction picks the branch each callback runs.
 * Most branches first check isActivityGone and do nothing once the host activity is gone. A
 * song-status result and a song-status failure both post the fragment's taskRunnable on uiHandler
 * again after 2000 ms.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.ImageView;

import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.fenrofen.sdk.bean.SDCardInfo;

import java.util.ArrayList;

import app.callback.device.CameraListCallback;
import app.callback.device.RefreshCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StringBoolListCallback;
import app.callback.device.StringCallback;
import app.json.SafeJsonArray;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;

import org.json.JSONException;

// Device and music callbacks for BabyMrdaFragment; mode picks the request being answered.
public final class BabyMusicCallback implements CameraListCallback,
        StringCallback, RefreshCallback, StringBoolListCallback, SdCardCallback {
    /**
     * Picks the branch in each callback; the switches test 0-7 and 10, and any other value takes
     * the default branch.
     */
    public final int mode;
    public final BabyMrdaFragment fragment;

    public BabyMusicCallback(BabyMrdaFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onError2(int code, String message) {
        // Mode 4 leaves sdStatus unchanged on error; every other mode sets it to -2.
        switch (mode) {
            case 4:
                break;
            default:
                fragment.sdStatus = -2;
                break;
        }
    }

    @Override
    public void onList(ArrayList cameras) {
        switch (mode) {
            case 0:
                BabyMrdaFragment fragment0 = fragment;
                ArrayList<FenrofenMusic> fenrofenMusicArrayList = fragment0.musicList;
                if (!fragment0.isActivityGone()) {
                    // Each received item is set to 100 percent downloaded before it goes into
                    // musicList, so every entry in the list carries a full download percentage.
                    for (FenrofenMusic music : (ArrayList<FenrofenMusic>) cameras) {
                        music.setDownloadPercent(100);
                    }
                    // The list is replaced, not merged, so an empty result empties musicList and a
                    // repeated result does not duplicate entries.
                    fenrofenMusicArrayList.clear();
                    fenrofenMusicArrayList.addAll(cameras);
                    // 默认选中第一个
                    if (cameras.size() > 0 && fragment0.currentMusicKey == null) {
                        // The key chosen here is the music ID, and it is set only when no key
                        // exists yet, so a later list result keeps the current choice.
                        fragment0.currentMusicKey = ((FenrofenMusic) cameras.get(0)).getMusicID();
                        fragment0.tvMusic.setText(((FenrofenMusic) cameras.get(0)).getMusicName());
                    }
                    fragment0.updateMusicButtons();
                }
                break;
            default:
                // The default mode does the same replacement in one pass, but it never picks a
                // default song or touches tvMusic.
                BabyMrdaFragment fragment1 = fragment;
                ArrayList<FenrofenMusic> fenrofenMusicArrayList1 = fragment1.musicList;
                if (!fragment1.isActivityGone()) {
                    fenrofenMusicArrayList1.clear();
                    for (FenrofenMusic music1 : (ArrayList<FenrofenMusic>) cameras) {
                        music1.setDownloadPercent(100);
                        fenrofenMusicArrayList1.add(music1);
                    }
                    fragment1.updateMusicButtons();
                }
                break;
        }
    }

    @Override
    public void onMessage(String message) {
        switch (mode) {
            case 10:
                BabyMrdaFragment fragment0 = fragment;
                if (!fragment0.isActivityGone()) {
                    // A failed status query is logged, and taskRunnable is posted again so the
                    // status task still runs after a failure; both branches do the same.
                    CommonHelper.sendConcat("--->获取歌曲状态失败：", message, "tag");
                    // If uiHandler is null, nothing is scheduled and the status task does not run
                    // again from here.
                    if (fragment0.uiHandler != null) {
                        fragment0.uiHandler.postDelayed(fragment0.taskRunnable, 2000);
                    }
                }
                break;
            default:
                BabyMrdaFragment fragment1 = fragment;
                if (!fragment1.isActivityGone()) {
                    CommonHelper.sendConcat("--->获取歌曲状态失败：", message, "tag");
                    if (fragment1.uiHandler != null) {
                        fragment1.uiHandler.postDelayed(fragment1.taskRunnable, 2000);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        switch (mode) {
            case 4:
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatusList(String objId, boolean status, ArrayList objList) {
        switch (mode) {
            case 10:
                BabyMrdaFragment fragment0 = fragment;
                ArrayList<FenrofenMusic> fenrofenMusicArrayList = fragment0.musicList;
                if (!fragment0.isActivityGone()) {
                    FileLogger.logWarn("tag", "--->获取歌曲状态成功：url" + objId + status + objList);
                    boolean found = false;
                    if (fenrofenMusicArrayList != null && !fenrofenMusicArrayList.isEmpty()) {
                        // In mode 10, objId is compared with each song's URL. The key first falls
                        // back to the first song's URL, so with a non-empty list it always names a
                        // song from musicList.
                        fragment0.currentMusicKey = ((FenrofenMusic) fenrofenMusicArrayList.get(0)).getMusicUrl();      // 设置默认值
                        for (FenrofenMusic music : fenrofenMusicArrayList) {
                            if (objId.equals(music.getMusicUrl())) {
                                fragment0.currentMusicKey = music.getMusicUrl();
                                fragment0.musicPlaying = status;
                                found = true;
                                // The first URL match wins, and later entries with the same URL
                                // are not examined.
                                break;
                            }
                        }
                    }
                    // No matching song in the list
                    if (!found) {
                        // When no song matches, musicPlaying ends false whatever status was: true
                        // is replaced by false, and false is kept.
                        if (status) {
                            fragment0.musicPlaying = false;
                        } else {
                            fragment0.musicPlaying = status;
                        }
                    }
                    // updateMusicList runs only after the key and the playing flag are updated,
                    // and the status task is then rescheduled.
                    BabyMrdaFragment.updateMusicList(fragment0, objList);
                    if (fragment0.uiHandler != null) {
                        fragment0.uiHandler.postDelayed(fragment0.taskRunnable, 2000);
                    }
                }
                break;
            default:
                BabyMrdaFragment fragment1 = fragment;
                if (!fragment1.isActivityGone()) {
                    FileLogger.logWarn("tag", "--->获取歌曲状态成功：" + objId + status + objList);
                    // Other modes take objId as the current key directly, without checking it
                    // against musicList.
                    fragment1.currentMusicKey = objId;
                    fragment1.musicPlaying = status;
                    BabyMrdaFragment.updateMusicList(fragment1, objList);
                    if (fragment1.uiHandler != null) {
                        fragment1.uiHandler.postDelayed(fragment1.taskRunnable, 2000);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshInfo refreshInfo) {
        BabyMrdaFragment fragment1 = fragment;
        if (fragment1.isActivityGone()) {
            return;
        }
        fragment1.rgbLightState = refreshInfo.getRgbLightStatus();
        try {
            // stc from the camera info is parsed as a JSON array; entry i sets the icon of child i
            // of layoutIntelligentCare, using whether that feature is enabled.
            SafeJsonArray stcArray = new SafeJsonArray(fragment1.presenter.getCameraInfo().getStc(), 0);
            // Both limits apply: an array of 9 entries updates buttons 0-5, and an array of 3
            // updates only buttons 0-2 and leaves the rest as they were.
            for (int i = 0; i < 6 && i < stcArray.length(); i++) {
                String stc = stcArray.get(i).toString();
                int iconResId = fragment1.getQuickEntranceIcon(stc, fragment1.isFeatureEnabled(stc));
                // An icon id of 0 leaves that button's current image in place.
                if (iconResId != 0) {
                    ImageView button = (ImageView) fragment1.layoutIntelligentCare.getChildAt(i);
                    button.setImageResource(iconResId);
                }
            }
        } catch (JSONException e) {
            // A malformed stc string only prints the stack trace; icons already set earlier in the
            // loop stay.
            e.printStackTrace();
        }
    }

    @Override
    public void onSdCard(SDCardInfo sdCardInfo) {
        // Runs without the isActivityGone check and stores the reported status as it is.
        fragment.sdStatus = sdCardInfo.getSdStatus();
    }

    @Override
    public void onSuccess(String message) {
        // Modes 1-3 pass the message to setMusicPlaying. Modes 5-7 and every other mode store it
        // as the current music key and refresh the shown name.
        switch (mode) {
            case 1:
                BabyMrdaFragment fragment0 = fragment;
                if (!fragment0.isActivityGone()) {
                    fragment0.setMusicPlaying(message);
                }
                break;
            case 2:
                BabyMrdaFragment fragment1 = fragment;
                if (!fragment1.isActivityGone()) {
                    fragment1.setMusicPlaying(message);
                }
                break;
            case 3:
                BabyMrdaFragment fragment2 = fragment;
                if (!fragment2.isActivityGone()) {
                    fragment2.setMusicPlaying(message);
                }
                break;
            case 5:
                BabyMrdaFragment fragment3 = fragment;
                if (!fragment3.isActivityGone()) {
                    fragment3.currentMusicKey = message;
                    BabyMrdaFragment.refreshMusicName(fragment3);
                }
                break;
            case 6:
                BabyMrdaFragment fragment5 = fragment;
                if (!fragment5.isActivityGone()) {
                    fragment5.currentMusicKey = message;
                    BabyMrdaFragment.refreshMusicName(fragment5);
                }
                break;
            case 7:
                BabyMrdaFragment fragment6 = fragment;
                if (!fragment6.isActivityGone()) {
                    fragment6.currentMusicKey = message;
                    BabyMrdaFragment.refreshMusicName(fragment6);
                }
                break;
            default:
                BabyMrdaFragment fragment4 = fragment;
                if (!fragment4.isActivityGone()) {
                    fragment4.currentMusicKey = message;
                    BabyMrdaFragment.refreshMusicName(fragment4);
                }
                break;
        }

    }

    private void logEvent(int code, String message) {
    }

    private void logWarning(int code, String message) {
    }

    private void logResult(int code, String message) {
    }
}
