/*
 * Singleton encoder whose class initializer chains ChainTarget property maps from a ChainSeed for
 * tag 1 through StringFormatter.createFrom for tags 2 and 3, then wraps the result.
 */
package app.encoding;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;
import app.encoding.Encoder;
import app.text2.MiscUtils;

public final class TagThreeEncoder implements Encoder {
   public static final TagThreeEncoder INSTANCE = new TagThreeEncoder();

   static {
      // Chains the tag properties 1 through 3.
      HashMap properties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 2));
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 3));
      StringFormatter.wrapUnmodifiable(properties);
   }

   @Override
   public void encode(Object value, Object context) {
      // Always throws whatever MiscUtils.classCastForObject builds from value; context is unused.
      throw MiscUtils.classCastForObject(value);
   }
}
