/*
 * Each helper is a static function of its arguments, except that logError writes to the log and
 * the helpers taking a StringBuilder append into the caller's builder. Argument order often
 * differs from the order in the result, so check each signature before calling it.
 */
package app.text2;

import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/*
 * Small static helpers for string building, arithmetic and casts.
 */
public abstract class MiscUtils {

    public static String concatIntToString(int x, String s) {
        return new StringBuilder(s).append(x).toString();
    }

    /**
     * Subtracts scale first, then multiplies by origin and adds offset; for example, (5, 2, 3, 1)
     * gives (5-2)*3+1 = 10.
     */
    public static float scaleAndOffset(float value, float scale, float origin, float offset) {
        return (value - scale) * origin + offset;
    }

    /**
     * Same formula in int arithmetic, so large products wrap around on overflow.
     */
    public static int scaleAndOffsetInt(int value, int scale, int origin, int offset) {
        return (value - scale) * origin + offset;
    }

    public static IntentFilter intentFilterForAction(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        return filter;
    }

    /**
     * Reads the element first, so a bad index or a null element throws before the exception is
     * built; the exception is returned, not thrown.
     */
    public static ClassCastException classCastForListItem(int i, ArrayList<?> list) {
        list.get(i).getClass();
        return new ClassCastException();
    }

    /**
     * Advances the iterator by one element as a side effect before returning the exception.
     */
    public static ClassCastException classCastForIteratorNext(Iterator<?> it) {
        it.next().getClass();
        return new ClassCastException();
    }

    public static ClassCastException classCastForObject(Object o) {
        o.getClass();
        return new ClassCastException();
    }

    /**
     * Counts back from the end; for example, i = 1 gives the last element, and i = 0 is out of
     * range.
     */
    public static Object listItemFromEnd(int i, ArrayList list) {
        return list.get(list.size() - i);
    }

    /**
     * Skips start characters and drops count characters from the end; for example, (2, 1,
     * "abcdef") gives "bcd".
     */
    public static String substringTrimmed(int count, int start, String s) {
        return s.substring(start, s.length() - count);
    }

    public static String concatFile(File file, String s) {
        return new StringBuilder(s).append(file).toString();
    }

    public static String concatUri(String s, Uri uri) {
        return new StringBuilder(s).append(uri).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendTwo(String a, String b, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntChar(StringBuilder sb, int n, char c) {
        sb.append(n);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long a, String s) {
        sb.append(a);
        sb.append(s);
        return sb.toString();
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The int is appended before the string; for example, (sb, "px", 4) adds "4px".
     */
    public static String appendStringInt(StringBuilder sb, String s, int n) {
        sb.append(n);
        sb.append(s);
        return sb.toString();
    }

    public static StringBuilder buildWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The third argument is the log tag and the first two form the message; for example, ("a",
     * "b", "T") logs "ab" under tag T.
     */
    public static void logError(String tag, String s, String msg) {
        Log.e(msg, new StringBuilder(tag).append(s).toString());
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderOf(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Throws for any non-null argument and returns normally only for null.
     */
    public static void throwIfNotNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    public static int arithmeticAddSub(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /**
     * Solves a*b + c*x = scale for x; for example, (1, 2, 8, 3) gives (8-2)/3 = 2, and a zero c
     * gives infinity or NaN instead of throwing.
     */
    public static float solveLinear(float a, float b, float scale, float c) {
        return (scale - a * b) / c;
    }

    public static String concatStrings3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }
}
