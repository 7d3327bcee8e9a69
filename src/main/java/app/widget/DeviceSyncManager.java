package app.widget;

import android.view.ViewGroup;

/**
 * The measurements of one state of an extended floating action button: its width, height, start
 * and end padding, and the layout params that hold that width and height.
 */
public interface DeviceSyncManager {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();
}
