package app.util5;

import android.net.Uri;

/**
 * Decides whether a URI applies, either as a wildcard definition or through a fixed pattern
 * string.
 */
public interface UriFilter {
    /** Returns whether this is a wildcard definition. 
     * @return {@code true} if it is a wildcard definition, or {@code false} otherwise
     */
    public boolean isWildcard();
    
    /** Returns the pattern for this filter. 
     * @return The filter pattern
     */
    public String getPattern();
    
    /** Tests whether the given URI matches this filter definition. 
     * @param uri The URI to test
     * @return {@code true} if this filter applies to the URI, or {@code false} otherwise
     */
    public boolean matches(Uri uri);
}
