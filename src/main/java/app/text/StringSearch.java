package app.text;

import kotlin.text.StringsKt;

/**
 * Text searches whose optional arguments arrive as a mask of the ones left at their defaults
 * (bit 2: from the end, bit 4: case-sensitive).
 */
public final class StringSearch {
    private StringSearch() {
    }

    /** The last place where key starts in text, or -1. */
    public static int lastIndexOf(int defaults, CharSequence text, String key) {
        return StringsKt.lastIndexOf(text, key, StringsKt.getLastIndex(text), false);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
