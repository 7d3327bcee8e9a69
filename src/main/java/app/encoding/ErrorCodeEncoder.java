package app.encoding;

import java.io.IOException;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;
import app.encoding.EncodingSink;

/**
 * Writes a ZoomState as a single errorCode field with tag 1.
 */
public final class ErrorCodeEncoder implements Encoder {

    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    public static final FieldDescriptor errorCode;

    static {
        HashMap properties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
        errorCode = new FieldDescriptor("errorCode", CommonHelper.copyUnmodifiable(properties));
    }

    @Override
    public void encode(Object obj, Object dataEncoderContext)
            throws IOException {
        // Any other argument type fails here with ClassCastException before the sink is touched.
        ZoomState log = (ZoomState) obj;
        ((EncodingSink) dataEncoderContext).add(errorCode, log.value);
    }
}
