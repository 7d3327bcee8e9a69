/*
 * Handles button presses in the preview toolbar's dialogs; the type given at construction picks
 * the action, and the pressed button index is not read. Type 0 starts the relay through toolData.
 * Every other type opens SoundSettingActivity with the camera held by DeviceManager.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import app.callback11.DeviceManager;

public final class PreviewToolDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PreviewToolFragment fragment;

    public PreviewToolDialogListener(PreviewToolFragment previewToolFragment, int i) {
        this.type = i;
        this.fragment = previewToolFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i3 = this.type;
        PreviewToolFragment previewToolFragment = this.fragment;
        switch (i3) {
            case 0:
                previewToolFragment.iv_unlock_l.setImageResource(R.drawable.ic_lock_p);
                previewToolFragment.toolData.startRelay();
                dialogInterface.dismiss();
                // The lock icon is swapped before the relay starts, and a follow-up task is posted
                // on the same view to run 500 ms later.
                previewToolFragment.iv_unlock_l.postDelayed(new FragmentTaskRunnable(previewToolFragment, 3), 500);
                return;
            case 1:
                dialogInterface.dismiss();
                // With no context the fragment is not attached, so the dialog closes but no screen
                // opens.
                if (previewToolFragment.getContext() != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.setClass(previewToolFragment.getContext(), SoundSettingActivity.class);
                    bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                    intent.putExtras(bundle);
                    previewToolFragment.startActivity(intent);
                    return;
                }
                return;
            default:
                dialogInterface.dismiss();
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                // This branch builds and starts the intent with toolData's context rather than the
                // fragment's.
                intent2.setClass(previewToolFragment.toolData.context, SoundSettingActivity.class);
                bundle2.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                intent2.putExtras(bundle2);
                previewToolFragment.toolData.context.startActivity(intent2);
                return;
        }
    }
}
