package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder that never writes output; every call to encode throws the exception built from the
 * value, whatever that value is.
 */
public final class ThrowChainHandler8 implements Encoder {
   public static final ThrowChainHandler8 INSTANCE = new ThrowChainHandler8();

   static {
      // All these locals hold the same class, so each layer of the nesting below maps
      // ChainTarget.class; only the wrap numbers 2 to 8 differ.
      Class targetClass = ChainTarget.class;
      Class targetClass1 = ChainTarget.class;
      Class targetClass2 = ChainTarget.class;
      Class targetClass3 = ChainTarget.class;
      Class targetClass4 = ChainTarget.class;
      Class targetClass5 = ChainTarget.class;
      Class targetClass6 = ChainTarget.class;
      // Registration runs once, when the class is first initialized, before INSTANCE can be used
      // by callers.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass6,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass5,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass4,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass3,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass2,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass1, StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass, new ChainSeed(1)), 2)), 3)), 4)), 5)),
            6)), 7)), 8)));
   }

   /**
    * Always throws, even for null, so callers must not rely on anything being written to output.
    */
   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
