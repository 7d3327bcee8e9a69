/*
 * An empty final class; it does not extend Logger2 and declares no members.
 */
package logging;

public final class NoopLogger {}
