/*
 * Playback screen contract. Implementers must provide setters for playing, muted, date and
 * recording state, plus a refresh, a toast and the current range as doubles. The list, paging,
 * date and callback hooks default to doing nothing.
 */
package app.zaldavo;

import java.util.ArrayList;
import java.util.Date;

import app.callback13.SuccessCallback;

public interface PlaybackView {
    default void setCallback(SuccessCallback callback) {}

    default void onListLoaded(int type, ArrayList list) {}

    default void onRefresh() {}

    default void onLoadMore() {}

    default void onDateChanged(int year, int month, int day) {}

    void setPlaying(boolean playing);

    void setMuted(boolean muted);

    void setDate(Date date);

    void refresh();

    double[] getRange();

    void setRecording(boolean recording);

    void showToast(int resId);
}
