/*
 * Empty final class, with no fields or methods to call.
 */
package work.data;

public final class WorkResult {
}
