/*
 * Reports locales to a FlutterChannelHub and matches app locales against the device's preferred
 * locale list. The constructor installs a CallbackRouter for this manager as the dispatcher's
 * payload. applyLocale later sends a configuration's locales to the dispatcher's target as a
 * setLocale message. findBestLocale picks one of the given candidates for the user's preferences,
 * and parseLocale builds a Locale from a tag string.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.zaldavo.CallbackRouter;
import app.dispatch6.ActionDispatcher;
import app.flutter.FlutterChannelHub;
import app.text2.MiscUtils;

public final class LocaleManager {

    public final Context context;
    public final ActionDispatcher host;

    /**
     * Hands the dispatcher a CallbackRouter bound to this manager as its payload.
     */
    public LocaleManager(Context context, ActionDispatcher dispatcherVal) {
        CallbackRouter callbackRouter = new CallbackRouter(this, 28);
        this.context = context;
        this.host = dispatcherVal;
        dispatcherVal.setPayload(callbackRouter);
    }

    /**
     * Accepts '_' or '-' separators. After the language, a 4-character part becomes the script and
     * a following 2–3 character part becomes the region; later parts are ignored. "zh_Hant_TW"
     * gives zh, Hant, TW; "en-US" gives en, US; "sr-Latn" gives only a script. Invalid parts make
     * Locale.Builder throw IllformedLocaleException.
     */
    public static Locale parseLocale(String str) {
        Locale.Builder builder = new Locale.Builder();
        String[] parts = str.replace('_', '-').split("-");
        builder.setLanguage(parts[0]);
        int index = 1;
        if (parts.length > index && parts[index].length() == 4) {
            builder.setScript(parts[index]);
            ++index;
        }

        if (parts.length > index && parts[index].length() >= 2 && parts[index].length() <= 3) {
            builder.setRegion(parts[index]);
        }

        return builder.build();
    }

    /**
     * Returns null only for an empty list; otherwise it always returns a candidate, the first one
     * when nothing matches.
     */
    public final Locale findBestLocale(ArrayList candidates) {
        if (candidates.isEmpty()) {
            return null;
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            Locale locale;
            Context context;
            LocaleList localeList;
            // API 26 and above hand the matching to Locale.lookup; older versions use the
            // three-pass search below.
            if (sdkInt >= 26) {
                ArrayList ranges = new ArrayList();
                context = this.context;
                localeList = context.getResources().getConfiguration().getLocales();

                // Adds three ranges per preferred locale, from most to least specific: the full
                // tag, the bare language, then language-*. zh-Hant-TW adds "zh-Hant-TW", "zh" and
                // "zh-*".
                for (int index = 0; index < localeList.size(); ++index) {
                    Locale current = localeList.get(index);
                    String range = current.getLanguage();
                    if (!current.getScript().isEmpty()) {
                        range = MiscUtils.newBuilderPair(range, "-").append(current.getScript()).toString();
                    }

                    if (!current.getCountry().isEmpty()) {
                        range = MiscUtils.newBuilderPair(range, "-").append(current.getCountry()).toString();
                    }

                    ranges.add(new Locale.LanguageRange(range));
                    range = current.getLanguage();
                    ranges.add(new Locale.LanguageRange(range));
                    range = current.getLanguage();
                    range = MiscUtils.newBuilderPair(range, "-").append("*").toString();
                    ranges.add(new Locale.LanguageRange(range));
                }

                // Ranges are weighted equally and tried in list order, so the first preferred
                // locale's three ranges come before any range of the next.
                locale = Locale.lookup(ranges, candidates);
                if (locale != null) {
                    return locale;
                }
            } else {
                context = this.context;
                localeList = context.getResources().getConfiguration().getLocales();

                // For each preferred locale in order, tries an equal candidate, then a candidate
                // whose whole tag is just that language, then any candidate sharing the language.
                // Preferred en-GB against [en-US, en] matches en in the second pass.
                for (int index = 0; index < localeList.size(); ++index) {
                    locale = localeList.get(index);

                    Locale candidate;
                    Iterator iterator = candidates.iterator();

                    while (iterator.hasNext()) {
                        candidate = (Locale) iterator.next();
                        if (locale.equals(candidate)) {
                            return candidate;
                        }
                    }

                    iterator = candidates.iterator();

                    while (iterator.hasNext()) {
                        candidate = (Locale) iterator.next();
                        if (locale.getLanguage().equals(candidate.toLanguageTag())) {
                            return candidate;
                        }
                    }

                    iterator = candidates.iterator();

                    while (iterator.hasNext()) {
                        candidate = (Locale) iterator.next();
                        if (locale.getLanguage().equals(candidate.getLanguage())) {
                            return candidate;
                        }
                    }
                }
            }

            // Preferred ja-JP against candidates [en, fr] ends here and returns en.
            return (Locale) candidates.get(0);
        }
    }

    /**
     * Copies the configuration's locales in order and sends them as one flat list of four strings
     * per locale; en-US and zh-Hant-TW give [en, US, "", "", zh, TW, Hant, ""].
     */
    public final void applyLocale(Configuration configuration) {
        ArrayList locales = new ArrayList();
        LocaleList localeList = configuration.getLocales();

        int size = localeList.size();
        for (int index = 0; index < size; ++index) {
            locales.add((Locale) localeList.get(index));
        }

        // Flattened as language, country, script, variant per locale
        ArrayList fields = new ArrayList();
        Iterator iterator = locales.iterator();

        while (iterator.hasNext()) {
            Locale locale = (Locale) iterator.next();
            locale.getLanguage();
            locale.getCountry();
            locale.getVariant();
            String value = locale.getLanguage();
            fields.add(value);
            value = locale.getCountry();
            fields.add(value);
            value = locale.getScript();
            fields.add(value);
            value = locale.getVariant();
            fields.add(value);
        }

        // The dispatcher's target must be a FlutterChannelHub or this cast throws; the message is
        // sent with null as its last argument.
        FlutterChannelHub channelHub = (FlutterChannelHub) this.host.getTarget();
        channelHub.sendMessage("setLocale", fields, null);
    }
}
