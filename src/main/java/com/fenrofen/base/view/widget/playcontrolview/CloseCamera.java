/*
 * Close-camera toggle styled by updateStyle from an enabled flag and a clicked flag, with clicked
 * also stored as the label's tag. invalidate() is overridden to do nothing, so resetStyle reaches
 * View's invalidate through super before restyling to disabled and not clicked. No callback is
 * told of style changes.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class CloseCamera extends BasePlayControlView {
	
	public final static int DEFAULT_TYPE5=0;
	
	public CloseCamera(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp) {
		super(context,featuresTag,viewStyleType,playControlImp);
		
	}
	
	public final void resetStyle(){
		super.invalidate();
		updateStyle(false,false);
	}
	
	/**
	 * The idle look depends only on whether the mode is NORMAL_SMALL. The clicked look uses the
	 * main color in every mode, with the small icon only in NORMAL_SMALL and the regular icon in
	 * NORMAL and all other modes.
	 */
	public final void updateStyle(boolean enabled,boolean clicked){
		int unSelectIcon;
		int unSelectColor;
		if(getViewStyleType()==PlayMode.NORMAL_SMALL){
			unSelectIcon=R.drawable.ic_close_camera_small_n;
			unSelectColor=R.color.font_new_dark_4;
		}else{
			unSelectIcon=R.drawable.ic_close_camera_n;
			unSelectColor=R.color.font_dark;
		}
		
		tvPlayControl.setEnabled(enabled);
		tvPlayControl.setTag(clicked);
		if(enabled){
			if(!clicked){
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,  getResources().getDrawable(unSelectIcon), null, null);
				tvPlayControl.setTextColor(getContext().getColor(unSelectColor));
			}else{
				if(getViewStyleType()==PlayMode.NORMAL_SMALL){
					tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_small_p), null, null);
					tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
				}else if(getViewStyleType()==PlayMode.NORMAL){
					tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_p), null, null);
					tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
				}else{
					tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_p), null, null);
					tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
				}

			}
		}else{
			// Disabled look: the small icon with translucent gray text in NORMAL_SMALL, and the
			// regular icon with light gray text elsewhere.
			if(getViewStyleType()==PlayMode.NORMAL_SMALL){
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_small_d), null, null);
				tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));
			}else{
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_d), null, null);
				tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
			}

		}

	}

	@Override
	public final void invalidate() {
	}

}
