/*
 * Immutable holder of three strings, set once in the constructor and read through public final
 * fields.
 */
package app.util;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(final String first, final String second, final String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
