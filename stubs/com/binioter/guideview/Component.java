// Stand-in for GuideView's Component: a view shown beside the highlighted target, with its anchor
// side, fit, and x/y offsets (dp).
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_CENTER = 16;
    int FIT_START = 32;
    int FIT_END = 48;

    /** The component's view. */
    View getView(LayoutInflater inflater);

    /** The anchor side: one of the ANCHOR_* values. */
    int getAnchor();

    /** The fit along that side: one of the FIT_* values. */
    int getFitPosition();

    /** The x offset, in dp. */
    int getXOffset();

    /** The y offset, in dp. */
    int getYOffset();
}
