/*
 * Writes the positions picked in a picker back into ValviViaTimeAddActivity. Mode 0 joins an hour
 * and a minute into the time text, and any other mode copies a count option into the times text.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.view.pop.OnPositionChangeListener;

import java.util.ArrayList;

public final class FeedTimePickListener implements OnPositionChangeListener 
{
    public final int mode;
    public final ValviViaTimeAddActivity activity;

    public FeedTimePickListener(ValviViaTimeAddActivity activity, int mode)
    {
    	this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(int option1, int option2) 
    {
    	ValviViaTimeAddActivity a = activity;
        switch (mode) 
    	{
        	case 0:
        	{
	            // minuteOptions holds one list per hour, so option1 picks that hour's list and
	            // option2 the entry in it; hour "08" with minute "30" shows "08:30".
	            String time = (String) a.hourOptions.get(option1) + ":"
	                    + (String) ((ArrayList) a.minuteOptions.get(option1)).get(option2);
	            a.timeText.setText(time);
	            return;
        	}
	        default:
	        {
	            String count = (String) a.countOptions.get(option1);
	            a.timesText.setText(count);
	            return;
	        }
        }
    }
}
