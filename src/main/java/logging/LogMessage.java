/*
 * Holds one mutable payload of any type, null until set; four Logger2 methods take a LogMessage as
 * an argument.
 */
package logging;

public final class LogMessage {
    public static final LogEntryCompanion Companion = new LogEntryCompanion();
    public Object payload;
}
