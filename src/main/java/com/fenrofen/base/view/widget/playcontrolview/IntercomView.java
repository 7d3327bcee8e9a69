/*
 * Hold-to-talk button whose label, text colors and icons are all set once in the constructor,
 * according to the PlayMode style. A long press is handled by an ActionLongClickListener, which is
 * given the pressed icon, and touches go to a TouchDispatchListener; both listeners receive this
 * view. inVoiceTalking is a public flag that setInVoiceTalking only stores and does not act on.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import app.dispatch3.ThreadLocalHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.ActionLongClickListener;
import com.dormelin.weeye.view.adapter.TouchDispatchListener;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * 对讲
 *
 */
public class IntercomView extends BasePlayControlView {

    public final static int DEFAULT_STATE = 0;
    /**
     * Resting icon shown above the label. It is final, so each style branch below must assign it
     * exactly once.
     */
    public final Drawable talkIcon;
    public boolean inVoiceTalking;

    public IntercomView(Context context, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, "IntercomView", playMode, playBottomViewCallback);
        getContext();
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(0, getContext());
        ColorStateList res = CommonUtils2.getThemeColorState(2, getContext());
        tvPlayControl.setText(getContext().getString(R.string.hold_to_talk));
        Drawable talkSelectIcon;
        // NORMAL uses theme color state 0 and the standard icons. NORMAL_SMALL uses state 5 and
        // the small icons, switching to state 1 and the dark small icon when
        // CommonUtils2.pageCount is 1. Any other style uses state 2 and the btn_baby icons.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(colorStateList);

            ThreadLocal local = ThreadLocalHolder.threadLocal;
            talkIcon = getContext().getResources().getDrawable(R.drawable.btn_pronunciation, null);
            talkSelectIcon = getContext().getResources().getDrawable(R.drawable.ic_pronunciation_p, null);
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {

            ColorStateList cSL = CommonUtils2.getThemeColorState(5, getContext());
            int id = R.drawable.btn_pronunciation_small;
            if (CommonUtils2.pageCount == 1) {
                cSL = CommonUtils2.getThemeColorState(1, getContext());
                id = R.drawable.btn_pronunciation_small_dark;
            }
            tvPlayControl.setTextColor(cSL);

            ThreadLocal local = ThreadLocalHolder.threadLocal;
            talkIcon = getContext().getResources().getDrawable(id, null);
            talkSelectIcon = getContext().getResources().getDrawable(R.drawable.ic_pronunciation_small_p, null);
        } else {
            tvPlayControl.setTextColor(res);

            ThreadLocal local = ThreadLocalHolder.threadLocal;
            talkIcon = getContext().getResources().getDrawable(R.drawable.btn_baby_pronunciation, null);
            talkSelectIcon = getContext().getResources().getDrawable(R.drawable.ic_baby_pronunciation_p, null);
        }
        // Only the resting icon is installed on the view here; the pressed icon is handed to the
        // long-click listener instead.
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, talkIcon, null, null);
        //长按后触发的点击
        tvPlayControl.setOnLongClickListener(new ActionLongClickListener(7, this, talkSelectIcon));
        tvPlayControl.setOnTouchListener(new TouchDispatchListener(this, 4));
    }

    /**
     * Only stores the flag; the view's appearance is not changed here.
     */
    public void setInVoiceTalking(boolean inVoiceTalking) {
        this.inVoiceTalking = inVoiceTalking;
    }
}
