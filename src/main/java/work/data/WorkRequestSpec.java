/*
 * Final class declaring nothing; instances hold no data at all.
 */
package work.data;

public final class WorkRequestSpec {
}
