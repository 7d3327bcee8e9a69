/*
 * Empty final class; it declares no state and no methods.
 */
package work.data;

public final class WorkToken {
}
