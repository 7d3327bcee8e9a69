/*
 * Feed-style control base that always inflates the feed layout and lets callers enable or relabel
 * the label TextView directly.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public  abstract class BaseFeedPlayControlView extends BasePlayControlView{


    public BaseFeedPlayControlView( Context context, String featuresTag,  PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context,featuresTag,viewStyleType,playControlImp, R.layout.item_feed_play_control);
    }

    /**
     * Only toggles the label's enabled flag; the icon and text color are not restyled here.
     */
    public void setTvEnabled(boolean isEnabled){
        tvPlayControl.setEnabled(isEnabled);
    }

    public void setTvText(CharSequence cs){
        tvPlayControl.setText(cs);
    }
}
