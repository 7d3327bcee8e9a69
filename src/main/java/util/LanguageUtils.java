package util;

import android.content.Context;
import android.content.res.Configuration;

import com.facebook.common.internal.Supplier;
import com.fenrofen.base.util.LanguageUtil;

/**
 * The app's language (com.fenrofen.base.util.LanguageUtil keeps the chosen one): applied to the
 * base context, to the application, and again after a configuration change. An instance is the
 * image pipeline's "suppress bitmap prefetching" setting, which stays off.
 */
public final class LanguageUtils implements Supplier<Boolean> {

    private static final LanguageUtils INSTANCE = new LanguageUtils(0);

    public final int kind;

    public LanguageUtils(int kind) {
        this.kind = kind;
    }

    public static LanguageUtils getInstance() {
        return INSTANCE;
    }

    public static Context wrapContext(Context base) {
        return LanguageUtil.attachBaseContext(base);
    }

    /** context is null while the application is still being attached: nothing to apply then. */
    public static void applyLanguage(Context context) {
        if (context != null) {
            LanguageUtil.setAppLanguage(context);
        }
    }

    /** The system changed the configuration: the chosen language is put back on top of it. */
    public static void onConfigurationChanged(Context context, Configuration configuration) {
        LanguageUtil.setAppLanguage(context);
    }

    @Override
    public Boolean get() {
        return Boolean.FALSE;
    }
}
