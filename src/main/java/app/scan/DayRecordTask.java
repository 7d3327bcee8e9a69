package app.scan;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.ImageUtils;

import java.util.List;

/**
 * The scan screens' frame analyzer (BaseScanActivity): each camera frame is turned into NV21 and
 * read by ML Kit's barcode scanner for the formats given (0, Barcode.FORMAT_ALL_FORMATS, reads
 * every format). A frame with codes goes to the listener with the codes found, which the screens
 * read as a List of Barcode; a frame without any, or a failed read, is reported as a failure so the
 * scan goes on with the next frame.
 */
public final class DayRecordTask implements Analyzer<List<Barcode>> {
    public final BarcodeScanner scanner;

    public DayRecordTask(int format, int... formats) {
        this.scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(format, formats).build());
    }

    @Override
    public void analyze(ImageProxy imageProxy, Analyzer.OnAnalyzeListener<List<Barcode>> listener) {
        try {
            int width = imageProxy.getWidth();
            int height = imageProxy.getHeight();
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            // NV21 holds a full luma plane and a half-size interleaved chroma plane
            byte[] nv21 = new byte[width * height * 3 / 2];
            ImageUtils.yuv_420_888toNv21(imageProxy, nv21);
            InputImage inputImage = InputImage.fromByteArray(nv21, width, height, rotation, InputImage.IMAGE_FORMAT_NV21);
            FrameMetadata frameMetadata = new FrameMetadata(width, height, rotation);
            this.scanner.process(inputImage).addOnSuccessListener(barcodes -> {
                if (barcodes == null || barcodes.isEmpty()) {
                    listener.onFailure(null);
                } else {
                    listener.onSuccess(new AnalyzeResult<>(nv21, InputImage.IMAGE_FORMAT_NV21, frameMetadata, barcodes));
                }
            }).addOnFailureListener(listener::onFailure);
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }
}
