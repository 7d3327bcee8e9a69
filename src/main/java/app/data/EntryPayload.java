package app.data;

/**
 * The payload a TimedEntry carries with its timestamp; no caller reads a member of it.
 */
public interface EntryPayload {
}
