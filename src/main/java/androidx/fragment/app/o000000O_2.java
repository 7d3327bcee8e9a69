package androidx.fragment.app;

/**
 * An unchecked failure of one of several kinds: a remote call that failed (kind 16, with its
 * cause), a routing failure (kind 5, with its message), or a pool size that is not valid.
 */
public class o000000O_2 extends RuntimeException {

    public o000000O_2(int kind, Throwable cause) {
        super(cause);
    }

    public o000000O_2(String message, int kind) {
        super(message);
    }

    public o000000O_2(int size) {
        super("Invalid size: " + size);
    }
}
