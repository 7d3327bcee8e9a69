/*
 * Declares a final class that has no fields or methods.
 */
package app.nvr.settings;

public final class NvrConstants {
}
