/*
 * Runs barcode recognition behind a binder interface: OooO00o dispatches incoming transaction
 * codes to model loading, detector teardown or recognition, and writes the results into the reply
 * parcel. loadModels builds the shared BarhopperV3 detector once, setting up six anchor layers
 * from the static tables and reading three model files from the app assets. buildBarcodes unwraps
 * the image according to the frame's format and runs the detector, either directly on a Bitmap or
 * through decodeBuffer. It then rotates corner points when the frame carries a rotation and
 * converts each result into a zzay parcelable. Every recognition path checks that the detector is
 * non-null, so code 1 or 5 must run before code 3 or 4, and code 2 clears the detector again.
 */
package barcode.scanner;

import app.text2.MiscUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.Image;
import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OooOO0O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OooOOO0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OooOo_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Oooo000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Oooo0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000Ooo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000O0o_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000oOoO_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0OO00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzam;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzao;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzap;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzaq;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzar;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzas;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzat;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzau;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzav;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzaw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzax;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzay;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbc;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbe;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbt;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcc;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.MultiScaleDecodingOptions;
import com.google.android.libraries.barhopper.MultiScaleDetectionOptions;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binder2.ObjectWrapper;
import app.binder2.IObjectWrapper;

import config.AnchorLayer;
import config.AnchorOptions;
import config.DetectorOptions;
import config.ModelOptions;
import config.OneDModelOptions;

import app.barcode.proto.BarcodeResult;
import results.BarcodeResultBuilder;
import results.CalendarDateTime;
import results.CalendarEventDetails;
import app.barcode.proto.Dimensions;
import results.DriverLicenseDetails;
import results.EmailDetails;
import app.barcode.proto.GeoPoint;
import results.RecognitionResponse;
import results.SmsDetails;
import app.barcode.proto.StructuredContent;
import results.UrlDetails;
import results.WifiDetails;

public final class BarcodeScannerService extends OooOO0O_2 implements OooOOO0_2 {
    /**
     * Number of anchors in each of the six layers. The entries sum to 36, which matches the length
     * of anchorSpecs, and loadModels reads anchorSpecs in order, so changing one table without the
     * other shifts or overruns the spec index.
     */
    public static final int[] anchorCounts = {5, 7, 7, 7, 5, 5};
    /**
     * Pairs of relative size and aspect ratio, read in sequence across layers: the first five
     * belong to layer 0, the next seven to layer 1, and so on. The size is multiplied by 320 and
     * the ratio becomes width divided by height; for example, {0.2, 2.0} gives a size of 64, a
     * height of about 45.25 and a width of about 90.51.
     */
    public static final double[][] anchorSpecs = {new double[]{0.075d, 1.0d}, new double[]{0.1d, 1.0d}, new double[]{0.125d, 1.0d}, new double[]{0.2d, 2.0d}, new double[]{0.2d, 0.5d}, new double[]{0.15d, 1.0d}, new double[]{0.2d, 1.0d}, new double[]{0.25d, 1.0d}, new double[]{0.35d, 2.0d}, new double[]{0.35d, 0.5d}, new double[]{0.35d, 3.0d}, new double[]{0.35d, 0.3333d}, new double[]{0.3d, 1.0d}, new double[]{0.4d, 1.0d}, new double[]{0.5d, 1.0d}, new double[]{0.5d, 2.0d}, new double[]{0.5d, 0.5d}, new double[]{0.5d, 3.0d}, new double[]{0.5d, 0.3333d}, new double[]{0.6d, 1.0d}, new double[]{0.8d, 1.0d}, new double[]{1.0d, 1.0d}, new double[]{0.65d, 2.0d}, new double[]{0.65d, 0.5d}, new double[]{0.65d, 3.0d}, new double[]{0.65d, 0.3333d}, new double[]{1.0d, 1.0d}, new double[]{0.8d, 2.0d}, new double[]{0.8d, 0.5d}, new double[]{0.8d, 3.0d}, new double[]{0.8d, 0.3333d}, new double[]{1.0d, 1.0d}, new double[]{0.95d, 2.0d}, new double[]{0.95d, 0.5d}, new double[]{0.95d, 3.0d}, new double[]{0.95d, 0.3333d}};
    /**
     * Native detector. It is null until loadModels runs and becomes null again after transaction
     * code 2 closes it; every recognition path checks that it is non-null.
     */
    public BarhopperV3 detector;
    public final Context context;
    /**
     * Supplies the two values applied to every RecognitionOptions built in OooO00o, for both code
     * 3 and code 4.
     */
    public final zzba config;

