/*
 * Handles clicks for the code scan screen's controls, with the behaviour fixed by the action
 * passed at construction. Action 0 toggles the flashlight and swaps the flash icon to match the
 * new state. Any other value opens a picker for openable images with request code 16.
 */
package app.ui.hunt;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.hunt.HuntScanCodeActivity;

public final class ClickListener implements View.OnClickListener {

    public final HuntScanCodeActivity activity;
    public final int action;

    public ClickListener(HuntScanCodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The flag is flipped first so the light and the icon both follow the new state;
                // flashIcon must already be set, as ScanViewInitCallback does.
                activity.flashOn = !activity.flashOn;
                activity.setFlashlight(activity.flashOn);
                if (activity.flashOn) {
                    activity.flashIcon.setImageResource(R.drawable.chime_scan_open_flash);
                } else {
                    activity.flashIcon.setImageResource(R.drawable.chime_scan_close_flash);
                }
                break;
            }
            default: {
                // pick an image from the album
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                // The chosen image comes back to the activity's result handling under request code
                // 16.
                activity.startActivityForResult(intent, 16);
                break;
            }
        }
    }

}
