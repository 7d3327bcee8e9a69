package analytics.upload;

// Holds a single string value
public final class StringHolder {
    /**
     * It is final, so the value set in the constructor never changes.
     */
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
