package app.zoom;

/**
 * Told the zoom factor that the user picked on the zoom control. ArcModeAnimListener casts
 * instances to PairPreviewCallback to reach the activity.
 */
public interface ZoomScaleCallback {
    void onZoomChanged(float scale);
}
