/*
 * Gives the newer cloud playback controls a button with a label under an icon, replacing the base
 * inflation with a single text view whose top compound drawable and text come from resource ids
 * that the subclass supplies. Subclasses provide only the drawable id, the text id and a click
 * listener. Enabling, disabling and selection still go through the inherited containerView and
 * iconView fields, which this inflation sets.
 */
package com.dormelin.weeye.view.newplaycontrol;

import app.dispatch3.ThreadLocalHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.playcontrol.BasePlayCloudControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public abstract class BaseNewPlayCloudControlView extends BasePlayCloudControlView {


    public BaseNewPlayCloudControlView(Context context, String mode, PlayMode viewStyleType, PlayControlCallback callback) {
        super(context, mode, viewStyleType, callback);
    }

    /**
     * Returns the string resource id for the button label; returning 0 leaves the text view
     * without text.
     */
    public abstract int getTextResId();

    @Override
    public final void inflateLayout(int layoutRes) {
        containerView = this;
        // The layout is inflated into this view itself, so the container and the tapped area are
        // this control.
        LayoutInflater.from(getContext()).inflate(R.layout.item_hunt_play_control, this);
        iconView = findViewById(R.id.tv_play_control);
        int iconResId = getDrawableResId();
        // An id of 0, as the empty placeholder returns, skips the drawable so the button shows no
        // icon.
        if (iconResId != 0) {
            Resources resources = getContext().getResources();
            ThreadLocal local = ThreadLocalHolder.threadLocal;
            ((TextView) iconView).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(iconResId, null), null, null);
        }
        int stringResId = getTextResId();
        if (stringResId != 0) {
            ((TextView) iconView).setText(getContext().getString(stringResId));
        }
        // The listener is read once here, so later changes to getOnClickListener have no effect on
        // a view that is already inflated.
        containerView.setOnClickListener(getOnClickListener());
    }

}
