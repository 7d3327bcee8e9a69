/*
 * Hand-built instance of the ChainTarget annotation type that holds one tag number, used as the
 * value in the field-tag maps the encoders build.
 */
package app.encoding;

// Runtime instance of the protobuf tag annotation.
public final class ChainSeed implements ChainTarget {
   public final int tag;

   public ChainSeed(int tag) {
      this.tag = tag;
   }

   @Override
   public Class annotationType() {
      return ChainTarget.class;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ChainSeed) {
         ChainSeed seed = (ChainSeed) other;
         // Equality depends only on tag, because the encoding part is always DEFAULT.
         return this.tag == seed.tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Both terms depend only on tag and the fixed DEFAULT, so equal seeds hash equally.
      return (this.tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
   }

   @Override
   public String toString() {
      return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
   }
}
