package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; registers a chain two levels deep.
 */
public final class ThrowChainHandler2 implements Encoder {
   public static final ThrowChainHandler2 INSTANCE = new ThrowChainHandler2();

   static {
      // Same structure as ThrowChainHandler1: seed 1, wrap 2, outer map.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
