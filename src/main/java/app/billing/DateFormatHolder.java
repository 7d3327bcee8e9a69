package app.billing;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A per-thread value (SimpleDateFormat is not thread-safe, so each thread gets its own). Kind 7
 * is the date format of the reported events' "time" field; any other kind starts unset.
 */
public final class DateFormatHolder extends ThreadLocal<Object> {
    public final int kind;

    public DateFormatHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        if (kind == 7) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return null;
    }
}
