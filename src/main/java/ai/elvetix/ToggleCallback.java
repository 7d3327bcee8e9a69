/*
 * Single callback carrying an index and two boolean states.
 */
package ai.elvetix;

public interface ToggleCallback {
    void onToggle(int index, boolean fromUser, boolean enabled);
}
