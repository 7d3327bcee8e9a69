package app.encoding;

/**
 * Barcode format of a detected code, as the detector logs it. BarcodeUtils.legacyFormats maps the
 * Barcode.FORMAT_* bit values to these; a format the table lacks is logged as FORMAT_UNKNOWN.
 */
public enum ChimeSdRecordPresenter {
    FORMAT_UNKNOWN,
    FORMAT_CODE_128,
    FORMAT_CODE_39,
    FORMAT_CODE_93,
    FORMAT_CODABAR,
    FORMAT_DATA_MATRIX,
    FORMAT_EAN_13,
    FORMAT_EAN_8,
    FORMAT_ITF,
    FORMAT_QR_CODE,
    FORMAT_UPC_A,
    FORMAT_UPC_E,
    FORMAT_PDF417,
    FORMAT_AZTEC
}
