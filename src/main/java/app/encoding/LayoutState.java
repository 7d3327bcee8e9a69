package app.encoding;

/**
 * The barcode module's logged events. ModuleStatusChecker throttles each one on its own, so a
 * repeat of the same event within 30 seconds is dropped.
 */
public enum LayoutState {
    ON_DEVICE_BARCODE_CREATE,
    ON_DEVICE_BARCODE_LOAD,
    ON_DEVICE_BARCODE_DETECT
}
