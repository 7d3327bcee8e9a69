/*
 * An empty final class; LogMessage keeps one instance as Companion.
 */
package logging;

public final class LogEntryCompanion {}
