/*
 * Serves the code scan screen in two ways. As a value consumer, it restarts the capture fragment
 * whatever value arrives. As the capture view's init callback, it binds the flash and album icons
 * to ClickListener actions 0 and 1 and turns camera full-screen mode off.
 */
package app.ui.hunt;

import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.hunt.HuntScanCodeActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.camera.CameraManager;

import app.util.function.ValueConsumer;

public final class ScanViewInitCallback implements ValueConsumer, CaptureFragment.ViewInitCallBack {

    public final HuntScanCodeActivity activity;

    public ScanViewInitCallback(HuntScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object timestamp) {
        // The passed value is ignored.
        activity.captureFragment.restart();
    }

    @Override
    public void viewInit(View parent) {
        int i = R.id.flash_open;
        // The flash icon is stored on the activity so ClickListener action 0 can swap its image
        // later.
        activity.flashIcon = (ImageView) parent.findViewById(i);
        activity.flashIcon.setOnClickListener(new ClickListener(activity, 0));
        i = R.id.album_open;
        ((ImageView) parent.findViewById(i)).setOnClickListener(new ClickListener(activity, 1));
        CameraManager.get();
        // isFullScreen is a static field, so this affects every later use of CameraManager.
        CameraManager.isFullScreen = false;
    }
}
