/*
 * Declares a final class with no fields or methods.
 */
package app.quabenia.ui;

public final class QuabeNiaConstants {
}
