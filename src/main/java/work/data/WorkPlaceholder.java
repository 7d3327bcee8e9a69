/*
 * Empty final class: no fields, constructors declared or methods.
 */
package work.data;

public final class WorkPlaceholder {
}
