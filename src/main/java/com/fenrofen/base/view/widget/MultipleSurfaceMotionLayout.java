/*
 * Hosts two GL surface players in a ConstraintLayout. The constructor inflates the vertical pair
 * layout into this view, finds both players, the small-window button and their frame, and stores
 * the players in surfaceViews as start then end. It also captures constraint sets: the vertical
 * one is cloned from the inflated container, and the others are read from the horizontal and
 * picture-in-picture layout resources. The button's ChimeClickHandler and the end player's
 * SurfaceClickListener both receive this layout and act on its public fields.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.util.DisplayUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ScaleLayout;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;

public class MultipleSurfaceMotionLayout extends ConstraintLayout {

    public static final int DEFAULT_LAYOUT_MODE = 0;

    /**
     * Read from the horizontal pair layout resource at construction.
     */
    public final ConstraintSet horizontalConstraints;
    /**
     * The two players' split as the container lays it out (its own constraints), which the
     * small-window button (ChimeClickHandler kind 4) changes and applies to transitionRoot.
     */
    public final ConstraintSet constraintSet;
    /** The container the constraints apply to, in which the small-window change animates. */
    public final ConstraintLayout transitionRoot;
    /** The guideline between the two players. */
    public final View dividerView;
    /** The zoomable frame of the players; the small window turns its touch off. */
    public final ScaleLayout touchState;
    /** Whether the center divide line is set (setCenterDivideLine with mode 1). */
    public boolean centerDividing;
    public final PairPPSGLSurfaceView surfaceViewStart;
    public final PairPPSGLSurfaceView surfaceViewEnd;
    public final ConstraintLayout surfaceContainer;
    public final ImageView smallWindowButton;

    /**
     * Exposed through getCurrentPipMode and left at its default 0 by this class.
     */
    public int currentPipMode;

    // Small-window toggle state; ChimeClickHandler flips it between 0 and 1.
    public int stateFlag;

    /**
     * Index 0 holds the start player and index 1 the end player; getSurfaceViews returns this same
     * array, not a copy.
     */
    public PairPPSGLSurfaceView[] surfaceViews = new PairPPSGLSurfaceView[2];

    public boolean doorBell;

    public MultipleSurfaceMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getCurrentPipMode() {
        return currentPipMode;
    }

    public PairPPSGLSurfaceView[] getSurfaceViews() {
        return surfaceViews;
    }

    public MultipleSurfaceMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ConstraintSet verticalConstraints = new ConstraintSet();
        this.constraintSet = verticalConstraints;
        this.horizontalConstraints = new ConstraintSet();
        ConstraintSet pipConstraints = new ConstraintSet();
        ConstraintSet pipTempConstraints = new ConstraintSet();


        // With attachToRoot true, inflate adds the layout's views to this layout and returns this
        // layout, so the lookups below search its new children.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_pair_surfaceview_vertical, this, true);
        surfaceContainer = root.findViewById(R.id.cl_surface_view);
        smallWindowButton = root.findViewById(R.id.iv_window_small_btn);
        transitionRoot = surfaceContainer;
        dividerView = root.findViewById(R.id.guideline);
        touchState = root.findViewById(R.id.scale);
        // Cloned only after inflation, so the set holds the container's constraints as inflated.
        verticalConstraints.clone(surfaceContainer);
        // clone(context, layoutId) reads constraints from the layout resource without adding its
        // views here.
        horizontalConstraints.clone(context, R.layout.layout_pair_surfaceview_horizontal);
        pipConstraints.clone(context, R.layout.layout_pair_surfaceview_pip);
        pipTempConstraints.clone(context, R.layout.layout_pair_surfaceview_pip_temp);

        surfaceViewStart = root.findViewById(R.id.surface_view_start);
        surfaceViewEnd = root.findViewById(R.id.surface_view_end);
        surfaceViews[0] = surfaceViewStart;
        surfaceViews[1] = surfaceViewEnd;


        smallWindowButton.setOnClickListener(new ChimeClickHandler(4, this, context));

        surfaceViewEnd.setOnSurfaceViewClickListener(new SurfaceClickListener(this, context));
    }

    public void setDoorBell(boolean doorBell) {
        this.doorBell = doorBell;
    }

    public void setOnLinkageClickListener(OnLayoutClickListener layoutClickListener) {

    }
    /**
     * Mode 1 sets centerDividing and gives the end player a 5 dp top margin, opening a gap above
     * it; any other mode clears the flag and sets the margin to 0 dp.
     */
    public void setCenterDivideLine(int mode) {
        centerDividing = mode == 1;
        PairPPSGLSurfaceView pairImagePlayer = surfaceViewEnd;
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) pairImagePlayer.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), mode == 1 ? 5 : 0f);//间距设置
        pairImagePlayer.setLayoutParams(layoutParams);
    }
}
