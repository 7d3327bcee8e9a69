package app.util2;

public final class CodeTriple {
    public final int digit;
    public final int start;
    public final int end;

    /**
     * Stores the numeric value of ch, not its char code, so '7' gives 7; a non-digit gives -1 or
     * -2.
     */
    public CodeTriple(char ch, int start, int end) {
        this.digit = Character.getNumericValue(ch);
        this.start = start;
        this.end = end;
    }
}
