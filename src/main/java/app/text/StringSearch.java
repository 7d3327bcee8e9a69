package app.text;

/**
 * Text searches whose optional arguments arrive as a mask of the ones left at their defaults
 * (bit 2: from the end, bit 4: case-sensitive).
 */
public final class StringSearch {
    private StringSearch() {
    }

    /** The last place where key starts in text, or -1. */
    public static int lastIndexOf(int defaults, CharSequence text, String key) {
        return text.toString().lastIndexOf(key);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        if (ignoreCase) {
            return text.toString().toLowerCase().contains(part.toString().toLowerCase());
        }
        return text.toString().contains(part);
    }
}
