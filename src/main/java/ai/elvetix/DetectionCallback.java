/*
 * Single callback carrying an integer and three boolean flags.
 */
package ai.elvetix;

public interface DetectionCallback {
    void onFlagsChanged(int i, boolean flagA, boolean flagB, boolean flagC);
}
