/*
 * Base for the play-control buttons: each one inflates a layout into itself, then binds a label
 * TextView, a drawable view and, in NORMAL mode only, a secondary text view. The constructors
 * store the features tag and play mode before inflating, so inflateLayout and any subclass
 * override can read the mode. The callback is assigned only after inflation, so it is still null
 * while inflation runs. Subclasses restyle the shared label through the public fields and the
 * state helpers.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.flyjingfish.perfecttextviewlib.PerfectTextView;
import com.fenrofen.base.view.recyclerview.ActionLongClickListener;

import app.control.view.PlayControlCallback;
import app.control.view.PlayControlMarker;
import app.control.view.PlayMode;

import app.device.SdkUtils;

public abstract class BasePlayControlView extends RelativeLayout {

    public final static int DEFAULT_TYPE = 0;
    public TextView tvPlayControl;
    public View drawableView;
    /**
     * Bound only in NORMAL mode and null otherwise, which is why the state helpers check it.
     */
    public PerfectTextView tvSecondary;

    public final String featuresTag;
    public final PlayMode viewStyleType;
    public final PlayControlCallback playControlImp;

    public PlayControlMarker sortPopupClickListener;

    public BasePlayControlView(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context);
        this.featuresTag = featuresTag;
        this.viewStyleType = viewStyleType;
        // -1 asks for the mode-based default layout; a subclass override of inflateLayout runs
        // here, before that subclass's own field initializers.
        inflateLayout(-1);
        this.playControlImp = playControlImp;
    }

    public BasePlayControlView(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp, int layoutId) {
        super(context);
        this.featuresTag = featuresTag;
        this.viewStyleType = viewStyleType;
        inflateLayout(layoutId);
        this.playControlImp = playControlImp;
    }


    /**
     * A negative id maps NORMAL, NORMAL_SMALL and BABY_MONITOR to their own layouts and every
     * other mode to the event layout, so EVENT with -1 inflates item_play_control_event. A
     * non-negative id is inflated unchanged.
     */
    public void inflateLayout(int layoutId) {
        if (layoutId < 0) {
            if (viewStyleType == PlayMode.NORMAL) {
                LayoutInflater.from(getContext()).inflate(R.layout.item_play_control, this);
            } else if (viewStyleType == PlayMode.NORMAL_SMALL) {
                LayoutInflater.from(getContext()).inflate(R.layout.item_play_control_small, this);
            } else if (viewStyleType == PlayMode.BABY_MONITOR) {
                LayoutInflater.from(getContext()).inflate(R.layout.item_play_baby_control, this);
            } else {
                LayoutInflater.from(getContext()).inflate(R.layout.item_play_control_event, this);
            }
        } else {
            LayoutInflater.from(getContext()).inflate(layoutId, this);
        }
        tvPlayControl = (TextView) findViewById(R.id.tv_play_control);
        drawableView = findViewById(R.id.tv_play_drawable);
        if (viewStyleType == PlayMode.NORMAL) {
            tvSecondary = (PerfectTextView) findViewById(R.id.tv_play_control2);
        }

        // these languages reserve three lines for the label
        if (viewStyleType != PlayMode.EVENT && (SdkUtils.getLanguageCode(getContext()).equals("en")
                || SdkUtils.getLanguageCode(getContext()).equals("fr") || SdkUtils.getLanguageCode(getContext()).equals("nl")
                || SdkUtils.getLanguageCode(getContext()).equals("ru") || SdkUtils.getLanguageCode(getContext()).equals("pl")
                || SdkUtils.getLanguageCode(getContext()).equals("vi") || SdkUtils.getLanguageCode(getContext()).equals("fi")
                || SdkUtils.getLanguageCode(getContext()).equals("sv") || SdkUtils.getLanguageCode(getContext()).equals("cs")
                || SdkUtils.getLanguageCode(getContext()).equals("ar"))) {
            tvPlayControl.setMinLines(3);
            tvPlayControl.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        // setLines(2) sets both the minimum and maximum line counts, so in NORMAL_SMALL any
        // three-line minimum set above becomes exactly two lines, ending in an ellipsis.
        if (viewStyleType == PlayMode.NORMAL_SMALL) {
            tvPlayControl.setLines(2);
            tvPlayControl.setEllipsize(TextUtils.TruncateAt.END);
            tvPlayControl.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        // Passes the runtime subclass rather than the base class, so the listener receives the
        // concrete control type.
        tvPlayControl.setOnLongClickListener(new ActionLongClickListener(6, this, this.getClass()));
    }

    /**
     * Changes only the enabled flag and visibility; icons and colors are left to subclasses.
     */
    public void showDisabledState() {
        tvPlayControl.setEnabled(false);
        tvPlayControl.setVisibility(VISIBLE);
        if (tvSecondary != null) {
            tvSecondary.setVisibility(GONE);
        }
    }

    public void showNormalState() {
        tvPlayControl.setEnabled(true);
        tvPlayControl.setVisibility(VISIBLE);
        if (tvSecondary != null) {
            tvSecondary.setVisibility(GONE);
        }
    }


    /**
     * Looks the id up by name at runtime. getIdentifier gives 0 when no such id resource exists,
     * which yields null here, and findViewById can still return null if the inflated layout lacks
     * the view.
     */
    public View getDrawableView() {
        int id = getResources().getIdentifier("tv_play_drawable", "id", getContext().getPackageName());
        if (id != 0) {
            return findViewById(id);
        }
        return null;
    }

    public String getFeaturesTag() {
        return featuresTag;
    }

    public PlayControlCallback getPlayControlImp() {
        return playControlImp;
    }

    public View getTvPlayControl(){
        return tvPlayControl;
    }

    public PlayMode getViewStyleType() {
        return viewStyleType;
    }

    public void setName(String name) {
        tvPlayControl.setText(name);
    }

    public void setOnSortPopupClick(PlayControlMarker listener) {
        sortPopupClickListener = listener;
    }
}
