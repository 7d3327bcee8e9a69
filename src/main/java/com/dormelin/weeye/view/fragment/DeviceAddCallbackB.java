package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click handler that BasePlayBackFragment_ViewBinding attaches to each bound view: types 0 and
 * 3 (the normal-style and ruler-scale buttons) go to the fragment's onClickView, every other type
 * to its OnClickView; both tell the views apart by id.
 */
public final class DeviceAddCallbackB extends DebouncingOnClickListener {
    public final BasePlayBackFragment fragment;

    public final int type;

    public DeviceAddCallbackB(BasePlayBackFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void doClick(View view) {
        switch (type) {
            case 0:
            case 3:
                fragment.onClickView(view);
                return;
            default:
                fragment.OnClickView(view);
                return;
        }
    }
}
