/*
 * An empty final class; Logger2 keeps one instance as Companion.
 */
package logging;

public final class LoggerCompanion {}
