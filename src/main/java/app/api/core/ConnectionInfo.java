/*
 * Interface exposing a readiness flag and an int version for a connection.
 */
package app.api.core;

public interface ConnectionInfo {
   boolean isReady();

   int getVersion();
}
