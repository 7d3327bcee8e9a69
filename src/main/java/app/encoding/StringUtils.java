package app.encoding;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StringUtils {
    /**
     * Null query gives an empty map; later duplicate names overwrite earlier ones, keeping first
     * insertion order.
     */
    public static Map<String, String> parseQuery(Uri uri) {
        String query = uri.getEncodedQuery();

        if (query == null) {
            return Collections.emptyMap();
        }

        Map<String, String> result = new LinkedHashMap<>();
        int start = 0;

        do {
            // Search from start so only the current pair is considered.
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            int separator = query.indexOf('=', start);
            // An '=' past this pair's end belongs to a later pair, so the pair has no value.
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            // Pairs with an empty name, such as "=x" or "&&", are skipped.
            if (!TextUtils.isEmpty(name)) {
                // "a=1&b" yields a→"1" and b→"".
                String value = (separator == end)
                        ? ""
                        : query.substring(separator + 1, end);
                result.put(Uri.decode(name), Uri.decode(value));
            }
            // Skip past '&'; a trailing '&' ends the loop.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableMap(result);
    }

    /**
     * Each frame becomes its own line of the form "    at <frame>".
     */
    public static String stackTraceToString(java.lang.StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            sb.append("    at ").append(element.toString()).append("\n");
        }
        return sb.toString();
    }

    public static boolean isEmptyString(String string) {
        // Null and zero length count as empty; whitespace does not.
        if (string == null || string.length() == 0) {
            return true;
        }
        return false;
    }
}
