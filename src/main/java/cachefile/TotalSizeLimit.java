package cachefile;

/** The most bytes that the video cache may hold. */
public final class TotalSizeLimit {
    public final long maxSize;

    public TotalSizeLimit(long maxSize) {
        this.maxSize = maxSize;
    }
}
