package app.ui.hunt;

import android.graphics.Bitmap;

import com.elvifen.module_add_device.view.hunt.HuntScanCodeActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.device.FileLogger;

public final class ScanLogAnalyzeCallback implements CodeUtils.AnalyzeCallback {

    public final HuntScanCodeActivity activity;

    public ScanLogAnalyzeCallback(HuntScanCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the decoded text; this callback takes no scan action.
     */
    @Override
    public final void onAnalyzeSuccess(final Bitmap mBitmap, final String result) {
        FileLogger.logWarn("huntxx onAnalyzeSuccess2", result);
    }

    @Override
    public final void onAnalyzeFailed() {
        // A failed decode shows the failure toast and restarts the scan, as in the other analyze callback.
        HuntScanCodeActivity.showScanFailure(activity);
    }

}
