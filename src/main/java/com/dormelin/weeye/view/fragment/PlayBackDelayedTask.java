/*
 * Runnable posted for the playback fragment. Mode 0 clears the loading UI once playback is
 * showing, but does nothing if the fragment is stopped. Any other mode refreshes the optional tool
 * fragment's date and reloads playback for the current type.
 */
package com.dormelin.weeye.view.fragment;

public final class PlayBackDelayedTask implements Runnable {
    public final int mode;
    public final BasePlayBackFragment playBackFragment;

    public PlayBackDelayedTask(BasePlayBackFragment basePlayBackFragment, int mode) {
        this.mode = mode;
        this.playBackFragment = basePlayBackFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // A stopped fragment's views are left untouched.
                if (!this.playBackFragment.isStopped) {
                    // The encrypted-cloud overlay is hidden only for playback type 1.
                    if (this.playBackFragment.getPlayBackType() == 1) {
                        this.playBackFragment.setCloudEncryptedVisible(false);
                    }
                    this.playBackFragment.btn_refresh.setVisibility(8);
                    this.playBackFragment.loadingView.setVisibility(8);
                    this.playBackFragment.setPauseButtonVisible(true);
                    this.playBackFragment.loadingStateDescTv.setVisibility(8);
                    // Progress is reset so the next load counts from zero.
                    this.playBackFragment.loadingProgress = 0;
                    this.playBackFragment.tvReconnectionDes.setVisibility(8);
                    return;
                }
                return;
            default:
                // The pair tool fragment may be absent, so it is checked before its date text is
                // refreshed.
                if (this.playBackFragment.playBackToolFragment != null) {
                    this.playBackFragment.playBackToolFragment.updateDateText();
                }
                // Reloads with whatever playback type the fragment reports at run time, not when
                // the task was posted.
                this.playBackFragment.refreshPlayBack(this.playBackFragment.getPlayBackType());
                return;
        }
    }
}
