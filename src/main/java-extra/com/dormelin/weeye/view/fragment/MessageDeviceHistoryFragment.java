package com.dormelin.weeye.view.fragment;

/**
 * The member of {@code MessageDeviceHistoryFragment} (src/main/java) that nothing uses:
 * pagingCache, a HandlerCallback built with a lone kind that no HandlerCallback of the tree takes;
 * kept here, outside the build.
 */
public class MessageDeviceHistoryFragment {
    public final HandlerCallback pagingCache = new HandlerCallback(28);
}
