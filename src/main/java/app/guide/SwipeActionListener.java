/*
 * Handles two clicks on the playback AI summary row. Both branches reach the fragment through the
 * swipe layout's clickListener, which must be a PlayBackCallback, and do nothing when it is null.
 */
package app.guide;

import android.view.View;

import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlayBackCallback;

import app.cache2.EventReporter;
import app.device.PreferenceStore;

/**
 * Click handler for the playback swipe guide: type 0 dismisses it, any other type hides the
 * AI summary description.
 */
public final class SwipeActionListener implements View.OnClickListener {

    public final int type;
    public final SwipeLayout swipeLayout;

    public SwipeActionListener(SwipeLayout swipeLayout, int type) {
        this.type = type;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Read at click time, so a listener attached after construction is still used.
                ViewTag listener = this.swipeLayout.clickListener;
                if (listener != null) {
                    // A tap on the content slides the AI summary row back closed.
                    ((PlayBackCallback) listener).fragment.aiSummarySwipeLayout.close();
                }
                break;
            }
            default: {
                ViewTag listener = this.swipeLayout.clickListener;
                if (listener != null) {
                    PlayBackCallback playBackCallback = (PlayBackCallback) listener;
                    ControlPlayBackCloudFragmentNew fragment = playBackCallback.fragment;
                    fragment.aiSummaryDesView.setVisibility(View.GONE);
                    // Stores false under the callback's payload key, then reports the event with
                    // the fixed arguments 1 and 3 plus the current device ID.
                    PreferenceStore.putBoolean(playBackCallback.payload, false);
                    EventReporter.reportDevSeltypeFrom(1, 3,
                            fragment.presenter.cameraInfo.getDeviceID());
                }
                break;
            }
        }
    }
}
