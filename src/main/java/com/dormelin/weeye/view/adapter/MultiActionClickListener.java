package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;

import appcore.AppContext;
import callbacks.DispatchCallback;
import app.cloud.callback.CloudPackageUtils;
import app.device.CameraInfoUtils;
import dialog.ClickListener;
import app.util.PromotionHelper;
import app.state.DeviceListAdapter2;

/**
 * Click handler shared by several screens: kind 0 opens cloud service pages for a device,
 * kind 1 forwards a dialog button click, any other kind exits the app or forwards a version dialog click.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;   // adapter or dialog the click belongs to
    /**
     * Kind 0 treats this as logged in; kind 1 and the default kind use it to choose whether the
     * owning dialog is cancelled or the process is killed.
     */
    public final boolean loggedIn;
    public final Object payload; // captured value (camera info or button listener)

    public MultiActionClickListener(int kind, Object owner, Object payload, boolean loggedIn) {
        this.kind = kind;
        this.owner = owner;
        this.loggedIn = loggedIn;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CameraInfo cameraInfo = (CameraInfo) this.payload;
                HomeDeviceAdapter adapter = (HomeDeviceAdapter) this.owner;
                Context context = adapter.context;
                // A user who is not logged in only gets a device info request, never a cloud page.
                if (this.loggedIn) {
                    if (CameraInfoUtils.isCloudActive(cameraInfo)) {
                        Intent intent = new Intent(context, CloudServiceListActivity.class);
                        context.startActivity(intent);
                        return;
                    }

                    // Read but never used in this method.
                    int disc = CloudPackageUtils.discountType;
                    // Devices with evt2 above 0 and cloud status other than 3 fetch cloud info
                    // first, behind a loading dialog; every other device opens the coupon or
                    // status page straight away.
                    if (cameraInfo.getEvt2() > 0 && cameraInfo.getCloudStatus() != 3 && PromotionHelper.isCloudStorageEnabled(cameraInfo)) {
                        adapter.showLoadingDialog();
                        AppContext.getInstance().requestCloudInfo(cameraInfo, new DispatchCallback(17, adapter, cameraInfo));
                    } else {
                        Intent intent2 = CloudPackageUtils.getCouponOrCloudStatusIntent(context, true);
                        intent2.putExtras(CloudPackageUtils.buildPackageBundle(cameraInfo, null, 0, true, 4));
                        context.startActivity(intent2);
                    }
                } else {
                    adapter.requestDeviceInfo(cameraInfo);
                }
                return;
            }

            case 1: {
                ClickListener upListener = (ClickListener) this.payload;
                upListener.onClick(view);
                // When the flag is set the dialog stays open after the button action.
                if (!this.loggedIn) {
                    ((MessageDialog) this.owner).cancel();
                }
                return;
            }

            default: {
                if (this.loggedIn) {
                    // Ends the whole app process at once, with no activity teardown.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    DeviceListAdapter2 listener = (DeviceListAdapter2) this.payload;
                    listener.onClick(view);
                    ((MessageDialog) this.owner).cancel();
                }
                return;
            }
        }
    }

    /**
     * Shortcut for kind 1, a dialog button forwarder.
     */
    public MultiActionClickListener(MessageDialog dialog, ClickListener listener, boolean loggedIn) {
        this.kind = 1;
        this.owner = dialog;
        this.payload = listener;
        this.loggedIn = loggedIn;
    }
}
