package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoder with one tagged descriptor built at load; encode always throws.
 */
public final class BcSingleFieldWriter implements Encoder {
   public static final BcSingleFieldWriter INSTANCE = new BcSingleFieldWriter();

   // Builds the field properties; the result is not kept
   static {
      StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
   }

   // Always throws
   @Override
   public final void encode(Object obj, Object obj2) {
      throw MiscUtils.classCastForObject(obj);
   }
}
