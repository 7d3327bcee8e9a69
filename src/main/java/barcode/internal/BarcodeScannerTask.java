/*
 * Creates a barcode detector core for each input key, choosing the backend by whether the barcode
 * dynamite module is installed and, if not, by the Play services version.
 */
package barcode.internal;

import FilterCondition.FilterCondition;

import android.content.Context;

import com.google.android.gms.internal.measurement.j4;

import app.dialog.ConnectionConstants;

import app.loader.DynamiteUtils;

import app.encoding.ModelType;
import app.encoding.ModuleStatusChecker;
import app.encoding.PathResolver;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import app.lifecycle.IntKey;

public final class BarcodeScannerTask extends FilterCondition {
    public final MlKitContext contextProvider;

    public BarcodeScannerTask(MlKitContext contextProvider) {
        super(3);
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object create(Object obj) {
        BarcodeDetector detector;
        IntKey inputImage = (IntKey) obj;
        MlKitContext contextProvider = this.contextProvider;
        Context context = contextProvider.getApplicationContext();
        // The library name is inverted from the check: when BarcodeUtils.isDynamiteAvailable() is
        // false, the play-services-mlkit name is used.
        ModuleStatusChecker statusChecker = PathResolver.forLibrary(true != BarcodeUtils.isDynamiteAvailable() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        ModelType modelType = BaseActivity2.modelType;
        // A module version above zero means the dynamite module is present, so BaseActivity2 is
        // used.
        if (DynamiteUtils.getModuleVersion(context, "com.google.mlkit.dynamite.barcode") > 0) {
            detector = new BaseActivity2(context, inputImage, statusChecker);
        } else {
            // Without the dynamite module, older Play services versions fall back to the legacy detector
            ConnectionConstants.instance.getClass();
            // For example, a reported version of 204400000 is below the threshold and selects j4,
            // while 204500000 selects BaseActivity2.
            if (ConnectionConstants.getVersion(context) < 204500000) {
                detector = new j4(context, inputImage, statusChecker);
            } else {
                detector = new BaseActivity2(context, inputImage, statusChecker);
            }
        }
        // The chosen detector is wrapped together with the context, input key and status checker.
        return new BarcodeDetectorCore(contextProvider, inputImage, detector, statusChecker);
    }
}
