package app.core;

public abstract class HttpMethods {

    /**
     * Anything other than exactly "GET" or "HEAD" counts, including lowercase names; a null method
     * throws.
     */
    public static boolean isUnsafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
