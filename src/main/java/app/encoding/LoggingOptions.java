package app.encoding;

/**
 * Value type whose firelog flag is fixed at true, so only libraryName and eventType vary.
 */
public final class LoggingOptions {

    public final String libraryName;
    public final int eventType;

    public LoggingOptions(String libraryName, int eventType) {
        this.libraryName = libraryName;
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoggingOptions) {
            LoggingOptions that = (LoggingOptions) o;
            // A null libraryName makes equals throw NullPointerException.
            return this.libraryName.equals(that.libraryName)
                    && this.eventType == that.eventType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields with the 1000003 multiplier; 1231 is Boolean.hashCode(true), matching the
        // constant flag.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= true ? 1231 : 1237;
        h *= 1000003;
        h ^= eventType;
        return h;
    }

    @Override
    public String toString() {
        // The flag is always printed as true.
        return "MLKitLoggingOptions{"
                + "libraryName="
                + libraryName + ", "
                + "enableFirelog=" + (true) + ", "
                + "firelogEventType=" + eventType + "}";
    }
}
