/*
 * Final class with no members, usable only as a distinct type.
 */
package app.event;

public final class StatusEvent {
}
