/*
 * An empty final class; ImageSignatures keeps one instance as Companion.
 */
package imageformat;

public final class ImageTypeCompanion {}
