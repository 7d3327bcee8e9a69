/*
 * Provides the delete button for SD-card recordings. It is configured in inflateLayout rather than
 * the constructor: after the base inflates for the given module id, it sets the label, theme text
 * colour, a themed icon and a click listener. The state overrides set the text view's alpha to 1.0
 * when normal and 0.3 when disabled, after the base handling.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlClickListener2;

public class PairDeleteSdRecordView extends BasePairPlayControlView {

    /**
     * The fragment is passed straight to the base as its callback, along with a fixed view name
     * and NORMAL mode.
     */
    public PairDeleteSdRecordView(Context context, BasePairControlFragmentNew basePairControlFragmentNew) {
        super(context, "DeleteSdRecordView", PlayMode.NORMAL, basePairControlFragmentNew);
    }

    @Override
    public final void inflateLayout(int moduleId) {
        // The base runs first so that its layout work comes before the label, icon and listener
        // set here.
        super.inflateLayout(moduleId);
        ColorStateList colorStateDark = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_delete));
        tvPlayControl.setTextColor(colorStateDark);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_pair_delete_video, getContext().getTheme());
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this, 16));
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        tvPlayControl.setAlpha(0.3f);
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        tvPlayControl.setAlpha(1.0f);
    }
}
