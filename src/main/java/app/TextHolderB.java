/*
 * Holds one mutable text string, null until a caller assigns it.
 */
package app;

public final class TextHolderB {
    public String text;
}
