package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; registers a chain whose wraps run from 2 to 9.
 */
public final class ThrowChainHandler9 implements Encoder {
   public static final ThrowChainHandler9 INSTANCE = new ThrowChainHandler9();

   static {
      // There is no targetClass1 here; the chain still has nine levels because all the locals are
      // the same class.
      Class targetClass = ChainTarget.class;
      Class targetClass2 = ChainTarget.class;
      Class targetClass3 = ChainTarget.class;
      Class targetClass4 = ChainTarget.class;
      Class targetClass5 = ChainTarget.class;
      Class targetClass6 = ChainTarget.class;
      Class targetClass7 = ChainTarget.class;
      Class targetClass8 = ChainTarget.class;
      // Inside out: seed 1, then wraps 2 through 9, each applied after a mapOfClass call on
      // ChainTarget.class.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass8,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass7,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass6,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass5,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass4,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass3,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass2, StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass, new ChainSeed(1)), 2)), 3)), 4)), 5)),
            6)), 7)), 8)), 9)));
   }

   /**
    * Throws for every input, null included.
    */
   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
