/*
 * A singleton Encoder whose encode throws, for any input, the exception built by
 * MiscUtils.classCastForObject.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class FieldThreeEncoderB implements Encoder {

  public static final FieldThreeEncoderB INSTANCE = new FieldThreeEncoderB();

  static {
    // Builds four levels, not three: ChainStep(1) is nested through createStepFrom with steps 2, 3
    // and 4.
    StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw MiscUtils.classCastForObject(obj);
  }
}
