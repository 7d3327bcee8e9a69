/*
 * Applies a laser or tease mode on the hosting SingleVideoPlayActivity once a text request
 * succeeds, with kind choosing which argument slot position fills. Errors leave the activity
 * unchanged.
 */
package com.dormelin.weeye.view.fragment;

import app.callback.device.TextCallback;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

public final class SingleVideoPlayCallback implements TextCallback {
    public final int kind;
    public final HuntPreviewToolFragmentNew fragment;
    public final int position;

    /**
     * kind comes last in the constructor even though it is stored first.
     */
    public SingleVideoPlayCallback(HuntPreviewToolFragmentNew fragment, int position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onSuccess(String value) {
        // The host activity must be a SingleVideoPlayActivity or the cast fails. Kind 0 calls
        // setLaserAndTeaseMode(position, 0), and any other kind calls (1, position). For example,
        // position 3 gives (3, 0) or (1, 3).
        switch (kind) {
            case 0:
                ((SingleVideoPlayActivity) fragment.getActivity()).setLaserAndTeaseMode(position, 0);
                return;
            default:
                ((SingleVideoPlayActivity) fragment.getActivity()).setLaserAndTeaseMode(1, position);
                return;
        }
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        int kindValue = kind;
    }

    private final void notifyWarning(int errorCode, String errorMessage) {
    }

    private final void notifyError(int errorCode, String errorMessage) {
    }
}
