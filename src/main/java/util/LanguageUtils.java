package util;

import com.facebook.common.internal.Supplier;

/**
 * The image pipeline's "suppress bitmap prefetching" setting, which stays off. (The app's language
 * calls go to app.util.ActivityHolder.)
 */
public final class LanguageUtils implements Supplier<Boolean> {

    public final int kind;

    public LanguageUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean get() {
        return Boolean.FALSE;
    }
}
