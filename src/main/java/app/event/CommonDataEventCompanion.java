/*
 * Stateless final class; CommonDataEvent keeps one instance of it in Companion.
 */
package app.event;

public final class CommonDataEventCompanion {
}
