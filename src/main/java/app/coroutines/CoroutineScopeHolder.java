package app.coroutines;

/**
 * The header checks of OkHttp's Headers (Headers.Companion.checkName and checkValue), which
 * UrlParamUtil.buildRequestHeaders runs on each pair before adding it: a bad name or value throws
 * IllegalArgumentException.
 */
public final class CoroutineScopeHolder {
    private CoroutineScopeHolder() {
    }

    /** A header name must be non-empty and hold only the visible ASCII characters '!' to '~'. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /**
     * A header value may hold tabs and the ASCII characters ' ' to '~'; the message leaves out the
     * value of a sensitive header (Authorization, Cookie, Proxy-Authorization, Set-Cookie).
     */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                String message = String.format("Unexpected char %#04x at %d in %s value", (int) c, i, name);
                boolean sensitive = "Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name)
                        || "Proxy-Authorization".equalsIgnoreCase(name) || "Set-Cookie".equalsIgnoreCase(name);
                throw new IllegalArgumentException(sensitive ? message : message + ": " + value);
            }
        }
    }
}
