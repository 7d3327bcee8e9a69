/*
 * Renames or deletes the camera held in the inherited cameraInfo through FenrofenUser, and toggles
 * a floating-window preference. SDK callbacks don't touch the view directly: they post a message
 * code to a Handler built in the constructor, whose callback runs on the constructing thread's
 * looper and updates cached data and the view. Results are dropped once view.isViewClose() is
 * true, checked both before posting and again when handling.
 */
package com.dormelin.weeye.presenter.setting.ixnelix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.presenter.setting.SettingPresenter;
import com.dormelin.weeye.service.PreviewService;

import javax.inject.Inject;

public class IxneLixSettingPresenter extends SettingPresenter implements IxneLixSettingContract.Presenter {
    /**
     * Codes route each SDK outcome to its branch in the handler, so they must stay distinct.
     */
    private final int MSG_SET_NICKNAME_SUCCESS = 2011;
    private final int MSG_SET_NICKNAME_FAILED = 2012;
    private final int MSG_DELETE_DEVICE_SUCCESS = 2013;
    private final int MSG_DELETE_DEVICE_FAILED = 2014;

    private Handler handler;
    private IxneLixSettingContract.View view;
    /**
     * Set to true only after a successful delete and never cleared here; callers read it through
     * isClosePreview().
     */
    private boolean isClosePreview = false;


    public boolean isClosePreview() {
        return isClosePreview;
    }

    @Inject
    public IxneLixSettingPresenter(IxneLixSettingContract.View view) {
        super();
        handler = new Handler((Handler.Callback) msg -> {
            // Uses the constructor parameter because this.view is assigned only after the Handler
            // is built; both refer to the same object.
            if (view.isViewClose()) {
                return false;
            }
            switch (msg.what) {
                case MSG_SET_NICKNAME_SUCCESS:
                    // msg.obj carries the nickname sent by setNickname, so the cached camera and
                    // the copy stored in FenrofenUser change only once the rename has succeeded.
                    cameraInfo.setDeviceName((String) msg.obj);
                    FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                    this.view.showSetNickname(true);
                    break;
                case MSG_SET_NICKNAME_FAILED:
                    this.view.showSetNickname(false);
                    break;
                case MSG_DELETE_DEVICE_SUCCESS:
                    isClosePreview = true;
                    this.view.showDeleteDevice(true);
                    // This local shadows the field, so this.cameraInfo is the deleted camera; the
                    // floating preview stops only when it shows that same serial number and
                    // PreviewService is running.
                    CameraInfo cameraInfo = FenrofenApplication.getInstance().currentFloatCamera;
                    if (cameraInfo != null && cameraInfo.getSnNum().equals(this.cameraInfo.getSnNum())
                            && AppUtil.isServiceRunning(context.getApplicationContext(), PreviewService.class.getName())) {
                        PreviewService.stopFloating(context);
                    }
                    break;
                case MSG_DELETE_DEVICE_FAILED:
                    this.view.showDeleteDevice(false);
                    break;
            }
            return false;
        });

        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
    }

    @Override
    public void setNickname(final String nickname) {
        // Reads the inherited cameraInfo, so that must be set before the call.
        FenrofenUser.getInstance().renameDevice(cameraInfo.getDeviceID(), cameraInfo.getDevTypeID(), nickname, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    Message message = Message.obtain();
                    message.what = MSG_SET_NICKNAME_SUCCESS;
                    message.obj = nickname;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_NICKNAME_FAILED);
                }
            }
        });
    }

    @Override
    public void deleteDevice() {
        FenrofenUser.getInstance().deleteDevice(cameraInfo.getDeviceID(), cameraInfo.getDevTypeID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_DELETE_DEVICE_SUCCESS);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_DELETE_DEVICE_FAILED);
                }
            }
        });
    }

    @Override
    public void switchFloating(boolean open) {
        // showSwitchFloating gets no argument, so the new state exists only in the stored
        // preference.
        PreferenceUtils.getInstance().setIxneLixFloating(open);
        view.showSwitchFloating();
    }
}
