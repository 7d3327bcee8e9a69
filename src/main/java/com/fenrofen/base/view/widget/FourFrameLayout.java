/*
 * One framed video cell. It inflates layout_four_border_frame into itself and keeps its
 * FourTextureView, selection border and small-window border. Callers set and read index.
 * setSelectedBorder shows or hides the selection border. setSmallWindow switches between a cell
 * clipped to a RoundedOutlineProvider outline with its small border shown and an unclipped cell
 * with that border gone.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.PTZRoundView;

public class FourFrameLayout extends FrameLayout {
    public int index;
    public FourTextureView childTextureView;
    public TextView selectedBorder;
    public View smallBorderView;

    public FourFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FourFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_four_border_frame, this, true);
        childTextureView = findViewById(R.id.child_texture_view);
        selectedBorder = findViewById(R.id.selected_border);
        TextView cameraTagText = findViewById(R.id.tv_camera_tag);
        PTZRoundView ptzRoundView = findViewById(R.id.ptz_child);
        DraggableLayout focusDraggableLayout = findViewById(R.id.dl_focus_view);
        ImageView focusImageView = findViewById(R.id.iv_focus_view);
        smallBorderView = findViewById(R.id.v_small_border);
    }

    public FourTextureView getChildTextureView() {
        return childTextureView;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectedBorder(boolean selected) {
        // GONE rather than INVISIBLE, so a hidden border takes no layout space.
        selectedBorder.setVisibility(selected ? VISIBLE : GONE);
    }

    public void setSmallWindow(boolean smallWindow) {
        if (smallWindow){
            // setClipToOutline only has an effect once an outline provider is set, so the provider
            // is set first.
            setOutlineProvider(new RoundedOutlineProvider(this, 0));
            setClipToOutline(true);
            smallBorderView.setVisibility(VISIBLE);
        } else {
            // Clearing the provider and turning off clipping restores the plain rectangular cell.
            setOutlineProvider(null);
            setClipToOutline(false);
            smallBorderView.setVisibility(GONE);
        }
    }
}
