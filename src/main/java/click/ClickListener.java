package click;

import android.app.Activity;
import android.view.View;

import app.playback.DeviceFragmentHost;
import app.playback.PreviewController;
import app.util.DisplayUtils;

/**
 * A screen's click listener, chosen by kind. Kind 4 (HuntPlayBackActivity's full-screen button)
 * turns the screen between portrait and landscape; onConfigurationChanged then lays the video out
 * for the new orientation. Kind 5 (a multi-view preview's status text while the device asks for
 * its video password) opens the player's password dialog with type 1, which opens the stream with
 * the entered password.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                Activity activity = (Activity) target;
                // 1 is SCREEN_ORIENTATION_PORTRAIT, 0 SCREEN_ORIENTATION_LANDSCAPE.
                if (!DisplayUtils.isPortraitOrientation(activity)) {
                    activity.setRequestedOrientation(1);
                } else {
                    activity.setRequestedOrientation(0);
                }
                return;
            }
            default: {
                PreviewController preview = (PreviewController) target;
                DeviceFragmentHost player = preview.playerController;
                if (player != null) {
                    player.showPasswordDialog(1);
                }
                return;
            }
        }
    }
}
