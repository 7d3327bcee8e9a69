/*
 * Shows quick-entrance feature icons for a device, keyed by the strings "1" to "7" from a JSON
 * array. The constructor sets only the theme; context, keysJson, iconViews and nightLightState are
 * public fields filled from outside. isKeyEnabled reads each feature's state from DeviceManager's
 * DeviceParams, getIconResId turns key and state into a drawable, createLabelView builds the
 * caption, and refreshIcons redraws every icon and then toasts success or failure according to its
 * flag.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.core.DensityUtil;
import app.json.SafeJsonArray;
import app.callback11.DeviceManager;
import app.util.ToastLogUploader;

import org.json.JSONException;

public final class QuickEntranceDialog extends Dialog {
    public Context context;
    public LinearLayout container;
    /**
     * -1 means no local override, so isKeyEnabled for key "4" falls back to the device RGB light
     * switch; otherwise 1 means on.
     */
    public int nightLightState;
    public String keysJson;
    public CameraInfo cameraInfo;
    public boolean refreshing;
    /**
     * Icon views in the same order as the keys in keysJson; refreshIcons indexes it by key
     * position.
     */
    public ArrayList iconViews;

    public QuickEntranceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void refreshIcons(QuickEntranceDialog dialog, boolean success) {
        Context ctx = dialog.context;
        // Cleared before parsing, so the flag resets even when the JSON cannot be parsed.
        dialog.refreshing = false;
        try {
            SafeJsonArray keys = new SafeJsonArray(dialog.keysJson, 0);
            for (int i = 0; i < keys.length(); i++) {
                Object key = keys.get(i);
                String keyStr = key.toString();
                boolean enabled = dialog.isKeyEnabled(keyStr);
                int resId = dialog.getIconResId(keyStr, enabled);
                // getIdentifier returns 0 when no drawable has that name, and the icon at that
                // position is then left unchanged.
                if (resId != 0) {
                    ImageView iv = (ImageView) dialog.iconViews.get(i);
                    iv.setImageResource(resId);
                }
            }
            if (success) {
                // Toast type 1 with the success text when the caller passes true, else the failure
                // text; both come after every icon is updated.
                ToastLogUploader.getInstance().sendToastMessage(1, ctx.getString(R.string.toast_set_success));
            } else {
                ToastLogUploader.getInstance().sendToastMessage(1, ctx.getString(R.string.toast_setting_fail));
            }
        } catch (JSONException e) {
            // A JSON parse failure is rethrown unchecked, so no toast is shown.
            throw new RuntimeException(e);
        }
    }

    public final boolean isKeyEnabled(String key) {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // Without loaded DeviceParams every key reads as disabled.
        if (params == null) return false;
        switch (key) {
            // Each key maps to one DeviceParams flag that counts as on only when it equals 1;
            // unknown keys are off.
            case "1":
                return params.getDownDetEnable() == 1;
            case "2":
                return params.getCoverDetEnable() == 1;
            case "3":
                return params.getCryDetEnable() == 1;
            case "4":
                if (nightLightState == -1) {
                    return params.getRgbLightSwitch() == 1;
                }
                return nightLightState == 1;
            case "5":
                return params.getMotionDetEnable() == 1;
            case "6":
                return params.getHumanTrackEnable() == 1;
            case "7":
                return params.getSoundDetEnable() == 1;
            default:
                return false;
        }
    }

    public final int getIconResId(String key, boolean enabled) {
        Context ctx = this.context;
        int resId;
        // Enabled picks the _p_ drawable family and disabled the _n_ family; key "3" enabled is
        // looked up under a name built by o00O0O_2.OooO0Oo from "ic_baby_quick_entrance_big_p_"
        // and "3" in this app's package.
        if (enabled) {
            resId = ctx.getResources().getIdentifier(androidx.camera.camera2.internal.o00O0O_2.OooO0Oo("ic_baby_quick_entrance_big_p_", key), "drawable", ctx.getPackageName());
        } else {
            resId = ctx.getResources().getIdentifier(androidx.camera.camera2.internal.o00O0O_2.OooO0Oo("ic_baby_quick_entrance_big_n_", key), "drawable", ctx.getPackageName());
        }
        return resId;
    }

    public final TextView createLabelView(String key) {
        Context ctx = this.context;
        TextView tv = new TextView(ctx);
        String label;
        switch (key) {
            case "1":
                label = ctx.getString(R.string.device_baby_lying_down_detection);
                break;
            case "2":
                label = ctx.getString(R.string.device_baby_face_covering_detection);
                break;
            case "3":
                label = ctx.getString(R.string.device_setting_cry_detection);
                break;
            case "4":
                label = ctx.getString(R.string.device_setting_night_light_setting);
                break;
            case "5":
                label = ctx.getString(R.string.device_setting_motion_detection);
                break;
            case "6":
                label = ctx.getString(R.string.device_setting_people_track);
                break;
            case "7":
                label = ctx.getString(R.string.device_setting_noise_detection);
                break;
            default:
                // Unknown keys get a single-space label rather than an empty one.
                label = " ";
                break;
        }
        tv.setText(label);
        // White text (-1 is 0xFFFFFFFF) at 12sp, centered (gravity 17), with 8dp padding on three
        // sides and 22dp at the bottom.
        tv.setTextColor(-1);
        tv.setTextSize(12.0f);
        int dp8 = DensityUtil.dpToPx(8, ctx);
        tv.setPadding(dp8, dp8, dp8, DensityUtil.dpToPx(22, ctx));
        tv.setGravity(17);
        return tv;
    }
}
