/*
 * OnMapReadyCallbackStub calls this with a RemoteGoogleMap wrapping the received delegate.
 */
package maps.delegate;

public interface MapReadyListener {
    void onMapReady(RemoteGoogleMap googleMap);
}
