/*
 * Handles a dialog button by dismissing the dialog and opening SoundSettingActivity. The activity
 * gets the DeviceManager's current cameraInfo under the key cameraInfo. Mode 0 starts it from the
 * fragment itself; any other mode starts it from the fragment's callback, cast to
 * PairVideoPreviewActivity. The which argument is ignored, so every button wired to this listener
 * leads to the same screen.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;

import app.callback11.DeviceManager;

public final class VoiceDialogCallback implements DialogInterface.OnClickListener {
    public final int mode;
    public final PairPreviewToolFragment fragment;

    public VoiceDialogCallback(PairPreviewToolFragment pairPreviewToolFragment, int i) {
        this.mode = i;
        this.fragment = pairPreviewToolFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                {
                    // Typed as the AndroidX Fragment because this branch needs only getContext and
                    // startActivity.
                    Fragment fragment = this.fragment;
                    // Dismissal comes first, so the dialog closes even if building or starting the
                    // intent then throws.
                    dialogInterface.dismiss();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.setClass(fragment.getContext(), SoundSettingActivity.class);
                    // cameraInfo comes from the DeviceManager singleton, not from the fragment, so
                    // it reflects whichever device the manager holds at tap time.
                    bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                    return;
                }
            default:
                {
                    // As in mode 0, the dialog is closed before the intent is built.
                    dialogInterface.dismiss();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    BasePairToolFragment fragment = this.fragment;
                    // This path uses the host activity instead of the fragment's context, which
                    // may suit a fragment that is not attached. It still needs host to be a
                    // PairVideoPreviewActivity.
                    intent.setClass(((PairVideoPreviewActivity) fragment.callback), SoundSettingActivity.class);
                    bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                    intent.putExtras(bundle);
                    ((PairVideoPreviewActivity) fragment.callback).startActivity(intent);
                    return;
                }
        }
    }
}
