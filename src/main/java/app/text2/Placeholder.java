/*
 * Empty final class with no members or state.
 */
package app.text2;

public final class Placeholder {
}
