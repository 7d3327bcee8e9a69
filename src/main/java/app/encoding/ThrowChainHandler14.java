package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; registers a chain fourteen levels deep.
 */
public final class ThrowChainHandler14 implements Encoder {
   public static final ThrowChainHandler14 INSTANCE = new ThrowChainHandler14();

   static {
      // All thirteen locals are ChainTarget.class, so the class at every level is the same; only
      // the wrap numbers change the result.
      Class targetClass = ChainTarget.class;
      Class targetClass1 = ChainTarget.class;
      Class targetClass2 = ChainTarget.class;
      Class targetClass3 = ChainTarget.class;
      Class targetClass4 = ChainTarget.class;
      Class targetClass5 = ChainTarget.class;
      Class targetClass6 = ChainTarget.class;
      Class targetClass7 = ChainTarget.class;
      Class targetClass8 = ChainTarget.class;
      Class targetClass9 = ChainTarget.class;
      Class targetClass10 = ChainTarget.class;
      Class targetClass11 = ChainTarget.class;
      Class targetClass12 = ChainTarget.class;
      // Inside out: seed 1, then wraps 2 through 14, each applied to a mapOfClass result, with
      // ChainTarget.class mapped on the outside.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass12,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass11,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass10,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass9,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass8,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass7,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass6,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass5,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass4,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass3,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass2,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass1, StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass, new ChainSeed(1)), 2)), 3)), 4)), 5)),
            6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
   }

   /**
    * Throws for every input, so output is never touched.
    */
   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
