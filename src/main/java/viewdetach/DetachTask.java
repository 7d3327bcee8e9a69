package viewdetach;

import android.view.View;

/** Names the view that is to be taken out of its parent. */
public class DetachTask {
    public final View view;

    public DetachTask(View view) {
        this.view = view;
    }
}
