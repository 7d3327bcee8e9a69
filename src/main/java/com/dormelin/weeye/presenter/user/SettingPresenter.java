/*
 * Extends the base settings presenter with three server-backed settings: push sound, time format
 * and call ring. setPushSound checks the network first, then talks to the view directly inside its
 * callback. On success it saves the returned flag to auto-login data, the cached user and the
 * refreshed preferences. The two switch calls instead post a message to a Handler, which shows the
 * switch as on after success and off after failure, and drops messages once the view reports it is
 * closed. The Context comes from the parent class, so initData must run before setPushSound.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.dormelin.weeye.R;

public class SettingPresenter extends com.dormelin.weeye.presenter.setting.SettingPresenter implements SettingContract.Presenter{

    /**
     * Message codes for the Handler below. For each switch, the failure code is one more than the
     * success code.
     */
    private final int MSG_SWITCH_TIME_FORMAT_SUCCESS = 2003;
    private final int MSG_SWITCH_TIME_FORMAT_FAILED = 2004;
    private final int MSG_SWITCH_CALL_RING_SUCCESS = 3003;
    private final int MSG_SWITCH_CALL_RING_FAILED = 3004;
    SettingContract.View view;

    public SettingPresenter(SettingContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        super.initData(context, savedInstanceState);
    }

    public void setPushSound(final int type) {
        // Without a connection nothing is sent, and only a network-error toast appears.
        if (NetUtil.isConnected(context)) {
            view.showLoading();
            FenrofenUser.getInstance().setPushSound(type, new IStringResultCallback() {
                @Override
                public void onSuccess(String s) {
                    view.dismissLoading();
                    // The returned string s is stored in three places, so later reads of
                    // auto-login data, the user or preferences all see the new sound flag.
                    CommonUtils.saveAutoLoginDataSound(s);
                    UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
                    userInfo.setSoundFlag(s);
                    FenrofenUser.getInstance().saveUser(userInfo);
                    Preference.getPreference().freshSharedPreferences();
                }

                @Override
                public void onError(int requestCode, String errorMsg) {
                    view.dismissLoading();
                    ToastUtils.getInstance().showToast(errorMsg);
                }
            });
        } else {
            ToastUtils.getInstance().showToast(R.string.toast_network_error);
        }

    }

    /**
     * The Handler binds to the Looper of the thread that constructs the presenter, so view updates
     * run there even when the callbacks arrive elsewhere. Returning false lets the plain Handler's
     * own handleMessage run too, which does nothing.
     */
    private Handler handler = new Handler(message -> {
        // Checked again here because the view may have closed between sending and handling.
        if (view.isViewClose()) {
            return false;
        }
        switch (message.what) {
            case MSG_SWITCH_TIME_FORMAT_SUCCESS:
                // These flags reflect the request's outcome, not the requested value: success
                // shows on and failure shows off, whatever open was.
                view.showSwitchTimeFormat(true);
                break;
            case MSG_SWITCH_TIME_FORMAT_FAILED:
                view.showSwitchTimeFormat(false);
                break;
            case MSG_SWITCH_CALL_RING_SUCCESS:
                view.showSwitchCallRing(true);
                break;
            case MSG_SWITCH_CALL_RING_FAILED:
                view.showSwitchCallRing(false);
                break;
        }
        return false;
    });

    public void switchTimeFormat(boolean open) {
        // The open value goes to the server, and the result only decides which message is posted.
        FenrofenUser.getInstance().postTimeFormat(open, new IResultCallback() {
            @Override
            public void onError(int requestCode, String errorMsg) {
                if (null != handler && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_TIME_FORMAT_FAILED);
                }
            }

            @Override
            public void onSuccess() {
                if (null != handler && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_TIME_FORMAT_SUCCESS);
                }
            }
        });
    }

    public void switchCallRing(boolean open) {
        // Same flow as switchTimeFormat, using the call-ring message codes.
        FenrofenUser.getInstance().postCallRing(open, new IResultCallback() {
            @Override
            public void onError(int requestCode, String errorMsg) {
                if (null != handler && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_CALL_RING_FAILED);
                }
            }

            @Override
            public void onSuccess() {
                if (null != handler && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_CALL_RING_SUCCESS);
                }
            }
        });
    }
}
