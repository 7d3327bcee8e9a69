package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; registers a chain four levels deep.
 */
public final class ThrowChainHandler4 implements Encoder {
   public static final ThrowChainHandler4 INSTANCE = new ThrowChainHandler4();

   static {
      // The three locals are all ChainTarget.class, so every level maps the same class.
      Class targetClass = ChainTarget.class;
      Class targetClass1 = ChainTarget.class;
      Class targetClass2 = ChainTarget.class;
      // Inside out: seed 1, then wraps 2, 3 and 4, registered once at class initialization.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass2,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass1, StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass, new ChainSeed(1)), 2)), 3)), 4)));
   }

   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
