/*
 * A baby-monitor push-to-talk intercom button. The constructor sets a fixed icon and attaches a
 * shared long-click listener with action 1 and a shared touch listener with action 5. The
 * inVoiceTalking flag is only stored, through setInVoiceTalking; nothing in this class reads it.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;
import com.dormelin.weeye.view.adapter.TouchDispatchListener;
import com.dormelin.weeye.view.fragment.BabyMrdaFragment;

import app.intercom.playcontrol.IntercomLongClickListener;

public class BabyIntercomView extends BaseBabyPlayControlView {
    public static final int DEFAULT_STATE = 0;
    public boolean inVoiceTalking;

    public BabyIntercomView(Context context, BabyMrdaFragment fragment) {
        super(context, "IntercomView", fragment);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                getContext().getResources().getDrawable(R.drawable.btn_pronunciation_baby, null), null, null);

        // shared listeners; the int selects the action
        tvPlayControl.setOnLongClickListener(new IntercomLongClickListener(this, 1));
        tvPlayControl.setOnTouchListener(new TouchDispatchListener(this, 5));

    }

    public void setInVoiceTalking(boolean inVoiceTalking) {
        this.inVoiceTalking = inVoiceTalking;
    }
}