    /**
     * Passes the binder interface descriptor to the superclass; the context is kept so loadModels
     * can open the model assets.
     */
    public BarcodeScannerService(Context context, zzba config) {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
        this.context = context;
        this.config = config;
    }

    /**
     * Copies the date fields into a zzan and adds the first capture group of pattern found
     * anywhere in rawText, or null if nothing matches. Returns null when either the date or the
     * text is null; the caller passes null text when code.getRawBytes().OooOOO0() is false. If the
     * text holds "DTSTART:" followed directly by a line break, the capture is the empty string,
     * not null.
     */
    public static zzan buildCalendarDate(CalendarDateTime calDate, String rawText, String pattern) {
        if (calDate != null && rawText != null) {
            // Compiles the pattern on each call. Both calendar ends in buildBarcodes pass the same
            // full raw text, so only the prefix in the pattern tells the start from the end.
            Matcher matcher = Pattern.compile(pattern).matcher(rawText);
            return new zzan(calDate.getYear(), calDate.getMonth(), calDate.getDay(), calDate.getHours(), calDate.getMinutes(), calDate.getSeconds(), calDate.getIsUtc(), matcher.find() ? matcher.group(1) : null);
        }
        return null;
    }

    @Override
    public final boolean OooO00o(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code == 4) {
                        // Arguments are read in the order the caller wrote them: the image binder,
                        // then the zzcc frame description, then the zzbc. OooOo_2.OooO0O0 is
                        // called after the last read.
                        IObjectWrapper image = ObjectWrapper.asInterface(data.readStrongBinder());
                        zzcc info = (zzcc) OooOo_2.OooO00o(data, zzcc.CREATOR);
                        zzbc multiScaleOptions = (zzbc) OooOo_2.OooO00o(data, zzbc.CREATOR);
                        OooOo_2.OooO0O0(data);
                        RecognitionOptions options = new RecognitionOptions();
                        options.OooO00o(this.config.o000oOoO);
                        options.OooO0o(this.config.OoooOOO);
                        options.OooO0O0();
                        options.OooO0OO();
                        MultiScaleDecodingOptions decodingOpts = new MultiScaleDecodingOptions();
                        // Decoding options take three values from the nested zzbt, and detection
                        // options take one more from the same object. Both are attached to options
                        // before the last value from zzbc is applied.
                        decodingOpts.OooO00o(multiScaleOptions.o000oOoO.o000oOoO);
                        zzbt inner = multiScaleOptions.o000oOoO;
                        decodingOpts.OooO0O0(inner.OoooOOO);
                        decodingOpts.OooO0OO(inner.OoooOOo);
                        options.OooO0Oo(decodingOpts);
                        MultiScaleDetectionOptions detectionOpts = new MultiScaleDetectionOptions();
                        detectionOpts.OooO00o(inner.o000oOoO);
                        options.OooO0o0(detectionOpts);
                        options.OooO0oO(multiScaleOptions.OoooOOo);
                        // Recognition runs before writeNoException, so an exception from
                        // buildBarcodes, such as one for an unsupported format, propagates instead
                        // of being written as a result.
                        ArrayList results = buildBarcodes(image, info, options);
                        reply.writeNoException();
                        // The list holds one zzay per detected barcode and may be empty.
                        reply.writeTypedList(results);
                        return true;
                    }
                    if (code != 5) {
                        return false;
                    }
                    zzbe params = (zzbe) OooOo_2.OooO00o(data, zzbe.CREATOR);
                    OooOo_2.OooO0O0(data);
                    // If the detector already exists, loadModels does nothing, so repeated code 1
                    // or code 5 calls leave the current detector in place.
                    loadModels();
                    reply.writeNoException();
                    return true;
                }
                // Same read order as code 4 without the zzbc, and the same base options without
                // any multi-scale settings.
                IObjectWrapper image2 = ObjectWrapper.asInterface(data.readStrongBinder());
                zzcc info2 = (zzcc) OooOo_2.OooO00o(data, zzcc.CREATOR);
                OooOo_2.OooO0O0(data);
                RecognitionOptions options2 = new RecognitionOptions();
                options2.OooO00o(this.config.o000oOoO);
                options2.OooO0o(this.config.OoooOOO);
                options2.OooO0O0();
                options2.OooO0OO();
                ArrayList results2 = buildBarcodes(image2, info2, options2);
                reply.writeNoException();
                reply.writeTypedList(results2);
                return true;
            }
            // Closes the native detector and clears the field so that a later code 1 or 5 builds a
            // fresh one; because of the null check, a second call does nothing.
            BarhopperV3 barhopperV3 = this.detector;
            if (barhopperV3 != null) {
                barhopperV3.close();
                this.detector = null;
            }
            reply.writeNoException();
            return true;
        }
        loadModels();
        reply.writeNoException();
        return true;
    }

    /**
     * Builds the detector only when the field is null. It creates BarhopperV3, loads the
     * barhopper_v3 native library and stores the detector. It then builds DetectorOptions with the
     * anchors and the detection model, and OneDModelOptions with the regressor and feature
     * extractor, and hands the combined ModelOptions to the detector. Each builder call to OooO0o0
     * comes before a setter on the builder's OoooOOO instance, and OooO0O0 produces the finished
     * message. A failure to read an asset becomes an IllegalStateException.
     */
    public final void loadModels() {
        Context context = this.context;
        if (this.detector == null) {
            BarhopperV3 barhopperV3 = new BarhopperV3();
            System.loadLibrary("barhopper_v3");
            this.detector = barhopperV3;
            o0000Ooo detectorOptions = DetectorOptions.newBuilder();
            o0000Ooo anchorOptions = AnchorOptions.newBuilder();
            // Six SSD anchor layers; the stride doubles from layer to layer.
            int stride = 16;
            // Counts across all layers without resetting, so a layer starts at the sum of the
            // anchorCounts before it; for example, layer 2 starts at index 12.
            int specIndex = 0;
            for (int layer = 0; layer < 6; layer++) {
                o0000Ooo anchorLayer = AnchorLayer.newBuilder();
                anchorLayer.OooO0o0();
                AnchorLayer.setStrideY((AnchorLayer) anchorLayer.OoooOOO, stride);
                anchorLayer.OooO0o0();
                AnchorLayer.setStrideX((AnchorLayer) anchorLayer.OoooOOO, stride);
                for (int anchor = 0; anchor < anchorCounts[layer]; anchor++) {
                    double[] spec = anchorSpecs[specIndex];
                    // The relative size is scaled by 320, so the first spec, 0.075, gives 24.
                    // Height divides the size by the square root of the ratio and width multiplies
                    // by it, which keeps width times height equal to the size squared and width
                    // divided by height equal to the ratio. For {0.075, 1.0} both come out as 24.
                    double scaledSize = spec[0] * 320.0;
                    float aspectRoot = (float) Math.sqrt(spec[1]);
                    float size = (float) scaledSize;
                    anchorLayer.OooO0o0();
                    AnchorLayer.addHeight((AnchorLayer) anchorLayer.OoooOOO, size / aspectRoot);
                    anchorLayer.OooO0o0();
                    AnchorLayer.addWidth((AnchorLayer) anchorLayer.OoooOOO, size * aspectRoot);
                    specIndex++;
                }
                // Doubling gives strides of 16, 32, 64, 128, 256 and 512 for the six layers.
                stride += stride;
                anchorOptions.OooO0o0();
                // Each layer is finished with OooO0O0 and appended in turn, so the layer order in
                // AnchorOptions follows the stride order.
                AnchorOptions.addLayer((AnchorOptions) anchorOptions.OoooOOO, (AnchorLayer) anchorLayer.OooO0O0());
            }
            detectorOptions.OooO0o0();
            DetectorOptions.setAnchorOptions((DetectorOptions) detectorOptions.OoooOOO, (AnchorOptions) anchorOptions.OooO0O0());
            // try-with-resources closes all three asset streams whether or not configuration
            // succeeds. A missing asset makes open throw an IOException, which the catch below
            // wraps.
            try (InputStream detectorModel = context.getAssets().open("mlkit_barcode_models/barcode_ssd_mobilenet_v1_dmp25_quant.tflite");
                 InputStream regressorModel = context.getAssets().open("mlkit_barcode_models/oned_auto_regressor_mobile.tflite");
                 InputStream featureExtractorModel = context.getAssets().open("mlkit_barcode_models/oned_feature_extractor_mobile.tflite")) {
                BarhopperV3 barhopper = this.detector;
                Preconditions.checkNotNull(barhopper);
                o0000Ooo modelOptions = ModelOptions.newBuilder();
                // OooOOo0 turns each stream into an o0OO00O_2 before it is set on its options
                // message. The detection model goes into DetectorOptions, which already holds the
                // anchors.
                o0OO00O_2 detectorModelBytes = o0OO00O_2.OooOOo0(detectorModel);
                detectorOptions.OooO0o0();
                DetectorOptions.setModel((DetectorOptions) detectorOptions.OoooOOO, detectorModelBytes);
                modelOptions.OooO0o0();
                ModelOptions.setDetectorOptions((ModelOptions) modelOptions.OoooOOO, (DetectorOptions) detectorOptions.OooO0O0());
                o0000Ooo oneDOptions = OneDModelOptions.newBuilder();
                o0OO00O_2 regressorModelBytes = o0OO00O_2.OooOOo0(regressorModel);
                oneDOptions.OooO0o0();
                OneDModelOptions.setRegressorModel((OneDModelOptions) oneDOptions.OoooOOO, regressorModelBytes);
                o0OO00O_2 featureExtractorModelBytes = o0OO00O_2.OooOOo0(featureExtractorModel);
                oneDOptions.OooO0o0();
                OneDModelOptions.setFeatureExtractorModel((OneDModelOptions) oneDOptions.OoooOOO, featureExtractorModelBytes);
                modelOptions.OooO0o0();
                ModelOptions.setOneDOptions((ModelOptions) modelOptions.OoooOOO, (OneDModelOptions) oneDOptions.OooO0O0());
                // The detector receives the full ModelOptions only after both the detector options
                // and the one-dimensional options are set.
                barhopper.OooO0O0((ModelOptions) modelOptions.OooO0O0());
            } catch (IOException e) {
                throw new IllegalStateException("Failed to open Barcode models", e);
            }
        }
    }

    /**
     * Passes pixel data to the detector together with the frame's width and height (OoooOOO and
     * OoooOOo). A direct buffer goes through OooO0Oo unchanged, a heap buffer with a zero array
     * offset passes its whole backing array, and any other buffer is copied.
     */
    public final RecognitionResponse decodeBuffer(ByteBuffer byteBuf, zzcc frame, RecognitionOptions options) {
        BarhopperV3 barhopperV3 = this.detector;
        Preconditions.checkNotNull(barhopperV3);
        Preconditions.checkNotNull(byteBuf);
        if (byteBuf.isDirect()) {
            return barhopperV3.OooO0Oo(frame.OoooOOO, frame.OoooOOo, byteBuf, options);
        }
        if (!byteBuf.hasArray() || byteBuf.arrayOffset() != 0) {
            // Copies only the remaining bytes and moves the buffer's position to its limit, so the
            // caller's buffer is consumed. Read-only heap buffers report no accessible array and
            // also take this path.
            byte[] bytes = new byte[byteBuf.remaining()];
            byteBuf.get(bytes);
            return barhopperV3.OooO(frame.OoooOOO, frame.OoooOOo, bytes, options);
        }
        return barhopperV3.OooO(frame.OoooOOO, frame.OoooOOo, byteBuf.array(), options);
    }

    /**
     * Unwraps the image according to frame.o000oOoO, runs recognition and converts each
     * BarcodeResult into a zzay. Format -1 is read as a Bitmap, 17 and 842094169 as ByteBuffer
     * data, and 35 as an android.media.Image whose first plane alone is decoded. Any other format
     * throws IllegalArgumentException before the detector is used. frame.OoooOo0 is the rotation
     * in quarter turns.
     */
    public final ArrayList buildBarcodes(IObjectWrapper image, zzcc frame, RecognitionOptions options) {
        RecognitionResponse barhopperResult;
        int format = frame.o000oOoO;
        int frameRotation = frame.OoooOo0;
        if (format == -1) {
            BarhopperV3 barhopperV3 = this.detector;
            Preconditions.checkNotNull(barhopperV3);
            barhopperResult = barhopperV3.OooOOO((Bitmap) ObjectWrapper.unwrap(image), options);
        } else if (format == 17) {
            barhopperResult = decodeBuffer((ByteBuffer) ObjectWrapper.unwrap(image), frame, options);
        } else if (format != 35) {
            if (format == 842094169) {
                barhopperResult = decodeBuffer((ByteBuffer) ObjectWrapper.unwrap(image), frame, options);
            } else {
                throw new IllegalArgumentException(MiscUtils.concatIntToString(frame.o000oOoO, "Unsupported image format: "));
            }
        } else {
            Image mediaImage = (Image) ObjectWrapper.unwrap(image);
            Preconditions.checkNotNull(mediaImage);
            // Only plane 0's buffer reaches decodeBuffer, and it is paired with the dimensions
            // from zzcc rather than with the Image's own size.
            ByteBuffer buffer = mediaImage.getPlanes()[0].getBuffer();
            barhopperResult = decodeBuffer(buffer, frame, options);
        }
        ArrayList barcodes = new ArrayList();
        int width = frame.OoooOOO;
        int height = frame.OoooOOo;
        Matrix transform = null;
        // Without a rotation, transform stays null and corner points are kept exactly as the
        // detector returned them.
        if (frameRotation != 0) {
            // Rotates around the frame centre, then moves the origin back to the rotated frame's corner.
            transform = new Matrix();
            transform.postTranslate((-width) / 2.0f, (-height) / 2.0f);
            transform.postRotate(frameRotation * 90);
            // For a 640 by 480 frame with rotation 1, the origin first moves by (-320, -240),
            // rotates 90 degrees, then shifts by (240, 320) because odd rotations swap the sides.
            // The corner (0, 0) ends at (480, 0) in a frame 480 wide and 640 high.
            int i3 = frameRotation % 2;
            transform.postTranslate((i3 != 0 ? height : width) / 2.0f, (i3 == 0 ? height : width) / 2.0f);
        }
        Iterator it = barhopperResult.getBarcodesList().iterator();
        while (it.hasNext()) {
            BarcodeResult code = (BarcodeResult) it.next();
            if (code.getItemsCount() > 0 && transform != null) {
                // Corners are packed as x,y pairs, with the Dimensions width holding x and the
                // height holding y; the array has room for four points.
                float[] points = new float[8];
                List points2 = code.getItems();
                int size = code.getItemsCount();
                for (int pointIndex = 0; pointIndex < size; pointIndex++) {
                    points[pointIndex + pointIndex] = ((Dimensions) points2.get(pointIndex)).getWidth();
                    points[pointIndex + pointIndex + 1] = ((Dimensions) points2.get(pointIndex)).getHeight();
                }
                // All points are mapped in one call before any is written back, so the rebuilds
                // below read from the mapped array and not from the partly updated result.
                transform.mapPoints(points);
                for (int i4 = 0; i4 < size; i4++) {
                    // Copies the immutable result into a builder so a corner point can be replaced.
                    o0000Ooo builder = (o0000Ooo) code.OooOOO0(5, null);
                    if (!builder.o000oOoO.equals(code)) {
                        if (!builder.OoooOOO.OooOO0O()) {
                            builder.OooO0o();
                        }
                        o0000O0_2 instance = builder.OoooOOO;
                        o00O00.OooO0OO.OooO00o(instance.getClass()).zzg(instance, code);
                    }
                    o0000Ooo resultBuilder = (BarcodeResultBuilder) builder;
                    // Each mapped corner is stored at an index shifted by the rotation, so the
                    // corner list starts at a different point. With four corners and rotation 1,
                    // mapped corner 0 lands at index 1 and corner 3 at index 0.
                    int point = (i4 + frameRotation) % size;
                    int offset = i4 + i4;
                    o0000Ooo pointBuilder = Dimensions.newBuilder();
                    // The int casts truncate the mapped coordinates toward zero.
                    int x = (int) points[offset];
                    pointBuilder.OooO0o0();
                    Dimensions.setWidth((Dimensions) pointBuilder.OoooOOO, x);
                    int y = (int) points[offset + 1];
                    pointBuilder.OooO0o0();
                    Dimensions.setHeight((Dimensions) pointBuilder.OoooOOO, y);
                    Dimensions fixedPoint = (Dimensions) pointBuilder.OooO0O0();
                    resultBuilder.OooO0o0();
                    BarcodeResult.setItem((BarcodeResult) resultBuilder.OoooOOO, point, fixedPoint);
                    // code is replaced by the rebuilt result on every pass, so the next iteration
                    // copies the earlier replacements into its builder and every corner update
                    // accumulates.
                    code = (BarcodeResult) resultBuilder.OooO0O0();
                }
            }
            // Each optional section becomes a zz object only when its has-method returns true and
            // stays null otherwise. Enum-like numbers such as the email type are shifted down by
            // one, so type 1 becomes 0.
            zzar emailInfo = null;
            if (code.hasEmail()) {
                EmailDetails email = code.getEmail();
                int emailType = email.getType() - 1;
                String address = email.getAddress();
                String subject = email.getSubject();
                String body = email.getBody();
                emailInfo = new zzar(emailType, address, subject, body);
            }
            zzau phoneInfo = null;
            if (code.hasPhone()) {
                o000oOoO_2 phone = code.getPhone();
                // The phone type is shifted down by one, like the email type.
                int numVal = phone.OooOOOo() - 1;
                String telPhone = phone.OooOOOO();
                phoneInfo = new zzau(numVal, telPhone);
            }
            zzav smsInfo = null;
            if (code.hasSms()) {
                SmsDetails sms = code.getSms();
                String smsMsg = sms.getMessage();
                String smsPhone = sms.getPhoneNumber();
                smsInfo = new zzav(smsMsg, smsPhone);
            }
            zzax wifiInfo = null;
            if (code.hasWifi()) {
                WifiDetails wifi = code.getWifi();
                String ssid = wifi.getSsid();
                String pwd = wifi.getPassword();
                int encryptionVal = wifi.getEncryptionType() - 1;
                wifiInfo = new zzax(ssid, pwd, encryptionVal);
            }
            zzaw urlInfo = null;
            if (code.hasUrl()) {
                UrlDetails link = code.getUrl();
                String titleVal = link.getTitle();
                String linkUrl = link.getUrl();
                urlInfo = new zzaw(titleVal, linkUrl);
            }
            zzas geoInfo = null;
            if (code.hasGeo()) {
                GeoPoint pointJ = code.getGeo();
                double lat = pointJ.getLatitude();
                double lng = pointJ.getLongitude();
                geoInfo = new zzas(lat, lng);
            }
            String rawValue = "";
            zzao calendarInfo = null;
            if (code.hasCalendarEvent()) {
                CalendarEventDetails calJ = code.getCalendarEvent();
                String calSummary = calJ.getSummary();
                String calDesc = calJ.getDescription();
                String calLoc = calJ.getLocation();
                String calOrganizer = calJ.getOrganizer();
                String calStatus = calJ.getStatus();
                CalendarDateTime startDateJ = calJ.getStart();
                // The start and end text are built the same way as rawValue: null when OooOOO0 is
                // false, empty when the bytes are empty, and the decoded text otherwise.
                String startContent = code.getRawBytes().OooOOO0() ? (code.getRawBytes().OooO0Oo() == 0 ? "" : code.getRawBytes().OooOO0O(o000O0o_2.OooO00o)) : null;
                zzan startVal = buildCalendarDate(startDateJ, startContent, "DTSTART:([0-9TZ]*)");
                CalendarDateTime endDateJ = calJ.getEnd();
                String endContent = code.getRawBytes().OooOOO0() ? (code.getRawBytes().OooO0Oo() == 0 ? "" : code.getRawBytes().OooOO0O(o000O0o_2.OooO00o)) : null;
                zzan endVal = buildCalendarDate(endDateJ, endContent, "DTEND:([0-9TZ]*)");
                calendarInfo = new zzao(calSummary, calDesc, calLoc, calOrganizer, calStatus, startVal, endVal);
            }
            zzap contactObj = null;
            if (code.hasContact()) {
                // Contact data comes from getStructured. A null name leaves personInfo null while
                // the other contact fields are still copied.
                StructuredContent personJ = code.getStructured();
                zzat personInfo = null;
                Oooo0_2 nameJ = personJ.getName();
                if (nameJ != null) {
                    String nameFirst = nameJ.OooOOOo();
                    String nameLast = nameJ.OooOo00();
                    String nameMid = nameJ.OooOOoo();
                    String nameTitle = nameJ.OooOOOO();
                    String nameSuffix = nameJ.OooOOo();
                    String nameDecorated = nameJ.OooOOo0();
                    String nameHonor = nameJ.OooOo0();
                    personInfo = new zzat(nameFirst, nameLast, nameMid, nameTitle, nameSuffix, nameDecorated, nameHonor);
                }
                String empOrg = personJ.getOrganization();
                String empTitle = personJ.getTitle();
                List<o000oOoO_2> phList = personJ.getPhones();
                // The phone, email and address arrays are null for empty lists rather than
                // zero-length, while urlArray is always an array, possibly empty. The loops never
                // run for empty lists, so the null arrays are never indexed.
                zzau[] phArray = phList.isEmpty() ? null : new zzau[phList.size()];
                int i5 = 0;
                while (i5 < phList.size()) {
                    int phNum = phList.get(i5).OooOOOo() - 1;
                    String phTel = phList.get(i5).OooOOOO();
                    phArray[i5] = new zzau(phNum, phTel);
                    i5++;
                }
                List<EmailDetails> mailList = personJ.getEmails();
                zzar[] mailArray = mailList.isEmpty() ? null : new zzar[mailList.size()];
                int i6 = 0;
                while (i6 < mailList.size()) {
                    int mailType = mailList.get(i6).getType() - 1;
                    String mailAddress = mailList.get(i6).getAddress();
                    String mailSubject = mailList.get(i6).getSubject();
                    String mailBody = mailList.get(i6).getBody();
                    mailArray[i6] = new zzar(mailType, mailAddress, mailSubject, mailBody);
                    i6++;
                }
                String[] urlArray = (String[]) personJ.getUrls().toArray(new String[0]);
                List<Oooo000_2> addrList = personJ.getAddresses();
                zzam[] addrArray = addrList.isEmpty() ? null : new zzam[addrList.size()];
                int i7 = 0;
                while (i7 < addrList.size()) {
                    // The address kind is shifted down by one, and the address lines are copied in
                    // list order.
                    int addrKind = addrList.get(i7).OooOOOO() - 1;
                    String[] addrLines = (String[]) addrList.get(i7).OooOOO().toArray(new String[0]);
                    addrArray[i7] = new zzam(addrKind, addrLines);
                    i7++;
                }
                contactObj = new zzap(personInfo, empOrg, empTitle, phArray, mailArray, urlArray, addrArray);
            }
            zzaq licenseObj = null;
            if (code.hasDriverLicense()) {
                DriverLicenseDetails licenseJ = code.getDriverLicense();
                String licDocType = licenseJ.getDocumentType();
                String licFirst = licenseJ.getFirstName();
                String licMiddle = licenseJ.getMiddleName();
                String licLast = licenseJ.getLastName();
                String licGender = licenseJ.getGender();
                String licStreet = licenseJ.getAddressStreet();
                String licCity = licenseJ.getAddressCity();
                String licState = licenseJ.getAddressState();
                String licZip = licenseJ.getAddressZip();
                String licNumber = licenseJ.getLicenseNumber();
                String licIssue = licenseJ.getIssueDate();
                String licExpiry = licenseJ.getExpiryDate();
                String licBirth = licenseJ.getBirthDate();
                String licCountry = licenseJ.getIssuingCountry();
                licenseObj = new zzaq(licDocType, licFirst, licMiddle, licLast, licGender, licStreet, licCity, licState, licZip, licNumber, licIssue, licExpiry, licBirth, licCountry);
            }
            // Maps the detector's format number k to a bit flag: 1 maps to 0, and 2 through 14 map
            // to 2 raised to the power k minus 2, so 6 gives 16. Values outside 1 to 14 leave -1.
            int mlkitType = -1;
            int barhopperKind = code.getFormat();
            switch (barhopperKind - 1) {
                case 0:
                    mlkitType = 0;
                    break;
                case 1:
                    mlkitType = 1;
                    break;
                case 2:
                    mlkitType = 2;
                    break;
                case 3:
                    mlkitType = 4;
                    break;
                case 4:
                    mlkitType = 8;
                    break;
                case 5:
                    mlkitType = 16;
                    break;
                case 6:
                    mlkitType = 32;
                    break;
                case 7:
                    mlkitType = 64;
                    break;
                case 8:
                    mlkitType = 128;
                    break;
                case 9:
                    mlkitType = 256;
                    break;
                case 10:
                    mlkitType = 512;
                    break;
                case 11:
                    mlkitType = 1024;
                    break;
                case 12:
                    mlkitType = 2048;
                    break;
                case 13:
                    mlkitType = 4096;
                    break;
            }
            String displayValue = code.getDisplayValue();
            // rawValue ends in one of three states: null when OooOOO0 is false, empty when the
            // bytes are empty, and otherwise the text that OooOO0O decodes with o000O0o_2.OooO00o.
            if (code.getRawBytes().OooOOO0()) {
                o0OO00O_2 rawText = code.getRawBytes();
                if (rawText.OooO0Oo() != 0) {
                    rawValue = rawText.OooOO0O(o000O0o_2.OooO00o);
                }
            } else {
                rawValue = null;
            }
            o0OO00O_2 rawByteString = code.getRawBytes();
            int rawSize = rawByteString.OooO0Oo();
            byte[] rawBytes;
            // Empty raw bytes reuse o000O0o_2.OooO0O0 instead of allocating an array. Otherwise
            // all rawSize bytes are copied from offset 0 into a new array.
            if (rawSize == 0) {
                rawBytes = o000O0o_2.OooO0O0;
            } else {
                rawBytes = new byte[rawSize];
                rawByteString.OooO0o0(0, 0, rawSize, rawBytes);
            }
            List<Dimensions> points3 = code.getItems();
            // Corner points come from the result after any rotation, and the array is null when
            // there are none. The width and height of each Dimensions become x and y.
            Point[] pointsArray = points3.isEmpty() ? null : new Point[points3.size()];
            for (int i8 = 0; i8 < points3.size(); i8++) {
                pointsArray[i8] = new Point(points3.get(i8).getWidth(), points3.get(i8).getHeight());
            }
            // Value type k maps to k minus 1 for 2 through 13, so 3 becomes 2; a value of 1 or
            // anything outside that range gives 0.
            int statusKind = code.getValueType();
            int mlkitStatus = 0;
            switch (statusKind - 1) {
                case 1:
                    mlkitStatus = 1;
                    break;
                case 2:
                    mlkitStatus = 2;
                    break;
                case 3:
                    mlkitStatus = 3;
                    break;
                case 4:
                    mlkitStatus = 4;
                    break;
                case 5:
                    mlkitStatus = 5;
                    break;
                case 6:
                    mlkitStatus = 6;
                    break;
                case 7:
                    mlkitStatus = 7;
                    break;
                case 8:
                    mlkitStatus = 8;
                    break;
                case 9:
                    mlkitStatus = 9;
                    break;
                case 10:
                    mlkitStatus = 10;
                    break;
                case 11:
                    mlkitStatus = 11;
                    break;
                case 12:
                    mlkitStatus = 12;
                    break;
            }
            // Adds one zzay per detector result, in the detector's order, with null for every
            // section the barcode lacks.
            barcodes.add(new zzay(mlkitType, displayValue, rawValue, rawBytes, pointsArray, mlkitStatus, emailInfo, phoneInfo, smsInfo, wifiInfo, urlInfo, geoInfo, calendarInfo, contactObj, licenseObj));
        }
        return barcodes;
    }
}
