package app.core;

import app.text2.ConcatHelper;

import app.encoding.StringFormatter;

import app.encoders.Encoder;

/**
 * Encoder that always throws; the static block registers a chain two levels deep.
 */
public final class ThrowingEncoderDepth2D implements Encoder {
  public static final ThrowingEncoderDepth2D INSTANCE = new ThrowingEncoderDepth2D();

  static {
    StringFormatter.register(StringFormatter.chain(ChainKey.class, StringFormatter.depth(StringFormatter.chain(ChainKey.class, new ChainStep(1)), 2)));
  }

  @Override
  public final void encode(Object value, Object encoder) {
    // Every value is rejected with a class cast failure.
    throw ConcatHelper.classCastForObject(value);
  }
}
