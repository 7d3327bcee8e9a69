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
 * The kinds of {@code MultiActionClickListener} (src/main/java) that no file of the program
 * constructs: 0 (a home device row's cloud page, through AppContext and DispatchCallback, which
 * exist nowhere) and 1 (a dialog button forwarder, with its constructor); kept here, outside the
 * build. Same fields and kind switch as the class in src/main/java (BannerViewHolder2 builds 2).
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final boolean loggedIn;
    public final Object payload;

    /**
     * Shortcut for kind 1, a dialog button forwarder.
     */
    public MultiActionClickListener(MessageDialog dialog, ClickListener listener, boolean loggedIn) {
        this.kind = 1;
        this.owner = dialog;
        this.payload = listener;
        this.loggedIn = loggedIn;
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
        }
    }
}
