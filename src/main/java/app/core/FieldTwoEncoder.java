package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoders.Encoder;

/**
 * Encoder that always throws a cast failure for its input.
 */
public final class FieldTwoEncoder implements Encoder {

  public static final FieldTwoEncoder INSTANCE = new FieldTwoEncoder();

  static {
    StringFormatter.build(StringFormatter.mapOf(ExpressionMarker.class,
        StringFormatter.chain(StringFormatter.mapOf(ExpressionMarker.class, new ChainStep(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw MiscUtils.castFailure(obj);
  }
}
