/*
 * Encoder singleton with the same four-level nested map as BcSchemaWriter, built once at class
 * load and thrown away; encode never writes anything.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BcSchemaWriterAlt implements Encoder {
   /**
    * Single shared instance; the class holds no other state.
    */
   public static final BcSchemaWriterAlt INSTANCE = new BcSchemaWriterAlt();

   // Builds the nested field properties; the result is not kept
   static {
      Class<ExpressionMarker> tag1Class = ExpressionMarker.class;
      Class<ExpressionMarker> tag2Class = ExpressionMarker.class;
      Class<ExpressionMarker> tag3Class = ExpressionMarker.class;
      // All three tag variables name ExpressionMarker.class, so every level of nesting uses the
      // same key; numbering runs 1 to 4 outward.
      StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
            StringFormatter.createStepFrom(StringFormatter.singletonMap(tag3Class,
            StringFormatter.createStepFrom(StringFormatter.singletonMap(tag2Class, StringFormatter.createStepFrom(StringFormatter.singletonMap(tag1Class, new ChainStep(1)), 2)), 3)), 4)));
   }

   // Always throws
   @Override
   public final void encode(Object obj, Object obj2) {
      throw MiscUtils.classCastForObject(obj);
   }
}
