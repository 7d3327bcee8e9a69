/*
 * Encoder that writes a DataRecord's seven image fields into an EncodingSink. Each field has a
 * static FieldDescriptor built at class load, named after the field and carrying an unmodifiable
 * single-entry map from ExpressionMarker.class to a ChainStep numbered 1 to 7. encode reads the
 * record's fields and adds them to the sink in that same numbered order.
 */
package app.core;

import java.io.IOException;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.StringFormatter;

import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

public final class ImageInfoWriter implements Encoder {
   /**
    * Shared instance; all encoding state lives only in the arguments.
    */
   public static final ImageInfoWriter INSTANCE = new ImageInfoWriter();
   public static final FieldDescriptor DURATION_MS;
   public static final FieldDescriptor IMAGE_SOURCE;
   public static final FieldDescriptor IMAGE_FORMAT;
   public static final FieldDescriptor IMAGE_BYTE_SIZE;
   public static final FieldDescriptor IMAGE_WIDTH;
   public static final FieldDescriptor IMAGE_HEIGHT;
   public static final FieldDescriptor ROTATION_DEGREES;

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      // Both casts throw ClassCastException when the arguments are not a DataRecord and an
      // EncodingSink.
      DataRecord record = (DataRecord) obj;
      EncodingSink sink = (EncodingSink) obj2;
      // Sink writes follow descriptor numbering; an IOException from the sink propagates to the
      // caller.
      sink.add(DURATION_MS, record.durationMs);
      sink.add(IMAGE_SOURCE, record.imageSource);
      sink.add(IMAGE_FORMAT, record.imageFormat);
      sink.add(IMAGE_BYTE_SIZE, record.imageByteSize);
      sink.add(IMAGE_WIDTH, record.imageWidth);
      sink.add(IMAGE_HEIGHT, record.imageHeight);
      sink.add(ROTATION_DEGREES, record.rotationDegrees);
   }

   static {
      // The numbers 1 to 7 here match the order in which encode adds the fields.
      DURATION_MS = new FieldDescriptor("durationMs", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1))));
      IMAGE_SOURCE = new FieldDescriptor("imageSource", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(2))));
      IMAGE_FORMAT = new FieldDescriptor("imageFormat", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(3))));
      IMAGE_BYTE_SIZE = new FieldDescriptor("imageByteSize", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(4))));
      IMAGE_WIDTH = new FieldDescriptor("imageWidth", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(5))));
      IMAGE_HEIGHT = new FieldDescriptor("imageHeight", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(6))));
      ROTATION_DEGREES = new FieldDescriptor("rotationDegrees", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(7))));
   }
}
