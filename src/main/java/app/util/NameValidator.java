package app.util;

import java.util.regex.Pattern;

/**
 * Name rule of the nickname, device and room name screens: every check here answers true when
 * the name breaks the rule, i.e. holds a special character or an emoji (a character outside the
 * basic multilingual plane, or a symbol of the "other symbol" class).
 */
public final class NameValidator {

    private static final Pattern SPECIAL =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;\",\\[\\].<>/?\\\\！￥…（）—【】‘；：”“’。，、？]");

    private NameValidator() {
    }

    public static boolean hasInvalidChars(String name) {
        if (name == null) {
            return false;
        }
        if (SPECIAL.matcher(name).find()) {
            return true;
        }
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp) || Character.getType(cp) == Character.OTHER_SYMBOL) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static boolean isInvalid(String name) {
        return hasInvalidChars(name);
    }

    public static boolean isInvalidName(String name) {
        return hasInvalidChars(name);
    }

    public static boolean isInvalidFormat(String name) {
        return hasInvalidChars(name);
    }

    /** Named as the callers name it: true means the name breaks the rule. */
    public static boolean isValid(String name) {
        return hasInvalidChars(name);
    }
}
