/*
 * Encoder singleton whose static block builds a three-level nested property map and whose encode
 * refuses every input by throwing.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BcPairFieldWriter implements Encoder {
   /**
    * Shared instance; the class keeps no other state, so one instance serves all callers.
    */
   public static final BcPairFieldWriter INSTANCE = new BcPairFieldWriter();

   // Builds the nested field properties; the result is not kept
   static {
      Class<ExpressionMarker> tag1Class = ExpressionMarker.class;
      Class<ExpressionMarker> tag2Class = ExpressionMarker.class;
      // The innermost map holds ChainStep(1), which is then wrapped by steps numbered 2 and 3,
      // each level keyed by ExpressionMarker.class.
      StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
            StringFormatter.createStepFrom(StringFormatter.singletonMap(tag2Class, StringFormatter.createStepFrom(StringFormatter.singletonMap(tag1Class, new ChainStep(1)), 2)), 3)));
   }

   // Always throws
   @Override
   public final void encode(Object obj, Object obj2) {
      throw MiscUtils.classCastForObject(obj);
   }
}
