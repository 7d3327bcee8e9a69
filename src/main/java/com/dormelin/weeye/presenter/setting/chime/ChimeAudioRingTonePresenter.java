/*
 * Reads the chime's ring list and saves ring and motion sound URIs and volumes through the SDK,
 * for the device held in the inherited cameraInfo. The list query uses the device ID, while every
 * save uses the serial number. Results go straight from the SDK callbacks to the view, with no
 * Handler and no view-closed check.
 */
package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.entity.app_bean.ChimeRingsResult;
import com.fenrofen.base.util.GsonUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.dormelin.weeye.presenter.setting.SettingPresenter;

import javax.inject.Inject;

public class ChimeAudioRingTonePresenter extends SettingPresenter implements ChimeAudioContract.Ringtone.Presenter {

    private ChimeAudioContract.Ringtone.View view;

    @Inject
    public ChimeAudioRingTonePresenter(ChimeAudioContract.Ringtone.View view) {
        this.view = view;
    }

    @Override
    public void getRingSetting() {
        FenrofenUser.getInstance().getChimeRings(cameraInfo.getDeviceID(), new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                // The whole response is parsed into ChimeRingsResult, and only its result list
                // reaches the view. On error the view is not called.
                ChimeRingsResult chimeRingsResult = GsonUtil.fromJson(s, ChimeRingsResult.class);
                view.showRings(chimeRingsResult.getResult());
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    @Override
    public void saveRingsUri(String ringUri) {
        // All four save methods share saveRingtoneSuccess and saveRingtoneFailed, so the view
        // cannot tell which setting a result belongs to. The SDK's error code and text are
        // dropped.
        FenrofenUser.getInstance().setChimeRingUri(cameraInfo.getSnNum(), ringUri, new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                view.saveRingtoneSuccess();
            }

            @Override
            public void onError(int i, String s) {
                view.saveRingtoneFailed();
            }
        });
    }

    @Override
    public void saveRingVolume(int volume) {
        // The volume is passed through unchanged, with no range check here.
        FenrofenUser.getInstance().setChimeRingVolume(cameraInfo.getSnNum(), volume, new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                view.saveRingtoneSuccess();
            }

            @Override
            public void onError(int i, String s) {
                view.saveRingtoneFailed();
            }
        });
    }

    @Override
    public void saveMotionUri(String uri) {
        FenrofenUser.getInstance().setChimeMotionUri(cameraInfo.getSnNum(), uri, new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                view.saveRingtoneSuccess();
            }

            @Override
            public void onError(int i, String s) {
                view.saveRingtoneFailed();
            }
        });
    }

    @Override
    public void saveMotionVolume(int volume) {
        FenrofenUser.getInstance().setChimeMotionVolume(cameraInfo.getSnNum(), volume, new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                view.saveRingtoneSuccess();
            }

            @Override
            public void onError(int i, String s) {
                view.saveRingtoneFailed();
            }
        });
    }
}
