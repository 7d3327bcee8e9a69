package app.core;

/**
 * Declares no retention, so it gets CLASS retention and is not readable by runtime reflection.
 */
public @interface ExpressionMarker {
}
