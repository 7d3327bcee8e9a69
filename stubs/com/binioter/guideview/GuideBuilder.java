// Stand-in for GuideView's GuideBuilder under its own name: the builder of OooOO0O_2, with the
// named listener interface.
package com.binioter.guideview;

public class GuideBuilder extends OooOO0O_2 {

    /** Told when the guide is shown and dismissed. */
    public interface OnVisibilityChangedListener extends OooOO0_2 {
        void onShown();

        @Override
        default void OooO() {
            onShown();
        }
    }
}
