package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Same as ThrowChainHandler0A: an encoder that always throws and registers a single seed.
 */
public final class ThrowChainHandler0B implements Encoder {
   public static final ThrowChainHandler0B INSTANCE = new ThrowChainHandler0B();

   static {
      // Registered when the class initializes, with no wrap around seed 1.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
   }

   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
