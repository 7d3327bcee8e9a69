/*
 * Intercom toggle button: the constructor styles it disabled and not talking, labels it and
 * attaches a ClickDispatcher. updateStyle is the one styling path: it stores the talking flag as
 * the label's tag, reports every call to the callback, and picks the icon and color from enabled,
 * talking, play mode and CommonUtils2.pageCount. The talking field set by setTalk takes effect
 * only on the next showNormalState.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.playback.ui.ClickDispatcher;

import app.util.CommonUtils2;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class BellIntercomView extends BasePlayControlView {
	
	public final static int DEFAULT_TYPE8=0;

	public boolean talking = false;
	
	public BellIntercomView(Context context, PlayMode viewStyleType, PlayControlCallback playControlImp) {
		super(context,"BellIntercomView",viewStyleType,playControlImp);
		// The callback is already assigned at this point, so construction itself reports a
		// disabled, not-talking state to it.
		updateStyle(false,false);
		tvPlayControl.setText(getContext().getString(R.string.com_Intercom));
		tvPlayControl.setOnClickListener(new ClickDispatcher(this,23));
	}

	/**
	 * Does not call the base version, so label visibility and tvSecondary are untouched; it only
	 * re-enables the control with the stored talking flag.
	 */
	@Override
	public final void showNormalState() {
		updateStyle(true,talking);
	}

	public final void updateStyle(boolean enabled,boolean isTalking){
		tvPlayControl.setTag(isTalking);
		tvPlayControl.setEnabled(enabled);
		if(getPlayControlImp()!=null){
			getPlayControlImp().onIntercomStateChanged(enabled,isTalking);
		}
		int unSelectIcon;
		int unSelectColor;
		// Idle icon and color: NORMAL_SMALL uses dark variants when pageCount is 1 and lighter
		// ones otherwise, and every other mode uses the regular set.
		if(getViewStyleType()==PlayMode.NORMAL_SMALL){
			if(CommonUtils2.pageCount == 1){
				unSelectIcon=R.drawable.ic_pronunciation_small_n_d;
				unSelectColor=R.color.font_white;
			}else{
				unSelectIcon=R.drawable.ic_pronunciation_small_n;
				unSelectColor=R.color.font_new_dark_4;
			}
		}else{
			unSelectColor=R.color.font_dark;
			unSelectIcon=R.drawable.ic_pronunciation_n;
		}
		if(!enabled){
			if(getViewStyleType()==PlayMode.NORMAL_SMALL){
				if(CommonUtils2.pageCount == 1){
					tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_small_d_d), null, null);
					tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark_trans_40));
				}else{
					tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_small_d), null, null);
					tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));
				}
			}else{
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_d), null, null);
				tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
			}
		}else if(isTalking){
			if(getViewStyleType()==PlayMode.NORMAL){
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_p), null, null);
				tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
			}else if(getViewStyleType()==PlayMode.NORMAL_SMALL){
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_small_p), null, null);
				tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
			}else{
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_baby_pronunciation_p), null, null);
				tvPlayControl.setTextColor(getContext().getColor(R.color.color_baby_monitor_main));
			}
		}else{
			tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(unSelectIcon), null, null);
			tvPlayControl.setTextColor(getContext().getColor(unSelectColor));
		}
	}

	/**
	 * Leaves the talking field unchanged, so a later showNormalState restores the last value
	 * passed to setTalk.
	 */
	public final void resetStyle(){
		super.invalidate();
		updateStyle(false,false);
	}

	public void setTalk(boolean isTalking){
		talking = isTalking;
	}
}
