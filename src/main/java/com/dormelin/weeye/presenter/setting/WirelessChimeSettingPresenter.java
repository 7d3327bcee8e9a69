/*
 * Presents the wireless chime settings of one device. It builds a song list from cached device
 * parameters, sends each change (enable, song, chime volume, jingle volume, bind, unbind) to the
 * SDK singleton, and reports the result back to the view. Every SDK callback turns its result into
 * one of twelve message codes and posts it to a Handler, so the view methods run on that Handler's
 * Looper thread rather than on the callback thread. Callbacks post nothing once view.isViewClose()
 * returns true. initData must run before the getters return non-null values, and setJingleVolume
 * relies on the inherited cameraInfo.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WirelessChimeSettingPresenter extends SettingPresenter implements WirelessChimeSettingContract.Presenter {
    WirelessChimeSettingContract.View view;

    /**
     * The song currently chosen on the chime. Its name comes from the cache or from the last
     * confirmed selection. Its value is that song's index in settingItemInfoList when initData
     * found a match.
     */
    private SettingItemInfo settingItemInfo;
    /**
     * Holds one entry per song reported by the cached device parameters, each carrying the song
     * name and its list index as value; the view reads it through getSettingItemInfoList.
     */
    private List<SettingItemInfo> settingItemInfoList;

    /**
     * Message codes come in success/failure pairs, one pair per SDK operation. handleMessage maps
     * each code to the matching view method with true or false, so a new operation needs both a
     * pair here and two cases below.
     */
    private final int MSG_SET_CHIME_ENABLE_SUCCESS = 2001;
    private final int MSG_SET_CHIME_ENABLE_FAILED = 2002;
    private final int MSG_SET_CHIME_SELECT_SONG_SUCCESS = 2003;
    private final int MSG_SET_CHIME_SELECT_SONG_FAILED = 2004;
    private final int MSG_SET_CHIME_VOLUME_SUCCESS = 2005;
    private final int MSG_SET_CHIME_VOLUME_FAILED = 2006;
    private final int MSG_BIND_CHIME_SUCCESS = 2007;
    private final int MSG_BIND_CHIME_FAILED = 2008;
    private final int MSG_UNBIND_CHIME_SUCCESS = 2009;
    private final int MSG_UNBIND_CHIME_FAILED = 2010;
    private final int MSG_SET_JINGLE_VOLUME_SUCCESS = 2011;
    private final int MSG_SET_JINGLE_VOLUME_FAILED = 2012;

    /**
     * Built with the Callback constructor and no Looper, so it binds to the Looper of the thread
     * that constructs the presenter, and SDK results posted here are delivered on that thread.
     * Returning false lets Handler.handleMessage run afterwards, which does nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_CHIME_ENABLE_SUCCESS:
                    view.showSetWirelessChimeEnable(true);
                    break;
                case MSG_SET_CHIME_ENABLE_FAILED:
                    view.showSetWirelessChimeEnable(false);
                    break;
                case MSG_SET_CHIME_SELECT_SONG_SUCCESS:
                    view.showSetWirelessChimeSelectSong(true);
                    break;
                case MSG_SET_CHIME_SELECT_SONG_FAILED:
                    view.showSetWirelessChimeSelectSong(false);
                    break;
                case MSG_SET_CHIME_VOLUME_SUCCESS:
                    view.showSetWirelessChimeVolume(true);
                    break;
                case MSG_SET_CHIME_VOLUME_FAILED:
                    view.showSetWirelessChimeVolume(false);
                    break;
                case MSG_BIND_CHIME_SUCCESS:
                    view.showBindWirelessChime(true);
                    break;
                case MSG_BIND_CHIME_FAILED:
                    view.showBindWirelessChime(false);
                    break;
                case MSG_UNBIND_CHIME_SUCCESS:
                    view.showUnbindWirelessChime(true);
                    break;
                case MSG_UNBIND_CHIME_FAILED:
                    view.showUnbindWirelessChime(false);
                    break;
                case MSG_SET_JINGLE_VOLUME_SUCCESS:
                    view.showSetJingleVolume(true);
                    break;
                case MSG_SET_JINGLE_VOLUME_FAILED:
                    view.showSetJingleVolume(false);
                    break;
            }
            return false;
        }
    });

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    /**
     * Dagger injects the view, and the presenter keeps it for every later callback.
     */
    @Inject
    public WirelessChimeSettingPresenter(WirelessChimeSettingContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context ctx, Bundle savedInstanceState) {
        super.initData(ctx, savedInstanceState);

        // Both holders are created only when null, so the getters return non-null objects even
        // when the cache below is missing.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }
        DeviceParams deviceParams = getCacheDeviceParams();
        // With no cached parameters the method stops here, leaving settingItemInfo without a name
        // and the list empty.
        if(deviceParams==null){
            return;
        }

        String selectSong = deviceParams.getWirelessChimeSelectSong();
        settingItemInfo.setName(selectSong);

        ArrayList<String> songList = deviceParams.getWirelessChimeSongList();
        // Each song becomes an item whose value is its index, and the item whose name equals the
        // selected song sets that index on settingItemInfo. Example: songs A, B, C with B selected
        // give items 0, 1, 2 and settingItemInfo value 1; with no match the value stays as
        // constructed.
        for (int i = 0; i < songList.size(); i++) {
            SettingItemInfo itemInfo = new SettingItemInfo();
            itemInfo.setName(songList.get(i));
            itemInfo.setValue(i);
            settingItemInfoList.add(itemInfo);
            if (selectSong.equals(songList.get(i))) {
                settingItemInfo.setValue(i);
            }
        }
    }

    @Override
    public void setWirelessChimeEnable(int enable) {
        // The enable flag is passed through unchanged. The SDK's failure type and message are
        // dropped, and the view only receives false.
        FenrofenUser.getInstance().setWirelessChimeEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_CHIME_ENABLE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_CHIME_ENABLE_FAILED);
                }
            }
        });
    }

    @Override
    public void setWirelessChimeSelectSong(final SettingItemInfo info) {
        // Only the song name is sent to the SDK; the index in info is used only locally.
        FenrofenUser.getInstance().setWirelessChimeSong(info.getName(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    // The selection is stored only after the SDK confirms and while the view is
                    // open, so a failure or a closed view keeps the previous song in
                    // settingItemInfo.
                    settingItemInfo = info;
                    handler.sendEmptyMessage(MSG_SET_CHIME_SELECT_SONG_SUCCESS);
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_CHIME_SELECT_SONG_FAILED);
                }
            }
        });
    }

    @Override
    public void setWirelessChimeVolume(final int volume) {
        FenrofenUser.getInstance().setWirelessChimeVolume(volume, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_CHIME_VOLUME_SUCCESS);
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_CHIME_VOLUME_FAILED);
                }
            }
        });
    }

    @Override
    public void bindWirelessChime() {
        // Bind and unbind pass no device or chime from here; only the outcome is forwarded to the
        // view.
        FenrofenUser.getInstance().bindWirelessChime(new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_BIND_CHIME_SUCCESS);
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_BIND_CHIME_FAILED);
                }
            }
        });
    }

    @Override
    public void unbindWirelessChime() {
        FenrofenUser.getInstance().unbindWirelessChime(new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_UNBIND_CHIME_SUCCESS);
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_UNBIND_CHIME_FAILED);
                }
            }
        });
    }

    @Override
    public void setJingleVolume(final int volume) {
        // Unlike the other setters, this call names the device by the inherited cameraInfo serial
        // number and uses the string-result callback, whose failure method is onError.
        FenrofenUser.getInstance().setJingleVolume(cameraInfo.getSnNum(), volume, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The cached DeviceParams are updated before the view check, so the cache holds
                // the new volume even if the screen has closed.
                DeviceParams deviceParams = getCacheDeviceParams();
                if(deviceParams!=null){
                    deviceParams.setJingleVolume(volume);
                }
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_JINGLE_VOLUME_SUCCESS);
                }
            }

            @Override
            public void onError(int errorType, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_JINGLE_VOLUME_FAILED);
                }
            }
        });
    }
}
