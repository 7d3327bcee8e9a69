/*
 * Callback interface for connection established and suspension with an int cause.
 */
package app.api.core;

public interface ConnectionCallbacks {
   void onConnected();

   void onConnectionSuspended(int cause);
}
