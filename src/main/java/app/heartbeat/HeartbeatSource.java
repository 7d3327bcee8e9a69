/*
 * Marker interface with no methods; HeartbeatManager implements it too.
 */
package app.heartbeat;

public interface HeartbeatSource {

}
