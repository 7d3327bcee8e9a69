// Stand-in for GuideView's component contract (under its shrunk name): a view shown beside the
// highlighted target, with its anchor side, fit, and x/y offsets (dp).
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface OooO0OO_2 {
    /** The component's view. */
    View OooO0O0(LayoutInflater inflater);

    /** The anchor side: 1 left, 2 top, 3 right, 4 bottom, 5 over the target. */
    int OooO00o();

    /** The fit along that side: 16 centre, 32 start, 48 end. */
    int OooO0OO();

    /** The x offset, in dp. */
    int OooO0Oo();

    /** The y offset, in dp. */
    int OooO0o0();
}
