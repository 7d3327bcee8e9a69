/*
 * Draws a siren button with a separate timer area, using the siren layout passed to the base
 * constructor. The constructor looks up the timer text and the timer layout and starts the button
 * in its disabled look. It attaches one PairSirenClickListener to the button and another to the
 * timer area; the second argument, 0 or 1, tells the two apart. setSirenView and reset redraw the
 * button. setChecked only stores its flag.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;

import app.control.view.PlayMode;

import app.playcontrol.click.PairSirenClickListener;

public class  PairSirenView  extends BasePairPlayControlView {
    public static final int DEFAULT_STATE = 0;
    public final View sirenTimeLayout;
    public final TextView sirenTimeText;
    public CollectCountDownTimer sirenLock;
    public boolean checked;

    public PairSirenView(Context context, BasePairControlFragmentNew pairControlFragmentNew) {
        super(context, "SirenView", PlayMode.NORMAL, pairControlFragmentNew,R.layout.layout_pair_siren_item);
        // These lookups work only because the layout passed to super contains tv_siren_time and
        // rl_siren_time. If it did not, the final fields would be null and the listener setup
        // below would fail.
        this.sirenTimeText = (TextView) this.findViewById(R.id.tv_siren_time);
        this.sirenTimeLayout = this.findViewById(R.id.rl_siren_time);
        this.setSirenView(false);

        this.tvPlayControl.setOnClickListener(new PairSirenClickListener(this, 0));
        this.sirenTimeLayout.setOnClickListener(new PairSirenClickListener(this, 1));

    }

    /**
     * Each call sets the label and the icon again. The enabled flag controls clickability and also
     * chooses between full and 30% opacity.
     */
    public void setSirenView(boolean enabled) {
        this.tvPlayControl.setEnabled(enabled);
        this.tvPlayControl.setText(this.getContext().getString(R.string.device_flight_siren));
        this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, this.getContext().getResources().getDrawable(R.drawable.ic_pair_siren_p), null, null);
        if (enabled) {
            this.tvPlayControl.setAlpha(1.0f);
        } else {
            this.tvPlayControl.setAlpha(0.3f);
        }

    }


    public final void reset() {
        super.invalidate();
        this.setSirenView(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
