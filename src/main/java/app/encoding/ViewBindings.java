package app.encoding;

import android.view.View;

/**
 * The child lookup of the generated view-binding classes: the view with the id among rootView's
 * direct children's subtrees, or null.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
