/*
 * A singleton Encoder whose encode throws, for any input, the exception built by
 * MiscUtils.classCastForObject.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class FieldTwoEncoder implements Encoder {

  public static final FieldTwoEncoder INSTANCE = new FieldTwoEncoder();

  static {
    // Two levels: ChainStep(1) wrapped once by createStepFrom with step 2.
    StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw MiscUtils.classCastForObject(obj);
  }
}
