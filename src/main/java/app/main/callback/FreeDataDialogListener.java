package app.main.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.setting.AlarmFrequentlyActivity;

import app.devicesetup.adapter.CommonHelper;

import app.util.SettingsStore;

import app.util.PromotionHelper;

import app.callback11.DeviceManager2;

import app.cloud.callback.CloudPackageUtils;

import app.device.CloudTracker;

import app.util.ChoiceDialogListener;

/**
 * Handles the free data and frequent alarm dialogs for one camera: kind 0 opens the package
 * purchase, any other kind opens the frequent alarm settings.
 */
public final class FreeDataDialogListener implements ChoiceDialogListener {
    public final CameraInfo info;
    public final int kind;
    public final MainActivity activity;

    public FreeDataDialogListener(MainActivity mainActivity, CameraInfo cameraInfo, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.info = cameraInfo;
    }

    @Override // app.util.ChoiceDialogListener
    public final void onChoice(DialogInterface dialogInterface, String[] strArr) {
        int i = this.kind;
        CameraInfo cameraInfo = (CameraInfo) this.info;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity instance = MainActivity.instance;
                Context activity = mainActivity;
                Intent discountCouponIntent2 = CloudPackageUtils.getDiscountCouponIntent2(activity);
                Bundle buildPackageBundle = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 5);
                buildPackageBundle.putSerializable("cameraInfo", cameraInfo);
                // Only a value of 2 here switches the target to a 4G hunting screen, chosen by
                // whether a flow service exists.
                if (cameraInfo.getHnt() == 2) {
                    if (PromotionHelper.hasFlow4gService(cameraInfo.getDeviceID())) {
                        discountCouponIntent2.setClass(activity, Hunting4gServiceStatusActivity.class);
                    } else {
                        discountCouponIntent2.setClass(activity, Hunting4gServicePlan2Activity.class);
                    }
                }
                discountCouponIntent2.putExtras(buildPackageBundle);
                activity.startActivity(discountCouponIntent2);
                DeviceManager2.getInstance().getClass();
                // With no signed-in user the flag is stored under user ID 0.
                long userId = DeviceManager2.getCurrentUser() != null ? CommonHelper.getUserId() : 0L;
                SettingsStore.init(activity);
                // The flag key is the user ID followed by "has_show_data_free", for example 42
                // gives "42has_show_data_free", so each user is tracked separately.
                SettingsStore.preferences.edit().putBoolean(userId + "has_show_data_free", true).apply();
                dialogInterface.dismiss();
                return;
            default:
                MainActivity instance2 = MainActivity.instance;
                Context activity2 = mainActivity;
                Intent intent = new Intent(activity2, (Class<?>) AlarmFrequentlyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", cameraInfo);
                intent.putExtras(bundle);
                activity2.startActivity(intent);
                String str = CloudTracker.MQTT_ALARM_FREQUENTLY_KEY;
                DeviceManager2.getInstance().getClass();
                // The removed key is the alarm key, then user ID, then serial number; unlike kind
                // 0 this assumes a signed-in user and throws without one.
                CloudTracker.removeKey(str + DeviceManager2.getCurrentUser().getUserID() + cameraInfo.getSnNum());
                dialogInterface.dismiss();
                return;
        }
    }
}
