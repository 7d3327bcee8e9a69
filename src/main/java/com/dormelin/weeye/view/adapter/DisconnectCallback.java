/*
 * Runs when the user confirms the dialog. It sets the camera's privacy status to 1 and switches
 * the row's privacy icon, main preview and fog overlay to their privacy-on look. It then stores
 * the privacy flag under a key built from the device ID and the row position. Last, it resets the
 * preview images, picking a layout from the camera's msc data.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import app.device.CameraInfoUtils;
import app.util.SettingsStore;
import com.bumptech.glide.request.RequestOptions;

/** Turns on privacy mode for a device once the user confirms the dialog. */
public final class DisconnectCallback implements DialogInterface.OnClickListener {

    public final HomeDeviceAdapter adapter;
    public final CameraInfo cameraInfo;
    public final DeviceViewHolder2 holder;
    public final int position;
    public final RequestOptions options;

    public DisconnectCallback(HomeDeviceAdapter adapter, CameraInfo cameraInfo, DeviceViewHolder2 holder, int position, RequestOptions options) {
        this.adapter = adapter;
        this.cameraInfo = cameraInfo;
        this.holder = holder;
        this.position = position;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.adapter.context;
        dialogInterface.dismiss();
        CameraInfo cameraInfo = this.cameraInfo;
        cameraInfo.setPrivacyStatus(1);
        DeviceViewHolder2 viewHolder = this.holder;
        // The icon's tag holds the same status value, 1, that was just set on the camera.
        viewHolder.privacyIcon.setTag(Integer.valueOf(1));
        viewHolder.privacyIcon.setImageResource(R.drawable.icon_privacy_open);
        viewHolder.screenShot.setImageResource(R.drawable.ic_bg_camera_preview);
        viewHolder.fogBackground.setVisibility(View.GONE);
        // Example: device ID with position 2 is stored under the key "deviceID-2"; position 0 or
        // below uses the bare device ID.
        if (this.position > 0) {
            SettingsStore.getCacheInstance();
            String deviceID = cameraInfo.getDeviceID();
            SettingsStore.setPrivacy(1, deviceID + "-" + this.position);
        } else {
            SettingsStore.getCacheInstance();
            String deviceID2 = cameraInfo.getDeviceID();
            SettingsStore.setPrivacy(1, deviceID2);
        }
        String msc = cameraInfo.getMsc();
        // Empty msc resets no extra preview. Four msc entries give all four split previews the
        // default image and leave the small preview alone. Otherwise only the small preview is
        // reset, using the stored request options.
        if (!TextUtils.isEmpty(msc)) {
            if (CameraInfoUtils.hasFourMscEntries(cameraInfo)) {
                ImageView view = viewHolder.screenShot1;
                HomeDeviceAdapter.setDefaultPreview(context, view);
                ImageView view2 = viewHolder.screenShot2;
                HomeDeviceAdapter.setDefaultPreview(context, view2);
                ImageView view3 = viewHolder.screenShot3;
                HomeDeviceAdapter.setDefaultPreview(context, view3);
                ImageView view4 = viewHolder.screenShot4;
                HomeDeviceAdapter.setDefaultPreview(context, view4);
                return;
            }

            RequestOptions imageOptions = this.options;
            ImageView view5 = viewHolder.screenShotSmall;
            HomeDeviceAdapter.setPreviewShot(context, imageOptions, view5);
        }
    }
}
