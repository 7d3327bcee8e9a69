package app.encoding;

public abstract class PlaceholderBuilder {
    /**
     * Comma-separated, no trailing comma: count 3 gives "?,?,?". Zero or negative appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
}
