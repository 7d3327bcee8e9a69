/*
 * Responds to a button on a dialog from LockAutoLockActivity, and the mode given at construction
 * decides the outcome. Mode 0 saves the auto-lock plan. Any other mode, negatives included,
 * finishes the activity without saving. Both paths dismiss the dialog first.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class AutoLockDialogClickListener implements DialogInterface.OnClickListener 
{
    public final int mode;
    public final LockAutoLockActivity activity;

    public AutoLockDialogClickListener(LockAutoLockActivity activity, int mode) 
    {
        this.mode = mode;
        
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) 
    {
	    switch (this.mode) {
	    	case 0:
	    	{
		        LockAutoLockActivity a = this.activity;
		        
		        dialog.dismiss();
		        
		        a.setHasChanges(false);
		        // With the plan switch off, start and end are both reset to 00:00 before saving,
		        // so the stored plan carries 00:00 for both times.
		        if (!a.switch_open_lock_plan.checked) {
		        	a.startDaily = "00:00";
		        	a.endDaily = "00:00";
		        }
		        
		        int enable = a.enable;
		        int interval = a.interval;
		        
		        a.saveLockPlan(a.startDaily, a.endDaily, true, enable, interval);
		        
		        return;
	    	}
		
		    default:
		    {
		        LockAutoLockActivity a = this.activity;
		        
		        dialog.dismiss();
		        a.finish();
		        return;
		    }
	    }
    }
}
