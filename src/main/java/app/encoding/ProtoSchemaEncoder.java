/*
 * Singleton encoder whose class initializer builds a seven-link chain of ChainTarget property
 * maps. It starts with a ChainSeed for tag 1, then StringFormatter.createFrom adds tags 2 to 7,
 * each link fed the map from the one before, and the chain ends in
 * StringFormatter.wrapUnmodifiable. The encode method writes nothing.
 */
package app.encoding;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;
import app.encoding.Encoder;
import app.text2.MiscUtils;

public final class ProtoSchemaEncoder implements Encoder {
   public static final ProtoSchemaEncoder INSTANCE = new ProtoSchemaEncoder();

   static {
      // Chains the tag properties 1 through 7.
      HashMap properties = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
      // Each step passes the previous map to StringFormatter.createFrom, so reordering changes what every
      // later link receives.
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 2));
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 3));
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 4));
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 5));
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 6));
      properties = CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(properties, 7));
      StringFormatter.wrapUnmodifiable(properties);
   }

   @Override
   public void encode(Object value, Object context) {
      // Every call throws the exception that MiscUtils.classCastForObject builds from value;
      // context is never read.
      throw MiscUtils.classCastForObject(value);
   }
}
