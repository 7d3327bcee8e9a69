package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; registers a chain two levels deep.
 */
public final class ThrowChainHandler1 implements Encoder {
   public static final ThrowChainHandler1 INSTANCE = new ThrowChainHandler1();

   static {
      // Seed 1 mapped under ChainTarget.class, wrapped with 2, then mapped again.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
