/*
 * Immutable ExpressionMarker value that carries one integer tag. Two instances are equal exactly
 * when their tags match, and hashCode mixes the tag with the fixed NumberMode.DEFAULT hash, so
 * equal tags give equal hashes.
 */
package app.core;

public final class ChainStep implements ExpressionMarker {

    public final int tag;

    public ChainStep(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return ExpressionMarker.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChainStep) {
            // Only another ChainStep can be equal; any other ExpressionMarker is not.
            if (this.tag == ((ChainStep) obj).tag && NumberMode.DEFAULT.equals(NumberMode.DEFAULT)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.tag ^ 0xde0d66) + (NumberMode.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + NumberMode.DEFAULT + ")";
    }
}
