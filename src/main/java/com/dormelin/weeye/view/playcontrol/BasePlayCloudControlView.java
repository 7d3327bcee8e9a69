/*
 * Base for single-icon cloud playback controls. inflateLayout inflates the shared layout into this
 * view, puts the subclass's drawable on the icon and attaches the subclass's listener. It also
 * stores the container and the icon, which the state methods then toggle together. The userEnabled
 * flag is the user's choice: the normal state reapplies it, while the disabled state overrides it.
 * Inflation must run before any state method, since those methods use the stored views.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public abstract class BasePlayCloudControlView extends BasePlayControlView {

    /**
     * Set by inflateLayout to the view holding the icon; it is null before inflation.
     */
    public View iconView;
    /**
     * Always this view once inflated; the state methods and subclasses go through this field
     * rather than this.
     */
    public BasePlayCloudControlView containerView;
    /**
     * Remembers the last value passed to setUserEnable so that a later showNormalState does not
     * undo a user disable.
     */
    public boolean userEnabled = true;

    public BasePlayCloudControlView(Context context, String mode, PlayMode viewStyleType, PlayControlCallback callback) {
        super(context, mode, viewStyleType, callback);
    }

    public abstract View.OnClickListener getOnClickListener();

    public abstract int getDrawableResId();


    @Override
    public final void showDisabledState() {
        // Disables both views regardless of userEnabled; the next showNormalState restores the
        // user's choice.
        containerView.setEnabled(false);
        iconView.setEnabled(false);
    }

    @Override
    public final void showNormalState() {
        // The normal state means the user's choice: with userEnabled false this still leaves both
        // views disabled.
        boolean enabled = userEnabled;
        containerView.setEnabled(enabled);
        iconView.setEnabled(enabled);
    }

    @Override
    public void inflateLayout(int layoutRes) {
        containerView = this;
        LayoutInflater.from(getContext()).inflate(R.layout.item_play_cloud_control, this);
        iconView = findViewById(R.id.v);
        int iconResId = getDrawableResId();
        // An id of 0, as the empty control returns, clears the icon background instead of setting
        // one.
        iconView.setBackgroundResource(iconResId);
        containerView.setOnClickListener(getOnClickListener());
    }


    /**
     * Stores the flag first so that showNormalState reads the new value; true applies the normal
     * state and false disables both views.
     */
    public void setUserEnable(boolean b) {
        this.userEnabled = b;
        if (b) {
            showNormalState();
        } else {
            showDisabledState();
        }
    }

}
