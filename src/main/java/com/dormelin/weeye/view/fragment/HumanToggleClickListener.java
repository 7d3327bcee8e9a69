/*
 * Scrolls a message fragment's day list to three rows past a given position; kind 0 targets
 * MessageDeviceFragment, any other kind MessageDeviceHistoryFragment.
 */
package com.dormelin.weeye.view.fragment;

public final class HumanToggleClickListener implements Runnable {
	public final BaseRecyclerFragment fragment;
	public final int position;
	public final int kind;

	public HumanToggleClickListener(BaseRecyclerFragment fragment, int position, int kind) {
		this.kind = kind;
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0: {
				((MessageDeviceFragment) fragment).dayRecyclerView.smoothScrollToPosition(position + 3);
				break;
			}
			default: {
				((MessageDeviceHistoryFragment) fragment).dayRecyclerView.smoothScrollToPosition(position + 3);
				break;
			}
		}
	}
}
