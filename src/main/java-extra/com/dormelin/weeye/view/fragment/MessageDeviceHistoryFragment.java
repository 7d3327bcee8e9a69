package com.dormelin.weeye.view.fragment;

/**
 * The members of {@code MessageDeviceHistoryFragment} (src/main/java) that nothing uses:
 * pagingCache, a HandlerCallback built with a lone kind that no HandlerCallback of the tree takes;
 * and disableAutoRefresh, marked as an override that no supertype (HuntingPreviewView) declares
 * and called by nothing; kept here, outside the build.
 */
public class MessageDeviceHistoryFragment {
    public final HandlerCallback pagingCache = new HandlerCallback(28);

    @Override
    public void disableAutoRefresh() {
        autoRefreshEnabled = false;
    }
}
