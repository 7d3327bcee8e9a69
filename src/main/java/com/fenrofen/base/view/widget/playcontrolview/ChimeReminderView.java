/*
 * Chime-reminder toggle whose look is set by updateCharmStyle from an enabled flag and an on/off
 * flag. showNormalState routes through it to the enabled-off look, and invalidate routes through
 * it to the disabled-off look.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class ChimeReminderView extends BasePlayControlView {
	
	public final static int DEFAULT_TYPE4=0;
	
	public ChimeReminderView(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp) {
		super(context,featuresTag,viewStyleType,playControlImp);
	}
	
	/**
	 * showEnabled is copied into both the selected state and the tag. The on look uses the same
	 * icon in every mode; only the color differs, with the main color in NORMAL and the
	 * baby-monitor color otherwise.
	 */
	public final void updateCharmStyle(boolean enabled,boolean showEnabled){
		tvPlayControl.setEnabled(enabled);
		tvPlayControl.setSelected(showEnabled);
		tvPlayControl.setTag(showEnabled);
		if(enabled){
			if(!showEnabled){
				tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_charm_n), null, null);
				tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
			}else{
				if(getViewStyleType()==PlayMode.NORMAL){
					tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_charm_p), null, null);
					tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
				}else{
					tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_charm_p), null, null);
					tvPlayControl.setTextColor(getContext().getColor(R.color.color_baby_monitor_main));
				}
			}
		}else{
			tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_charm_d), null, null);
			tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
		}
	}

	@Override
	public final void showNormalState() {
		super.showNormalState();
		updateCharmStyle(true,false);
	}

	/**
	 * Any invalidate() call on this view also resets it to disabled and off.
	 */
	@Override
	public final void invalidate() {
		super.invalidate();
		updateCharmStyle(false,false);
	}
}
