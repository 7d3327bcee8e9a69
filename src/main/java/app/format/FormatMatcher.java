package app.format;

/**
 * Marks a matcher of binary formats. ByteMatcher implements it with its static byte helpers;
 * no caller needs a member of it.
 */
public interface FormatMatcher {
}
