package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoder that always throws; the static block registers a chain five levels deep, the deepest
 * here.
 */
public final class ThrowingEncoderDepth5 implements Encoder {
  public static final ThrowingEncoderDepth5 INSTANCE = new ThrowingEncoderDepth5();

  static {
    StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public final void encode(Object value, Object encoder) {
    // Every value is rejected with a class cast failure.
    throw MiscUtils.classCastForObject(value);
  }
}
