/*
 * Applies the language saved under the "language" preference to the JVM default locale and the
 * app's resources, and returns a context to attach. getLocaleByLanguage turns the stored code into
 * a Locale, and attachBaseContext logs the API level and then calls setAppLanguage.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class LanguageUtil {
    private static final String TAG = "LanguageUtil";

    public static Context setAppLanguage(Context context) {
        String language = SpUtil.getInstance(context).getString("language");
        // With no saved language, the context and the system locale stay untouched, so the
        // empty-code branch of getLocaleByLanguage is never reached from here.
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale locale = getLocaleByLanguage(context, language);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
            // On API 24+ the returned configuration context carries the locale, and the original
            // resources are updated too, so code still holding them sees the new locale.
            context = context.createConfigurationContext(config);
            resources.updateConfiguration(config, dm);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            resources.updateConfiguration(config, dm);
        } else {
            config.locale = locale;
            resources.updateConfiguration(config, dm);
        }
        return context;
    }

    public static Locale getLocaleByLanguage(Context context, String language) {
        // Simplified Chinese is only an initial value, and every branch below overwrites it.
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        if (TextUtils.isEmpty(language)) {//auto
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        } else {
            // Examples: "zh" gives zh_CN, "zh-TW" (longer than two characters) gives zh_TW,
            // "pt-BR" gives pt_BR, "pt" gives plain pt, and "en" gives new Locale("en").
            if (language.startsWith("zh")) {
                if (language.length() > 2) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            } else if (language.startsWith("pt")) {
                if (language.length() > 2) {
                    locale = new Locale("pt", "BR");
                } else {
                    locale = new Locale("pt", "");
                }
            } else {
                locale = new Locale(language);
            }
        }
        Log.d(TAG, "getLocaleByLanguage: " + locale.getDisplayName());
        return locale;
    }

    public static Context attachBaseContext(Context context) {
        Log.d(TAG, "attachBaseContext: " + Build.VERSION.SDK_INT);
        return setAppLanguage(context);
    }

}
