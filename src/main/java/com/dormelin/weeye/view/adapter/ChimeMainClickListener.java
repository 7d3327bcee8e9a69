/*
 * Performs the action behind a chime row's controls, chosen by the constructor's int. Variants 0
 * and 1 and the default route a Bundle to the single-video page through
 * CommonUtils3.navigateWithBundle, 2 opens MessageDeviceActivity, 3 toggles sound in place, and 4
 * opens CameraSettingActivity. Each branch that leaves the list first calls the adapter's
 * releasePlayer. The camera travels under "cameraInfo", except in the message branch, which sends
 * info.convertMessage() as "msgInfo".
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;

import app.callback11.DeviceManager;
import app.util.CommonUtils3;

public final class ChimeMainClickListener implements View.OnClickListener {
    public final int variant;
    public final ChimeMainAdapter adapter;
    public final CameraInfo info;

    public ChimeMainClickListener(ChimeMainAdapter chimeMainAdapter, CameraInfo cameraInfo, int i) {
        variant = i;
        this.adapter = chimeMainAdapter;
        this.info = cameraInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                Context context = adapter.context;
                // Running releasePlayer before the new screen starts means the adapter's player is
                // released before another page takes over.
                adapter.releasePlayer();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", info);
                // A cloud status of 3 routes to the single-video page with type 2; any other
                // status opens CloudStatus2Activity with the same bundle.
                if (info.getCloudStatus() == 3) {
                    // Within this listener, only this path also writes the camera into the
                    // DeviceManager singleton.
                    DeviceManager.getInstance().cameraInfo = info;
                    bundle.putInt("type", 2);
                    CommonUtils3.navigateWithBundle(bundle, "/app/device/single/video/activity");
                } else {
                    Intent intent = new Intent(context, CloudStatus2Activity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                return;
            }
            case 1: {
                adapter.releasePlayer();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", info);
                bundle.putSerializable("KEY_NEED_WAKEUP", Boolean.FALSE);
                // The type is 1 here and 2 in the cloud branch, and the default branch sets no
                // type at all.
                bundle.putInt("type", 1);
                CommonUtils3.navigateWithBundle(bundle, "/app/device/single/video/activity");
                return;
            }
            case 2: {
                adapter.releasePlayer();
                Bundle bundle = new Bundle();
                bundle.putSerializable("msgInfo", info.convertMessage());
                Context context = adapter.context;
                Intent intent = new Intent(context, MessageDeviceActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            case 3: {
                // Sound state comes from the private SharedPreferences file "SOUNDINFOS", keyed by
                // the camera's serial number and defaulting to false, and this branch never writes
                // it back. Example: with nothing stored the read gives false, so toggled is true
                // and setSoundEnabled(true) is called.
                boolean soundEnabled = adapter.context.getSharedPreferences("SOUNDINFOS", 0)
                        .getBoolean(info.getSnNum(), false);
                boolean toggled = !soundEnabled;
                ImageView imageView = (ImageView) view;
                if (soundEnabled) {
                    imageView.setImageResource(R.drawable.ic_voice_open_n);
                } else {
                    imageView.setImageResource(R.drawable.ic_voice_close_n);
                }
                adapter.onQualitySwitched(0, toggled);
                adapter.playerController.setSoundEnabled(toggled);
                return;
            }
            case 4: {
                adapter.releasePlayer();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", info);
                // This flag marks the camera as a chime sub-device for CameraSettingActivity.
                bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
                Context context = adapter.context;
                Intent intent = new Intent(context, CameraSettingActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            default: {
                // Only the first tap opens the video page.
                synchronized (adapter) {
                    // Checking and setting isActive under the adapter's monitor lets only one of
                    // two near-simultaneous taps get through. This listener never resets the flag,
                    // so each later tap returns here while the flag stays true.
                    if (adapter.isActive) {
                        return;
                    }
                    adapter.isActive = true;
                }
                adapter.releasePlayer();
                // Device types 4 and 6 get a remote wake-up whose result NoOpCallback discards,
                // and navigation goes ahead without waiting for it.
                if (info.getDevTypeID() == 4 || info.getDevTypeID() == 6) {
                    DeviceManager.getInstance().remoteWakeUp(info.getDeviceID(), new NoOpCallback());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", info);
                // No "type" extra is set on this route.
                CommonUtils3.navigateWithBundle(bundle, "/app/device/single/video/activity");
                return;
            }
        }
    }
}
