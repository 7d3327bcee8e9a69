/*
 * Derives and caches the current UTC offset in minutes and a lowercase language and country tag,
 * and each getter calls initialize before returning its field.
 */
package analytics.upload;

import androidx.camera.camera2.internal.o00O0O_2;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends BaseComponent {
    public long offsetMinutes;
    public String localeTag;

    public LocaleInfo(MeasurementCore core) {
        super(core);
    }

    public final long getOffsetMinutes() {
        initialize();
        return this.offsetMinutes;
    }

    @Override
    public final boolean onInitialize() {
        Calendar instance = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Zone offset plus DST offset, converted from milliseconds to minutes.
        int i = instance.get(15);
        int i2 = instance.get(16);
        // convert truncates toward zero: a zone offset of 19800000 ms plus 0 DST gives 330
        // minutes.
        this.offsetMinutes = timeUnit.convert(i + i2, TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the tag independent of the default locale's case
        // rules, and the builder is sized for both parts plus one separator.
        String lowerCase = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        this.localeTag = o00O0O_2.OooO0oO(new StringBuilder(lowerCase.length() + 1 + lowerCase2.length()), lowerCase, "-", lowerCase2);
        return false;
    }

    public final String getLocaleTag() {
        initialize();
        return this.localeTag;
    }
}
