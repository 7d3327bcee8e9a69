// Stand-in for GuideView's visibility listener (under its shrunk name): told when a guide is shown
// (OooO) and dismissed.
package com.binioter.guideview;

public interface OooOO0_2 {
    /** The guide was shown. */
    default void OooO() {
    }

    void onDismiss();
}
