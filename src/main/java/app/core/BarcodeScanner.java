/*
 * Scans a Bitmap for barcodes with ML Kit, using rotation 0 and a client limited to the requested
 * formats; the returned Task carries the results.
 */
package app.core;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

public abstract class BarcodeScanner {
    
    public static Task scanBitmap(Bitmap inputBitmap, int... inputBarcodeFormat) {
        InputImage inputImage = InputImage.fromBitmap(inputBitmap, 0);
        int formats = 0;
        // The format flags are ORed into one mask, so 1 and 256 give 257, and a repeated flag
        // changes nothing.
        for (int i = 0; i < inputBarcodeFormat.length; i++) {
            formats |= inputBarcodeFormat[i];
        }
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(formats).build();
        com.google.mlkit.vision.barcode.BarcodeScanner scanner = BarcodeScanning.getClient(options);
        // Closing the client on completion frees it after success or failure alike.
        return scanner.process(inputImage).addOnCompleteListener(t -> scanner.close());
    }
    

}
