package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoders.Encoder;

/**
 * Encoder that rejects every value; encode always throws a cast failure for the given object.
 */
public final class ThreeFieldEncoder implements Encoder {

  public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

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
