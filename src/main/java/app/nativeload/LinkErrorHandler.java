/*
 * Handles an UnsatisfiedLinkError given the SoSource array, returning a boolean.
 */
package app.nativeload;

import com.facebook.soloader.SoSource;

public interface LinkErrorHandler {

    boolean handle(UnsatisfiedLinkError linkError, SoSource[] sources);

}
