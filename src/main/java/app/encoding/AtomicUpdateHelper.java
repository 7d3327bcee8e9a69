package app.encoding;

import com.google.common.util.concurrent.OooOO0_2;
import com.google.common.util.concurrent.o00O0O_2;
import com.google.common.util.concurrent.AbstractFuture;

/**
 * Atomic primitives for a linked structure; each compareAndSet returns true only when the current
 * value matched expected and was replaced.
 */
public abstract class AtomicUpdateHelper {
    public abstract boolean compareAndSetNode(
            AbstractFuture node, OooOO0_2 expected, OooOO0_2 updated);

    public abstract boolean compareAndSetValue(
            AbstractFuture node, Object expected, Object updated);

    public abstract boolean compareAndSetLink(
            AbstractFuture node, o00O0O_2 expected, o00O0O_2 updated);

    public abstract OooOO0_2 getNode(
            AbstractFuture node);

    /**
     * Plain writes with no compare step; they are only race-free where the caller already has
     * exclusive access.
     */
    public abstract void setThread(o00O0O_2 listener, Thread newValue);

    public abstract void setLink(o00O0O_2 listener, o00O0O_2 newValue);

    public abstract o00O0O_2 getLink(
            AbstractFuture node);
}
