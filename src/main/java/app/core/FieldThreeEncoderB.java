package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoders.Encoder;

/**
 * Encoder that always throws a cast failure instead of encoding anything.
 */
public final class FieldThreeEncoderB implements Encoder {

  public static final FieldThreeEncoderB INSTANCE = new FieldThreeEncoderB();

  static {
    StringFormatter.build(StringFormatter.mapOf(ExpressionMarker.class,
        StringFormatter.chain(StringFormatter.mapOf(ExpressionMarker.class,
        StringFormatter.chain(StringFormatter.mapOf(ExpressionMarker.class,
        StringFormatter.chain(StringFormatter.mapOf(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw MiscUtils.castFailure(obj);
  }
}
