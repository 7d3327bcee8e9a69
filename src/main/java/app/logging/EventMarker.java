/*
 * Declares an empty marker interface with no methods.
 */
package app.logging;

public interface EventMarker {}
