/*
 * Sends relay commands through the FenrofenUser SDK. Only the enable toggle goes through the
 * handler: its callbacks post a success or failure code with the requested state boxed in obj, and
 * the handler passes both to relaySwitchCallback. Bind, unbind, unlock and lock report by calling
 * showToast straight from the SDK callbacks, with strings looked up through the context field of
 * the superclass, so that field must be non-null when a callback fires.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 智能开关（继电器）的P类
 * </pre>
 */
public class RelayManagePresenter extends SettingPresenter implements RelayManageContract.Presenter {

    private final int MSG_SET_RELAY_ENABLE_SUCCESS = 1000;
    private final int MSG_SET_RELAY_ENABLE_FAILED = 1001;

    RelayManageContract.View view;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (handler == null){
                return false;
            }
            // obj holds the Boolean requested state, unboxed for relaySwitchCallback, so the view
            // learns both which state was asked for and whether the call succeeded.
            switch (msg.what) {
                case MSG_SET_RELAY_ENABLE_SUCCESS:
                    view.relaySwitchCallback((Boolean) msg.obj, true);
                    break;
                case MSG_SET_RELAY_ENABLE_FAILED:
                    view.relaySwitchCallback((Boolean) msg.obj, false);
                    break;
            }
            return false;
        }
    });

    @Inject
    public RelayManagePresenter(RelayManageContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
    }

    @Override
    public void setRelayEnable(boolean isChecked) {
        // true is sent as 1 and false as 0. Turning the switch on gives setRelayEnable(1, …); a
        // success then reaches the view as relaySwitchCallback(true, true), and a failure as
        // relaySwitchCallback(true, false).
        FenrofenUser.getInstance().setRelayEnable(isChecked ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // A closed view or a missing handler drops the result, so the view gets no
                // relaySwitchCallback for this request.
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MSG_SET_RELAY_ENABLE_SUCCESS;
                msg.obj = isChecked;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MSG_SET_RELAY_ENABLE_FAILED;
                msg.obj = isChecked;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void bindRelay() {
        // Unlike setRelayEnable, these toast callbacks do not check whether the view is closed;
        // binding goes through the SDK's wireless chime bind call.
        FenrofenUser.getInstance().bindWirelessChime(new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                view.showToast(context.getString(R.string.device_command_sent_suc));
            }

            @Override
            public void onFailed(int i, String s) {
                view.showToast(context.getString(R.string.toast_fail));
            }
        });
    }

    @Override
    public void unbindRelay() {
        FenrofenUser.getInstance().unbindWirelessChime(new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                view.showToast(context.getString(R.string.toast_unbind_success));
            }

            @Override
            public void onFailed(int i, String s) {
                view.showToast(context.getString(R.string.toast_unbind_fail));
            }
        });
    }

    @Override
    public void unlockRelay() {
        // unlockRelay sends status 1 and lockRelay sends status 0 to the same SDK call.
        FenrofenUser.getInstance().setRelayStatus(1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                view.showToast(context.getString(R.string.toast_open_success));
            }

            @Override
            public void onFailed(int i, String s) {
                view.showToast(context.getString(R.string.toast_fail));
            }
        });
    }

    @Override
    public void lockRelay() {
        FenrofenUser.getInstance().setRelayStatus(0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                view.showToast(context.getString(R.string.toast_close_success));
            }

            @Override
            public void onFailed(int i, String s) {
                view.showToast(context.getString(R.string.toast_close_fail));
            }
        });
    }

}
