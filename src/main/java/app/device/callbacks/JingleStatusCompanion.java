/*
 * Declares a final class with no members; JingleStatusHelper holds one instance of it.
 */
package app.device.callbacks;

public final class JingleStatusCompanion {
}
