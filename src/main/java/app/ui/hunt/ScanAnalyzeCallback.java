/*
 * Receives the zxing decode outcome for the code scan screen. Non-null decoded text brings up a
 * simple dialog with the scan-failure description. A null result shows the data-failed toast. A
 * failed analysis goes to the activity's showScanFailure.
 */
package app.ui.hunt;

import android.graphics.Bitmap;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.hunt.HuntScanCodeActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.util.CommonUtils2;

public final class ScanAnalyzeCallback implements CodeUtils.AnalyzeCallback {

    public final HuntScanCodeActivity activity;

    public ScanAnalyzeCallback(HuntScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnalyzeSuccess(final Bitmap mBitmap, final String result) {
        HuntScanCodeActivity activity = this.activity;
        // Any decoded text, whatever it holds, leads to the failure-description dialog; only a
        // null result reaches the toast.
        if (result != null) {
            CommonUtils2.showSimpleDialog(activity, activity.getString(R.string.device_add_scan_qrcode_fail_des)
                    , new DismissDialogListener(23), false);

        } else {
            activity.showToastMessage(activity.getString(R.string.device_get_data_failed));
        }
    }

    @Override
    public final void onAnalyzeFailed() {
        // A failed decode shows the failure toast and restarts the scan after a second.
        HuntScanCodeActivity.showScanFailure(activity);
    }

}
