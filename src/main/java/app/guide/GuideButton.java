/*
 * Immutable holder for one guide button's type, image resource, gravity, label and click listener.
 */
package app.guide;

import android.view.View;

public final class GuideButton {

    public final int type;
    public final int imageRes;
    public final int gravity;
    public final String text;
    public final View.OnClickListener listener;

    /**
     * Delegates with an empty label rather than null.
     */
    public GuideButton(int type, int imageRes, int gravity, View.OnClickListener listener) {
        this(type, imageRes, gravity, "", listener);
    }

    public GuideButton(int type, int imageRes, int gravity, String label, View.OnClickListener listener) {
        this.type = type;
        this.imageRes = imageRes;
        this.gravity = gravity;
        this.text = label;
        this.listener = listener;
    }
}
