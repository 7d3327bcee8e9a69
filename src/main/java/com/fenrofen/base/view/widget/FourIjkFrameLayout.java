/*
 * A video cell that inflates layout_four_border_ijk_frame into itself and keeps its
 * FourIjkVideoView, selection border and camera tag text. Callers set and read index.
 * setSelectedBorder shows or hides the border, and setCameraTag writes the tag text and makes it
 * visible.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;

public class FourIjkFrameLayout extends FrameLayout {
    public int index;
    public FourIjkVideoView childIjkVideoView;
    public TextView selectedBorder;
    public TextView cameraTagView;

    public FourIjkFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FourIjkFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the inflated views become this layout's children and the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_four_border_ijk_frame, this, true);
        childIjkVideoView = findViewById(R.id.child_ijk_video_view);
        selectedBorder = findViewById(R.id.selected_border);
        cameraTagView = findViewById(R.id.tv_camera_tag);
    }

    public FourIjkVideoView getChildTextureView() {
        return childIjkVideoView;
    }

    public int getIndex() {
        return index;
    }

    public void setCameraTag(String cameraTag) {
        // If the inflated layout has no tv_camera_tag view, findViewById left this null and the
        // call does nothing; once shown, nothing in this class hides the tag again.
        if (cameraTagView != null){
            cameraTagView.setText(cameraTag);
            cameraTagView.setVisibility(VISIBLE);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectedBorder(boolean selected) {
        // GONE rather than INVISIBLE, so a hidden border takes no layout space.
        selectedBorder.setVisibility(selected ? VISIBLE : GONE);
    }
}
