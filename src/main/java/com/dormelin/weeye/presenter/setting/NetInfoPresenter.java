/*
 * Presenter for the network-info screen. initData makes an empty DeviceNetInfo and DNS list, and
 * handler turns result codes posted as Messages into view calls. A connect success starts
 * getNetInfo. A retry result with arg1 equal to 1 resumes switchForce4G with the int carried in
 * obj. A force-4G success writes that int into deviceNetInfo before telling the view, and each
 * failure code reports false to the matching view method.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.entity.DeviceNetInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NetInfoPresenter extends SettingPresenter implements NetInfoContract.Presenter {

    private NetInfoContract.View view;

    /**
     * Codes in the 100x range cover connection and info fetching and the 200x range covers
     * force-4G; all must differ, because handler switches on them.
     */
    private final int MSG_CONNECT_DEVICE_SUCCESS=1001;
    private final int MSG_CONNECT_DEVICE_FAILED=1002;
    private final int MSG_RETRY_CONNECT_DEVICE_SUCCESS=1003;
    private final int MSG_RETRY_CONNECT_DEVICE_FAILED=1004;
    private final int MSG_GET_NET_INFO_SUCCESS =1005;
    private final int MSG_GET_NET_INFO_FAILED =1006;
    private final int MSG_SET_FORCE_4G_SUCCESS=2001;
    private final int MSG_SET_FORCE_4G_FAILED=2002;

    /**
     * Null until initData runs, so getDeviceNetInfo returns null before then.
     */
    private DeviceNetInfo deviceNetInfo;
    private List<String> dnsList;

    @Inject
    public NetInfoPresenter(NetInfoContract.View view){
        this.view=view;
    }

    public DeviceNetInfo getDeviceNetInfo(){
        return deviceNetInfo;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Each initData call replaces both objects, dropping any earlier values.
        deviceNetInfo=new DeviceNetInfo();
        dnsList=new ArrayList<>();
    }

    public void getNetInfo(){
    }

    public void switchForce4G(int state){
    }

    /**
     * Handler(Callback) binds to the looper of the thread that builds the presenter, so these view
     * calls run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONNECT_DEVICE_SUCCESS:
                    getNetInfo();
                    break;
                case MSG_CONNECT_DEVICE_FAILED:
                    view.showNetInfo(false);
                    break;
                case MSG_RETRY_CONNECT_DEVICE_SUCCESS:
                    // Only arg1 == 1 resumes the request; any other arg1 ends this case with
                    // nothing done.
                    if(msg.arg1==1) {
                        // obj must hold an Integer: null throws NullPointerException on unboxing,
                        // and another type throws ClassCastException.
                        switchForce4G((int)msg.obj);
                    }
                    break;
                case MSG_RETRY_CONNECT_DEVICE_FAILED:
                    if(msg.arg1==1) {
                        view.showSwitchForce4G(false);
                    }
                    break;
                case MSG_GET_NET_INFO_SUCCESS:
                    view.showNetInfo(true);
                    break;
                case MSG_GET_NET_INFO_FAILED:
                    view.showNetInfo(false);
                    break;
                case MSG_SET_FORCE_4G_SUCCESS:
                    // The mode is recorded only on success, so a failed switch leaves
                    // deviceNetInfo at its old value.
                    deviceNetInfo.setNetwork_mode_4G((int) msg.obj);
                    view.showSwitchForce4G(true);
                    break;
                case MSG_SET_FORCE_4G_FAILED:
                    view.showSwitchForce4G(false);
                    break;
            }
            // Returning false also runs Handler.handleMessage, which does nothing on a plain
            // Handler.
            return false;
        }
    });

}
