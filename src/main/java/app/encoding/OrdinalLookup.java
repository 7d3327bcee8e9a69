package app.encoding;

public abstract class OrdinalLookup {
    /**
     * Maps an input of 0 to 5 onto 1 to 6, for example 2 gives 3; any other input falls back to 1.
     */
    public static int findOrdinal(int i) {
        for (int limit : new int[]{1, 2, 3, 4, 5, 6}) {
            int ordinal = limit - 1;
            // Never true, because every value in the array is at least 1.
            if (limit == 0) {
                throw null;
            } else if (ordinal == i) {
                return limit;
            }
        }
        return 1;
    }
}
