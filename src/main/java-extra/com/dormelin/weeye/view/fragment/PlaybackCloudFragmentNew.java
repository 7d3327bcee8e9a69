package com.dormelin.weeye.view.fragment;

/**
 * The method of {@code PlaybackCloudFragmentNew} (src/main/java) marked as overrides that no
 * supertype declares and that nothing calls (no play-control view names them), with empty bodies;
 * kept here, outside the build.
 */
public class PlaybackCloudFragmentNew {
    @Override
    public final void clearRecordList() {}
}
