/*
 * Adds nothing to the base control: the default layout for the given play mode is inflated and the
 * label is bound by BasePlayControlView.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class DownloadVideoView extends BasePlayControlView {
	
	public final static int DEFAULT_TYPE8=0;
	
	public DownloadVideoView(Context context,String featuresTag,PlayMode viewStyleType, PlayControlCallback playControlImp) {
		super(context,featuresTag,viewStyleType,playControlImp);
	}

}
