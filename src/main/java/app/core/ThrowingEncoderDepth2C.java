package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoder that always throws; the static block registers a chain two levels deep.
 */
public final class ThrowingEncoderDepth2C implements Encoder {
  public static final ThrowingEncoderDepth2C INSTANCE = new ThrowingEncoderDepth2C();

  static {
    StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
  }

  @Override
  public final void encode(Object value, Object encoder) {
    // Every value is rejected with a class cast failure.
    throw MiscUtils.classCastForObject(value);
  }
}
