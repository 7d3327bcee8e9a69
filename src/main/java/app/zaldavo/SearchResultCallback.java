/*
 * Handles a failed message search. It clears the loader's searching flag, ends the fragment's
 * loading for the given isRefresh, and shows an error state for the code. When reporting is
 * enabled, it reports the elapsed milliseconds since startTime together with the keyword and code.
 */
package app.zaldavo;

import com.dormelin.weeye.view.fragment.MessageSearchFragment;

import app.cache2.EventReporter;

import app.callback.device.ErrorCallback;

public final class SearchResultCallback implements ErrorCallback {
    public final MessageSearchLoader loader;
    public final boolean isRefresh;
    public final boolean reportEnabled;
    public final long startTime;

    public SearchResultCallback(MessageSearchLoader n, boolean isRefresh, boolean b, long startTime) {
        this.loader = n;
        this.isRefresh = isRefresh;
        this.reportEnabled = b;
        this.startTime = startTime;
    }

    @Override
    public final void onFailure(int code, String message) {
        MessageSearchLoader n = loader;
        n.searching = false;
        MessageSearchFragment fragment = n.fragment;
        fragment.finishLoading(isRefresh, true, false);
        fragment.showSearchErrorState(code);
        if (reportEnabled) {
            EventReporter.reportSwordErrcode(System.currentTimeMillis() - startTime, n.keyword, code);
        }
    }
}
