package app.zoom;

/**
 * Declares no methods; ArcModeAnimListener casts instances to PairPreviewCallback to reach the
 * activity.
 */
public interface ZoomScaleCallback {
}
