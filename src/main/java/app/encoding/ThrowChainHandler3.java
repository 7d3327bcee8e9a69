package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; its static block registers a chain three levels deep.
 */
public final class ThrowChainHandler3 implements Encoder {
   public static final ThrowChainHandler3 INSTANCE = new ThrowChainHandler3();

   static {
      Class targetClass = ChainTarget.class;
      Class targetClass1 = ChainTarget.class;
      // Innermost seed 1 is wrapped with 2, then 3, each time under ChainTarget.class.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass1, StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass, new ChainSeed(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
