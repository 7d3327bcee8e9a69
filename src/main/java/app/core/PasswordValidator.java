package app.core;

import java.util.regex.Pattern;

/**
 * Password rule of the sign-up, reset and device password screens: at least one letter and one
 * digit, and only visible ASCII characters (no spaces). The callers check the length (8 to 20)
 * themselves.
 */
public final class PasswordValidator {

    private static final Pattern RULE = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])[\\x21-\\x7E]+$");

    private PasswordValidator() {
    }

    public static boolean isValid(String password) {
        return password != null && RULE.matcher(password).matches();
    }

    public static boolean isValidPassword(String password) {
        return isValid(password);
    }
}
