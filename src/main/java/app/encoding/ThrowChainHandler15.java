package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; its static block registers the deepest chain here, fifteen
 * levels.
 */
public final class ThrowChainHandler15 implements Encoder {
   public static final ThrowChainHandler15 INSTANCE = new ThrowChainHandler15();

   static {
      // Every local is ChainTarget.class, so the class at each level is identical; the nesting
      // order is set only by the wrap numbers.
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
      Class targetClass13 = ChainTarget.class;
      // Reading inside out: seed 1 is mapped by targetClass, wrapped with 2, mapped by
      // targetClass1, wrapped with 3, and so on up to 15, with the outer map under
      // ChainTarget.class.
      StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(targetClass13,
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
            6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
   }

   /**
    * Throws for every input, so no output is ever produced.
    */
   @Override
   public final void encode(Object value, Object output) {
      throw MiscUtils.classCastForObject(value);
   }
}
