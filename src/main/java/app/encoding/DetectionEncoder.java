package app.encoding;

import java.io.IOException;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;
import app.encoding.EncodingSink;

/**
 * Encodes a detection box as five fields, tagged 1 to 5 in the order xMin, yMin, xMax, yMax,
 * confidenceScore.
 */
public final class DetectionEncoder implements Encoder {

    public static final DetectionEncoder INSTANCE = new DetectionEncoder();
    public static final FieldDescriptor xMin;
    public static final FieldDescriptor yMin;
    public static final FieldDescriptor xMax;
    public static final FieldDescriptor yMax;
    public static final FieldDescriptor confidenceScore;

    static {
        // Each field's property map is built from its ChainSeed number and wrapped in an
        // unmodifiable copy, so the descriptors cannot change after class load.
        HashMap xMinProperties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
        xMin = new FieldDescriptor("xMin", CommonHelper.copyUnmodifiable(xMinProperties));
        HashMap yMinProperties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(2));
        yMin = new FieldDescriptor("yMin", CommonHelper.copyUnmodifiable(yMinProperties));
        HashMap xMaxProperties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(3));
        xMax = new FieldDescriptor("xMax", CommonHelper.copyUnmodifiable(xMaxProperties));
        HashMap yMaxProperties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(4));
        yMax = new FieldDescriptor("yMax", CommonHelper.copyUnmodifiable(yMaxProperties));
        HashMap confidenceScoreProperties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(5));
        confidenceScore = new FieldDescriptor("confidenceScore", CommonHelper.copyUnmodifiable(confidenceScoreProperties));
    }

    /**
     * A non-AbstractBaseOne argument (the detection box class ProtoConfig registers this encoder
     * for) throws ClassCastException before anything is written to the sink.
     */
    @Override
    public void encode(Object obj, Object dataEncoderContext)
            throws IOException {
        // Only the type is checked; every field is written without a value.
        AbstractBaseOne detection = (AbstractBaseOne) obj;
        EncodingSink sink = (EncodingSink) dataEncoderContext;
        sink.add(xMin, null);
        sink.add(yMin, null);
        sink.add(xMax, null);
        sink.add(yMax, null);
        sink.add(confidenceScore, null);
    }
}
