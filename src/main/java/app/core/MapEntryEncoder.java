package app.core;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import app.encoding.Encoder;
import app.encoding.EncodingSink;

/**
 * Encoder chosen by kind; only kind 0 writes a map entry, any other kind throws.
 */
public final class MapEntryEncoder implements Encoder {
   public static final MapEntryEncoder ENTRY_ENCODER = new MapEntryEncoder(0);
   public static final MapEntryEncoder ENTRY_ENCODER_ALT = new MapEntryEncoder(1);

   public final int kind;

   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object source, Object sink) throws IOException {
      switch (this.kind) {
         case 0:
            Map.Entry entry = (Map.Entry)source;
            EncodingSink encoder = (EncodingSink)sink;
            // The key is written before the value, under the map key and value fields.
            encoder.add(EncoderContext.MAP_KEY_FIELD, entry.getKey());
            encoder.add(EncoderContext.MAP_VALUE_FIELD, entry.getValue());
            return;
         // ENTRY_ENCODER_ALT has kind 1 and always lands here.
         default:
            throw new EncodingException("Couldn't find encoder for type " + source.getClass().getCanonicalName());
      }
   }
}
