package dart;

/** A Dart entrypoint: the bundle it lies in and the function to run. */
public final class DartEntry {
    public final String bundlePath;
    public final String entrypoint;

    public DartEntry(String bundlePath, String entrypoint) {
        this.bundlePath = bundlePath;
        this.entrypoint = entrypoint;
    }
}
