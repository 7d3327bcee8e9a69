/*
 * Handles dialog button presses for HuntPreviewToolFragmentNew by mode. Mode 0 shows the ic_lock_p
 * image, starts the relay through toolData, dismisses the dialog and posts a follow-up task on
 * iv_unlock_l after 500 ms. Mode 1 and any other mode dismiss the dialog and open
 * SoundSettingActivity with DeviceManager's current cameraInfo under the extra key "cameraInfo".
 * Those two differ only in the context: mode 1 uses the fragment's context and starts from the
 * fragment, while the others use toolData.context.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import app.callback11.DeviceManager;

public final class HuntDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HuntPreviewToolFragmentNew fragment;

    public HuntDialogClickListener(HuntPreviewToolFragmentNew huntPreviewToolFragmentNew, int i) {
        this.mode = i;
        this.fragment = huntPreviewToolFragmentNew;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew = this.fragment;
                // The icon is switched before the relay starts, so the UI changes even if
                // startRelay does nothing visible.
                huntPreviewToolFragmentNew.iv_unlock_l.setImageResource(R.drawable.ic_lock_p);
                huntPreviewToolFragmentNew.toolData.startRelay();
                dialogInterface.dismiss();
                huntPreviewToolFragmentNew.iv_unlock_l.postDelayed(new FragmentTaskRunnable(huntPreviewToolFragmentNew, 1), 500L);
                return;
            case 1:
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew2 = this.fragment;
                huntPreviewToolFragmentNew2.getClass();
                dialogInterface.dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(huntPreviewToolFragmentNew2.getContext(), SoundSettingActivity.class);
                // cameraInfo is read from the DeviceManager singleton at click time, not from the
                // fragment, so it reflects whichever camera that singleton currently holds.
                bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                intent.putExtras(bundle);
                huntPreviewToolFragmentNew2.startActivity(intent);
                return;
            default:
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew3 = this.fragment;
                huntPreviewToolFragmentNew3.getClass();
                dialogInterface.dismiss();
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                intent2.setClass(huntPreviewToolFragmentNew3.toolData.context, SoundSettingActivity.class);
                bundle2.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                intent2.putExtras(bundle2);
                huntPreviewToolFragmentNew3.toolData.context.startActivity(intent2);
                return;
        }
    }
}
