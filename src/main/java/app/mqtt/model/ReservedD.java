/*
 * A final class that declares no members and offers nothing to call.
 */
package app.mqtt.model;

public final class ReservedD {
}
