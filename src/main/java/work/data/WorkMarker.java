/*
 * Final class without any members; it carries no state or behaviour.
 */
package work.data;

public final class WorkMarker {
}
