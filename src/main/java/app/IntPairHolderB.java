/*
 * Fixed pair of ints, set once in first-then-second order by the constructor.
 */
package app;

public final class IntPairHolderB {
    public final int first;
    public final int second;

    public IntPairHolderB(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
