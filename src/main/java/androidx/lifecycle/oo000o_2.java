/*
 * Holds one process-wide AtomicBoolean flag that starts false and is shared through the class.
 */
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class oo000o_2 {
    public static final AtomicBoolean OooO00o = new AtomicBoolean(false);
}
