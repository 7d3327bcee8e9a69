/*
 * Callback that receives the int position of a selected entry.
 */
package app.listeners;

public interface IndexListener {
    void onSelect(int position);
}
