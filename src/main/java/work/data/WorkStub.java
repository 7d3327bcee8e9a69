/*
 * Final class with an empty body, so it offers no behaviour.
 */
package work.data;

public final class WorkStub {
}
