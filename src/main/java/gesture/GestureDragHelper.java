package gesture;

import android.content.Context;
import android.view.ViewGroup;

import app.encoding.ViewDragCallback;

/**
 * The drag helper of the swipe-to-reveal rows: the same as {@link drag.GestureDragHelper}.
 */
public class GestureDragHelper extends drag.GestureDragHelper {
    public GestureDragHelper(Context context, ViewGroup parent, ViewDragCallback callback) {
        super(context, parent, callback);
    }
}
