/*
 * A singleton Encoder whose encode throws, for any input, the exception built by
 * MiscUtils.classCastForObject.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class FieldOneBareEncoder implements Encoder {

  public static final FieldOneBareEncoder INSTANCE = new FieldOneBareEncoder();

  static {
    // Single level: just ChainStep(1), with no createStepFrom nesting.
    StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw MiscUtils.classCastForObject(obj);
  }
}
