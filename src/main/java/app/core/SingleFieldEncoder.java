package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoders.Encoder;

/**
 * Encoder whose only job is to fail: any value passed to encode is reported as a cast failure.
 */
public final class SingleFieldEncoder implements Encoder {

  public static final SingleFieldEncoder INSTANCE = new SingleFieldEncoder();

  static {
    StringFormatter.build(StringFormatter.mapOf(ExpressionMarker.class,
        StringFormatter.chain(StringFormatter.mapOf(ExpressionMarker.class, new ChainStep(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    // Always throws, so nothing is written to the context.
    throw MiscUtils.castFailure(obj);
  }
}
