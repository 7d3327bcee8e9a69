/*
 * Handles a press in a dialog opened from the live camera tools. The action comes from the index
 * fixed at construction; the button argument is not read. Index 0 drives the unlock through the
 * fragment's tool data and schedules a follow-up task. Every other index starts the sound settings
 * screen with the device manager's current camera info.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import app.callback11.DeviceManager;

// Dialog buttons of the camera tools: index 0 confirms the unlock, the others open the sound settings.
public final class CameraToolDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the unlock path, 1 launches through the tool data's
     * context, and any other value launches through the fragment itself.
     */
    public final int index;
    public final CameraLiveToolFragment fragment;

    public CameraToolDialogClickListener(CameraLiveToolFragment cameraLiveToolFragment, int i) {
        this.index = i;
        this.fragment = cameraLiveToolFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                CameraLiveToolFragment cameraLiveToolFragment = this.fragment;
                // The icon switches to the pressed lock image before the relay starts, so the
                // button reflects the action at once.
                cameraLiveToolFragment.iv_unlock_l.setImageResource(R.drawable.ic_lock_p);
                cameraLiveToolFragment.toolData.startRelay();
                dialogInterface.dismiss();
                // Half a second later a fragment task with index 15 runs; posting through the icon
                // view puts it on that view's message queue.
                cameraLiveToolFragment.iv_unlock_l.postDelayed(new FragmentTaskRunnable(cameraLiveToolFragment, 15), 500);
                return;
            case 1:
                BasePlayToolFragment basePlayToolFragment = this.fragment;
                dialogInterface.dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(basePlayToolFragment.toolData.context, SoundSettingActivity.class);
                // The camera info travels as a Serializable extra under the key cameraInfo, which
                // the settings screen has to read with the same key.
                bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                intent.putExtras(bundle);
                basePlayToolFragment.toolData.context.startActivity(intent);
                return;
            default:
                Fragment hostFragment = this.fragment;
                dialogInterface.dismiss();
                Intent settingsIntent = new Intent();
                Bundle settingsBundle = new Bundle();
                settingsIntent.setClass(hostFragment.getContext(), SoundSettingActivity.class);
                settingsBundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                settingsIntent.putExtras(settingsBundle);
                hostFragment.startActivity(settingsIntent);
                return;
        }
    }
}
