/*
 * Holds three strings that are set once in the constructor and read through public fields.
 */
package app.database;

public final class StringTriple {

    public final String first;

    public final String second;

    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
