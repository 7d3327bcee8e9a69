/*
 * A one-method callback that receives any number of views in a single call.
 */
package app.util;

import android.view.View;

public interface MultiViewAction {
    void apply(View... views);
}
