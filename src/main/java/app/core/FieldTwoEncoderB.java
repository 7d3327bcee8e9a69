package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoders.Encoder;

/**
 * Encoder that always fails with a cast failure and never writes output.
 */
public final class FieldTwoEncoderB implements Encoder {

  public static final FieldTwoEncoderB INSTANCE = new FieldTwoEncoderB();

  static {
    StringFormatter.build(StringFormatter.mapOf(ExpressionMarker.class,
        StringFormatter.chain(StringFormatter.mapOf(ExpressionMarker.class, new ChainStep(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw MiscUtils.castFailure(obj);
  }
}
