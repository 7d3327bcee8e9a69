// Stand-in for GuideView's Component: a view shown beside the highlighted target. Implementers give
// either the named methods or the shrunk ones of OooO0OO_2; each set answers through the other.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component extends OooO0OO_2 {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_CENTER = 16;
    int FIT_START = 32;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    @Override
    default View OooO0O0(LayoutInflater inflater) {
        return getView(inflater);
    }

    default int getAnchor() {
        return OooO00o();
    }

    default int getFitPosition() {
        return OooO0OO();
    }

    default int getXOffset() {
        return OooO0Oo();
    }

    default int getYOffset() {
        return OooO0o0();
    }

    @Override
    default int OooO00o() {
        return getAnchor();
    }

    @Override
    default int OooO0OO() {
        return getFitPosition();
    }

    @Override
    default int OooO0Oo() {
        return getXOffset();
    }

    @Override
    default int OooO0o0() {
        return getYOffset();
    }
}
