package app.decoding;

/**
 * Stands in the read path for a map key that is being read and not known yet.
 */
public final class Marker {
    public static final Object placeholder = new Object();

    private Marker() {
    }
}
