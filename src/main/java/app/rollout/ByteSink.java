/*
 * Declares a named sink for timestamped text entries that can be flushed, cleared, or read back as
 * bytes.
 */
package app.rollout;

public interface ByteSink {
    void clear();

    void flush();

    String getName();

    byte[] toByteArray();

    void writeEntry(long entryTimeInMillis, String entryText);
}
