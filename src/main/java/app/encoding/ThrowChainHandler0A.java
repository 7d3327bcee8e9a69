package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; registers only the seed, with no wrap.
 */
public final class ThrowChainHandler0A implements Encoder {
   public static final ThrowChainHandler0A INSTANCE = new ThrowChainHandler0A();

   static {
      // Single level: seed 1 mapped under ChainTarget.class, registered once when the class
      // initializes.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
   }

   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
