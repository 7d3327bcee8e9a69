/*
 * Two overlay positions, each carrying a fixed string name in overlayName.
 */
package app.restore;

public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");
    
    public final String overlayName;

    SystemUiOverlay(String overlayName) {
        this.overlayName = overlayName;
    }
}
