package app.encoding;

/**
 * Outcome of loading or running the on-device barcode model, as the detector logs it.
 */
public enum ErrorCode {
    NO_ERROR,
    UNKNOWN_ERROR,
    MODEL_NOT_DOWNLOADED
}
