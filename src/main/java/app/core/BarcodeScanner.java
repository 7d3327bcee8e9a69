package app.core;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.util.concurrent.Executor;

import app.encoding.ModuleStatusChecker;
import app.encoding.PathResolver;

import app.scan.ScanTask;

import app.connect.ConnectFailDialogListener;

import app.module.AlarmLoader;
import app.module.DeviceListAdapter2;
import app.module.ItemClickListener2;
import app.module.ModuleSupport;

import vision.barcode.BarcodeOptions;

import vision.image.InputImage;

public abstract class BarcodeScanner {
    
    public static ScanTask scanBitmap(Bitmap inputBitmap, int... inputBarcodeFormat) {
        long inputTime = SystemClock.elapsedRealtime();
        InputImage inputImage = new InputImage(inputBitmap);
        InputImage.logImageConstruction(-1, 1, inputTime, inputBitmap.getHeight(), inputBitmap.getWidth(), inputBitmap.getAllocationByteCount(), 0);
        int formats = 0;
        for (int i = 0; i < inputBarcodeFormat.length; i++) {
            formats |= inputBarcodeFormat[i];
        }
        BarcodeOptions options = new BarcodeOptions(formats);
        AlarmLoader loader = (AlarmLoader) ConnectFailDialogListener.getInstance().get(AlarmLoader.class);
        DeviceListAdapter2 delegate = (DeviceListAdapter2) loader.instances.obtain(options);
        Executor executor = (Executor) loader.executorProvider.provider.get();
        final boolean isBundled = ModuleSupport.isBundled();
        ModuleStatusChecker moduleStatusChecker = PathResolver.forModule(isBundled ? "barcode-scanning" : "play-services-mlkit-barcode-scanning");
        return new ItemClickListener2(options, delegate, executor, moduleStatusChecker).scan(inputImage);
    }
    

}
