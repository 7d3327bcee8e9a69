/*
 * Download button for SD-card recordings that does all its setup in an inflateLayout override run
 * from the base constructor, after the mode's default layout is inflated. The setup therefore
 * reads only state the base class has already assigned, such as the play mode.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;

import app.playback.ui.ClickDispatcher;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class DownloadSdRecordView  extends  BasePlayControlView {
	
	public final static int DEFAULT_TYPE7=0;

	public DownloadSdRecordView(Context context,String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp) {
		super(context,featuresTag,viewStyleType,playControlImp);

	}

	@Override
	public final void inflateLayout(int layoutId) {
		super.inflateLayout(layoutId);
		ColorStateList color;
		int drawable;
		// NORMAL_SMALL with pageCount 1 selects theme color state 1 and the dark small icon, other
		// NORMAL_SMALL cases use state 0 and the small icon, and every other mode uses state 0
		// with the regular download icon.
		if(getViewStyleType()==PlayMode.NORMAL_SMALL){
			color = CommonUtils2.getThemeColorState(0, getContext());
			if (CommonUtils2.pageCount == 1){
				color = CommonUtils2.getThemeColorState(1,getContext());
				drawable=R.drawable.btn_download_small_dark;
			}else{
				drawable=R.drawable.btn_download_small;
			}
		}else{
			color = CommonUtils2.getThemeColorState(0, getContext());
			drawable=R.drawable.btn_download;
		}
		tvPlayControl.setText(getContext().getString(R.string.cloud_service_video_download));
		tvPlayControl.setTextColor(color);
		tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(drawable,getContext().getTheme()), null, null);
		tvPlayControl.setOnClickListener(new ClickDispatcher(this,28));

	}
}
