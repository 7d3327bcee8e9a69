package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Same as ThrowChainHandler3: an encoder that always throws and registers a chain three levels
 * deep.
 */
public final class ThrowChainHandler3B implements Encoder {
   public static final ThrowChainHandler3B INSTANCE = new ThrowChainHandler3B();

   static {
      Class targetClass = ChainTarget.class;
      Class targetClass1 = ChainTarget.class;
      // Seed 1 is wrapped with 2, then 3, each level mapped under ChainTarget.class.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass1, StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass, new ChainSeed(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
