/*
 * An empty final class; SizeCalculator keeps one instance as Companion.
 */
package sizing;

public final class SizeCompanion {}
