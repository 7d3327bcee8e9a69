/*
 * URI filter built on one fixed, non-null string that also supplies its equality, hash code and
 * text form.
 */
package app.util5;

import android.net.Uri;

public final class StringUriFilter implements UriFilter {
    public final String pattern;

    public StringUriFilter(String pattern) {
        // getClass throws NullPointerException here when pattern is null, so the field is never
        // null afterwards.
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override   
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final boolean matches(Uri uri) {
        return pattern.contains(uri.toString());
    }

    @Override
    public final boolean isWildcard() {
        return false;
    }

    @Override   
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StringUriFilter) {
            StringUriFilter stringUriFilter = (StringUriFilter) obj;
            return pattern.equals(stringUriFilter.pattern);
        }
        return false;
    }

    @Override   
    public final int hashCode() {
        return pattern.hashCode();
    }

    @Override   
    public final String toString() {
        return pattern;
    }
}
