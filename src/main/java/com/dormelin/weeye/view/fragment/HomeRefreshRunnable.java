/*
 * Runs one deferred step for the home fragment, chosen by the type code fixed at construction. It
 * keeps no state of its own and acts only on the fragment's fields.
 */
package com.dormelin.weeye.view.fragment;

public final class HomeRefreshRunnable implements Runnable {
    public final int type;
    public final HomeFragment homeFragment;


    public HomeRefreshRunnable(HomeFragment fragment, int type) {
        this.type = type;
        this.homeFragment = fragment;
    }

    // Type 0 cancels the fragment's pending task; the other types post message 10001 to its handler
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                HomeFragment fragment = this.homeFragment;
                fragment.cancelTask(fragment.pendingTask);
                // The reference is cleared after cancelling, so a later check finds no pending
                // task.
                fragment.pendingTask = null;
                break;
            case 1:

                this.homeFragment.handler.sendEmptyMessage(10001);
                break;

            default:

                this.homeFragment.handler.sendEmptyMessage(10001);
                break;
        }
    }
}
