/*
 * Reports a successful device text reply to the hosting video play screen by setting its laser and
 * tease mode from the stored index. The kind fixed at construction picks which argument slot the
 * index fills.
 */
package com.dormelin.weeye.view.fragment;

import app.callback.device.TextCallback;

import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

public final class DeviceController2 implements TextCallback {
	public final PreviewToolFragment fragment;
	public final int index;
	public final int kind;

	public DeviceController2(PreviewToolFragment fragment, int index, int kind) {
		this.kind = kind;
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void onError(int code, String msg) {
	}

	@Override
	public void onSuccess(String data) {
		// Argument order of setLaserAndTeaseMode differs by kind: kind 0 passes index first, others
		// pass it second.
		switch (kind) {
			case 0: {
				((SingleVideoPlayActivity) fragment.getActivity()).setLaserAndTeaseMode(index, 0);
				break;
			}
			default: {
				((SingleVideoPlayActivity) fragment.getActivity()).setLaserAndTeaseMode(1, index);
				break;
			}
		}
	}

	private final void handleError(int code, String msg) {
	}

	private final void handleFailure(int code, String msg) {
	}
}
