/*
 * Gives each instance its own ImageSignatures and copies its largest header length into
 * maxHeaderSize. The static lazy value uses SYNCHRONIZED mode, so its initializer runs at most
 * once across threads.
 */
package imageformat;

import androidx.room.oo00o_2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CallableFactory {
    public static final Object parserLazy;
    public final int maxHeaderSize;
    public final ImageSignatures parser = new ImageSignatures();

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        parserLazy = LazyKt.lazy(lazyThreadSafetyMode, new oo00o_2(6));
    }

    public CallableFactory() {
        // Field initializers run before the constructor body, so parser already exists when it is
        // read here.
        this.maxHeaderSize = this.parser.maxSignatureLength;
    }
}
