/*
 * Delete button for SD-card recordings, set up entirely in an inflateLayout override that the base
 * constructor calls with -1. The mode-based layout is inflated first, then the text, color, icon
 * and click dispatch are applied.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;

import app.playback.ui.ClickDispatcher;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class DeleteSdRecordView extends  BasePlayControlView {
	
	public final static int DEFAULT_TYPE6=0;

	public DeleteSdRecordView(Context context,PlayMode viewStyleType, PlayControlCallback playControlImp) {
		super(context,"DeleteSdRecordView",viewStyleType,playControlImp);
	}

	@Override
	public final void inflateLayout(int layoutId) {
		super.inflateLayout(layoutId);
		ColorStateList color;
		int drawable;
		// NORMAL_SMALL with pageCount 1 uses theme color state 1 and the dark delete icon.
		// NORMAL_SMALL otherwise, and every other mode, use theme color state 0.
		if(getViewStyleType()==PlayMode.NORMAL_SMALL){
			color = CommonUtils2.getThemeColorState(0, getContext());
			if (CommonUtils2.pageCount == 1){
				color = CommonUtils2.getThemeColorState(1,getContext());
				drawable=R.drawable.btn_delete_video_delete_dark;
			}else{
				drawable=R.drawable.btn_delete_video_delete;
			}
		}else{
			color = CommonUtils2.getThemeColorState(0, getContext());
			drawable=R.drawable.btn_delete_video;
		}
	
		
		tvPlayControl.setText(getContext().getString(R.string.com_delete));
		tvPlayControl.setTextColor(color);
		tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(drawable,getContext().getTheme()), null, null);
		tvPlayControl.setOnClickListener(new ClickDispatcher(this,27));
	}

}
