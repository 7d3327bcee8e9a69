package maps.delegate;

import com.google.android.gms.maps.model.Marker;

/**
 * Receives a {@link Marker}.
 */
public interface CameraChangeListener {

    /**
     * @param resultStatus the marker the map delivered.
     */
    void onCameraChange(Marker resultStatus);
}
