package app.encoding;

/**
 * A barcode format that the scanner options ask for. BarcodeUtils maps each Barcode.FORMAT_* bit
 * of the options' mask to one of these when it builds the options it logs.
 */
public enum ObservableOp {
    CODE_128,
    CODE_39,
    CODE_93,
    CODABAR,
    DATA_MATRIX,
    EAN_13,
    EAN_8,
    ITF,
    QR_CODE,
    UPC_A,
    UPC_E,
    PDF417,
    AZTEC
}
