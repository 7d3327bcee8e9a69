package imageformat;

/**
 * The companion of {@code CallableFactory} (src/main/java), a copy of Fresco's image format
 * checker's, which nothing reads: kept here, outside the build.
 */
public final class CallableFactory {
    public static final CountdownViewState Companion;

    static {
        Companion = new CountdownViewState();
    }
}
