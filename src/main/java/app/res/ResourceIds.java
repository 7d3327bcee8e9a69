/*
 * Exposes a single resource identifier in a public static int array.
 */
package app.res;

public abstract class ResourceIds {
    public static final int[] IDS = {2130969116};
}
