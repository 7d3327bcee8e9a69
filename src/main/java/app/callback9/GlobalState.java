/*
 * Holds one process-wide MultiModeCallback whose payload starts null; ForegroundTracker later
 * stores its activity list there.
 */
package app.callback9;

import app.dispatch5.MultiModeCallback;

public abstract class GlobalState {
    public static final MultiModeCallback sharedState;

    static {
        MultiModeCallback state = new MultiModeCallback();
        state.payload = null;
        sharedState = state;
    }
}
