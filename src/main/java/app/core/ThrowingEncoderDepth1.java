package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoder that always throws; the static block registers a single-step chain.
 */
public final class ThrowingEncoderDepth1 implements Encoder {
  public static final ThrowingEncoderDepth1 INSTANCE = new ThrowingEncoderDepth1();

  static {
    StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
  }

  @Override
  public final void encode(Object value, Object encoder) {
    // Every value is rejected with a class cast failure.
    throw MiscUtils.classCastForObject(value);
  }
}
