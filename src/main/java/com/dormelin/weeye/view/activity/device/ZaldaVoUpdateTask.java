/*
 * Both branches read and write the activity's fields directly. The permission branch uses
 * rationaleShown and permissionRequesting as once-only guards shared with the activity.
 */
package com.dormelin.weeye.view.activity.device;

import android.net.Uri;

/**
 * Runnable posted from ZaldaVoActivity; type 0 changes the snapshot, any other type rechecks the
 * audio permission.
 */
public final class ZaldaVoUpdateTask implements Runnable {

    public final int type;
    public final ZaldaVoActivity activity;

    public ZaldaVoUpdateTask(ZaldaVoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // playState % 2 alternates between snapPaths entries 0 and 1; for example,
                // playState 5 shows index 1, so snapPaths needs at least two entries.
                activity.snapPlayView.setImageURI(Uri.parse((String) activity.snapPaths.get(activity.playState % 2)));
                break;
            default:
                // 界面可见时检查录音权限
                ZaldaVoActivity zaldaVoActivity = activity;
                // The task runs later, so it stops if the activity is finishing, destroyed, has
                // saved its state, or is not resumed. This keeps a permission request from
                // starting on a screen that cannot show it.
                if (zaldaVoActivity.isFinishing()) {
                    return;
                }
                if (zaldaVoActivity.isDestroyed()) {
                    return;
                }
                if (zaldaVoActivity.getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                if (zaldaVoActivity.getLifecycle().getCurrentState()
                        .compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) < 0) {
                    return;
                }
                boolean audioGranted = zaldaVoActivity.tokenReceiver.isGranted("android.permission.RECORD_AUDIO");
                // The UI gets the current grant on every run, even when no request follows.
                zaldaVoActivity.updateAudioPermission(audioGranted);
                if (!audioGranted && !zaldaVoActivity.rationaleShown) {
                    if (!zaldaVoActivity.permissionRequesting) {
                        // rationaleShown is set before the request, so later runs never ask again;
                        // ZaldaVoActionListener mode 1 receives the outcome.
                        zaldaVoActivity.rationaleShown = true;
                        if (!zaldaVoActivity.permissionRequesting) {
                            zaldaVoActivity.permissionRequesting = true;
                            zaldaVoActivity.subscribeAfterPermission(new ZaldaVoActionListener(zaldaVoActivity, 1), "android.permission.RECORD_AUDIO");
                        }
                    }
                }
                break;
        }
    }
}
