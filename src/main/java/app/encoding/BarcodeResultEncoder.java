/*
 * Encodes a barcode-scan result record field by field into an EncodingSink. Seven static
 * FieldDescriptors pair a field name with a ChainTarget property map holding tags 1 through 7,
 * built once when the class loads. The shared INSTANCE's encode casts its two arguments, then
 * hands the sink each descriptor with its value in tag order.
 */
package app.encoding;

import java.io.IOException;

import app.devicesetup.adapter.CommonHelper;
import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

public final class BarcodeResultEncoder implements Encoder {
   public static final BarcodeResultEncoder INSTANCE = new BarcodeResultEncoder();
   /**
    * Each descriptor gets its tag from a ChainSeed placed in a map keyed by ChainTarget.class and
    * passed through CommonHelper.copyUnmodifiable. The tags run 1 to 7 in declaration order and
    * must stay distinct.
    */
   public static final FieldDescriptor ERROR_CODE;
   public static final FieldDescriptor HAS_RESULT;
   public static final FieldDescriptor IS_COLD_CALL;
   public static final FieldDescriptor IMAGE_INFO;
   public static final FieldDescriptor OPTIONS;
   public static final FieldDescriptor DETECTED_BARCODE_FORMATS;
   public static final FieldDescriptor DETECTED_BARCODE_VALUE_TYPES;

   static {
      ERROR_CODE = new FieldDescriptor("errorCode",
         CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1))));
      HAS_RESULT = new FieldDescriptor("hasResult",
         CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(2))));
      IS_COLD_CALL = new FieldDescriptor("isColdCall",
         CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(3))));
      IMAGE_INFO = new FieldDescriptor("imageInfo",
         CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(4))));
      OPTIONS = new FieldDescriptor("options",
         CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(5))));
      DETECTED_BARCODE_FORMATS = new FieldDescriptor("detectedBarcodeFormats",
         CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(6))));
      DETECTED_BARCODE_VALUE_TYPES = new FieldDescriptor("detectedBarcodeValueTypes",
         CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(7))));
   }

   @Override
   public void encode(Object value, Object context) throws IOException {
      // A value or context of another type fails these casts with ClassCastException before
      // anything is written.
      EncodedConfig config = (EncodedConfig) value;
      EncodingSink sink = (EncodingSink) context;
      sink.add(ERROR_CODE, config.tag);
      // HAS_RESULT here and IMAGE_INFO below are both passed null, so the sink decides how an
      // absent value is written.
      sink.add(HAS_RESULT, null);
      sink.add(IS_COLD_CALL, config.enabledFlag);
      sink.add(IMAGE_INFO, null);
      sink.add(OPTIONS, config.policy);
      sink.add(DETECTED_BARCODE_FORMATS, config.sampler);
      sink.add(DETECTED_BARCODE_VALUE_TYPES, config.limiter);
   }
}
