/*
 * A single cancel operation for work that can be stopped.
 */
package app.text2;

public interface Cancellable {
    void cancel();
}
