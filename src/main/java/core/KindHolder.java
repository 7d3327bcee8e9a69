package core;

/**
 * A pair of values tagged with the kind of the dispatcher that made it. Kind 8: a failed network
 * attempt that may be retried, first = the reason used in the request's markers ("socket",
 * "server", "auth", "network", "connection"), second = the error to give up with.
 */
public final class KindHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
