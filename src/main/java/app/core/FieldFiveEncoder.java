/*
 * A singleton Encoder whose encode throws, for any input, the exception that
 * MiscUtils.classCastForObject builds from the object.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class FieldFiveEncoder implements Encoder {

  public static final FieldFiveEncoder INSTANCE = new FieldFiveEncoder();

  static {
    // Runs once at class load. ChainStep(1) sits innermost; each createStepFrom wraps the previous
    // marker map with steps 2, 3, 4 and 5 in turn, and the outermost map is wrapped unmodifiable.
    StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
        StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw MiscUtils.classCastForObject(obj);
  }
}
