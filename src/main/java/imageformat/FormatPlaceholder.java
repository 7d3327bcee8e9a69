/*
 * An empty final class that declares no fields or methods.
 */
package imageformat;

public final class FormatPlaceholder {}
