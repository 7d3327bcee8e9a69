/*
 * Empty final class with no fields or methods; only the type itself exists.
 */
package work.data;

public final class WorkHolder {
}
