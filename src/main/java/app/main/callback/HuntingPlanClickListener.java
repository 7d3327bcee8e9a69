package app.main.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.base.entity.app_bean.TrafficAlarmBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;

import app.cloud.callback.CloudPackageUtils;

import app.util.PromotionHelper;

/**
 * Dialog button handler that opens the cloud package purchase screen for the device in a traffic
 * alarm.
 */
public final class HuntingPlanClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TrafficAlarmConsumer host;
    public final TrafficAlarmBean bean;

    public HuntingPlanClickListener(TrafficAlarmConsumer host, TrafficAlarmBean bean, int kind) {
        this.kind = kind;
        this.host = host;
        this.bean = bean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        TrafficAlarmBean trafficAlarmBean = this.bean;
        TrafficAlarmConsumer trafficAlarmConsumer = this.host;
        // Both branches do the same work, so kind currently has no effect on the outcome.
        switch (i) {
            case 0:
                dialog.dismiss();
                // A fresh CameraInfo carries only ID, name and icon, so fields read from it later
                // hold whatever defaults CameraInfo starts with.
                CameraInfo cameraInfo = new CameraInfo();
                // Concatenating with an empty string turns the ID into text, so a null ID would
                // become "null".
                cameraInfo.setDeviceID(trafficAlarmBean.getDeviceID() + "");
                cameraInfo.setDeviceName(trafficAlarmBean.getDeviceName());
                cameraInfo.setDeviceIcon(trafficAlarmBean.getDeviceUrl());
                int i2 = CloudPackageUtils.discountType;
                Context activity = trafficAlarmConsumer.activity;
                Intent discountCouponIntent2 = CloudPackageUtils.getDiscountCouponIntent2(activity);
                Bundle buildPackageBundle = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 6);
                buildPackageBundle.putSerializable("cameraInfo", cameraInfo);
                // Only a value of 2 here swaps the target for a 4G hunting screen; otherwise the
                // coupon intent keeps its own target.
                if (cameraInfo.getHnt() == 2) {
                    // An active 4G flow service goes to the status screen and a missing one to the
                    // plan screen.
                    if (PromotionHelper.hasFlow4gService(cameraInfo.getDeviceID())) {
                        discountCouponIntent2.setClass(activity, Hunting4gServiceStatusActivity.class);
                    } else {
                        discountCouponIntent2.setClass(activity, Hunting4gServicePlan2Activity.class);
                    }
                }
                // Extras are attached after the target is chosen, so they reach whichever screen
                // is launched.
                discountCouponIntent2.putExtras(buildPackageBundle);
                activity.startActivity(discountCouponIntent2);
                return;
            default:
                dialog.dismiss();
                CameraInfo cameraInfo2 = new CameraInfo();
                cameraInfo2.setDeviceID(trafficAlarmBean.getDeviceID() + "");
                cameraInfo2.setDeviceName(trafficAlarmBean.getDeviceName());
                cameraInfo2.setDeviceIcon(trafficAlarmBean.getDeviceUrl());
                int i3 = CloudPackageUtils.discountType;
                Context activity2 = trafficAlarmConsumer.activity;
                Intent discountCouponIntent22 = CloudPackageUtils.getDiscountCouponIntent2(activity2);
                Bundle buildPackageBundle2 = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 6);
                buildPackageBundle2.putSerializable("cameraInfo", cameraInfo2);
                if (cameraInfo2.getHnt() == 2) {
                    if (PromotionHelper.hasFlow4gService(cameraInfo2.getDeviceID())) {
                        discountCouponIntent22.setClass(activity2, Hunting4gServiceStatusActivity.class);
                    } else {
                        discountCouponIntent22.setClass(activity2, Hunting4gServicePlan2Activity.class);
                    }
                }
                discountCouponIntent22.putExtras(buildPackageBundle2);
                activity2.startActivity(discountCouponIntent22);
                return;
        }
    }
}
