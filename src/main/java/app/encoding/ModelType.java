package app.encoding;

/**
 * Which barcode model a scanner runs: TYPE_THICK is the one bundled with the app, TYPE_THIN the one
 * loaded through Google Play services.
 */
public enum ModelType {
    TYPE_THICK,
    TYPE_THIN
}
