package androidx.core.view;

import android.view.View;

/**
 * View helpers by SDK level.
 */
public final class o000OO_2 {

    private o000OO_2() {
    }

    /** Sets (or with null clears) the listener that receives the view's window insets. */
    public static void OooOOO0(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
