/*
 * Hosts one camera preview with its overlays: a tag label, a selection border, a PTZ wheel, a
 * draggable focus layer with its guide image and a small-window border. The constructor inflates
 * the layout and looks up each overlay, and the setters then switch them on or off. setSmallWindow
 * decides the touch behaviour. While the small border is visible, the frame clips itself to a
 * rounded outline and passes every event to the outside touch listener. It also takes over a
 * rightward horizontal drag before child views can consume it.
 */
package com.fenrofen.base.view.widget;

import app.dispatch.CameraTask;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import app.guide.GuidePage;

public class MultiFrameLayout extends FrameLayout {
    public MultiTextureView childTextureView;
    public TextView cameraTagView;
    public TextView selectedBorder;
    public PTZRoundView childPtzView;
    public DraggableLayout focusLayout;
    public ImageView focusView;
    public ImageView focusGuideView;
    public View smallBorderView;

    /**
     * Set only through setIndex; nothing in this class changes it otherwise.
     */
    public int index;
    /**
     * Both listeners are only stored here; no method in this class calls them.
     */
    public CameraTask childFocusChangeListener;
    public PreviewControlTarget childPtzControlListener;
    /**
     * Keeps the listener passed to setOnTouchListener so onInterceptTouchEvent can feed it events
     * that are headed for child views.
     */
    public OnTouchListener touchListener;

    // 按下时记录的触摸位置，用于判断滑动方向
    public float downX = 0f;
    public float downY = 0f;
    /**
     * The system's scaled distance in pixels before a motion counts as a drag; it is read once in
     * initView.
     */
    public int   touchSlop;

    public MultiFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaching to this frame makes the inflated views its children, so the lookups below must
        // come after this call to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_multi_border_frame, this, true);
        childTextureView = findViewById(R.id.child_texture_view);
        selectedBorder = findViewById(R.id.selected_border);
        cameraTagView = findViewById(R.id.tv_camera_tag);
        childPtzView = findViewById(R.id.ptz_child);
        focusLayout = findViewById(R.id.dl_focus_view);
        focusView = findViewById(R.id.iv_focus_view);
        focusGuideView = findViewById(R.id.iv_focus_view_guide);
        smallBorderView = findViewById(R.id.v_small_border);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The drag-end callback uses action 0, apart from the actions 3, 6, 1 and 2 that
        // initPtzControlView gives the wheel.
        focusLayout.setOnDragEndListener(new PairPreviewCallbacks(this, 0));
    }

    public MultiTextureView getChildTextureView() {
        return childTextureView;
    }

    public ImageView getFocusView() {
        return focusView;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
        touchListener = l;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // 当画布为小窗口的时候，为了准确判断触摸方向
        // 在viewGroup里进行拦截，防止子view错误的消耗事件
        if (smallBorderView != null && smallBorderView.getVisibility() == View.VISIBLE) {
            // 同步给外部设置的触摸监听
            if (touchListener != null) {
                // The return value is ignored, so the listener only observes the event and does
                // not affect whether children receive it.
                touchListener.onTouch(this, ev);
            }

            // --- 根据 Down/Move 判定是否拦截 ---
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // 记录起点
                    downX = ev.getX();
                    downY = ev.getY();
                    // 不要在 DOWN 时拦截，否则点击会被吞
                    return false;

                case MotionEvent.ACTION_MOVE:
                    // 多指不拦截
                    if (ev.getPointerCount() > 1) {
                        return false;
                    }
                    // For example, with touchSlop 24 and a down at (100,50), a move to (130,60)
                    // gives dx 30 and dy 10. That is intercepted: the children get a cancel and
                    // the rest of the gesture goes to this frame. A move to (70,55) gives dx -30
                    // and is left to the children.
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // 仅当“水平距离足够大”且“水平 > 垂直”且“向右滑”时拦截
                    if (Math.abs(dx) > touchSlop
                            && Math.abs(dx) > Math.abs(dy)
                            && dx > 0) {
                        return true;
                    }
                    break;
            }
            // --------------------------------------
        }
        // Reached when the frame is not in small-window mode, or when a move did not qualify.
        return super.onInterceptTouchEvent(ev);
    }

    public void setCameraTag(String tag) {
        if (cameraTagView != null) {
            cameraTagView.setText(tag);
        }
    }

    public void setCameraTagVisible(boolean visible) {
        if (cameraTagView != null) {
            cameraTagView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setChildPtzVisible(boolean visible) {
        childPtzView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFocusGuideVisible(boolean visible) {
        focusGuideView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFocusLayoutVisible(boolean visible) {
        focusLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnChildFocusChangeListener(CameraTask childFocusChangeListener) {
        this.childFocusChangeListener = childFocusChangeListener;
    }

    public void setOnChildPtzControlListener(PreviewControlTarget mSimpleEventCallback) {
        this.childPtzControlListener = mSimpleEventCallback;
    }

    /**
     * Builds this window's PTZ wheel for the camera, as the multi-view screen builds its own: four
     * segments in the order down, left, up, right; holding one moves the lens its way
     * (PairPreviewCallbacks actions 3, 6, 1, 2, which also stop it on release); with ptz value 2
     * only down and up show, with 3 only left and right; a camera that rotates (ptza) gets the
     * wheel's angled look.
     */
    public void initPtzControlView(CameraInfo cameraInfo) {
        ArrayList segments = childPtzView.segments;
        if (segments != null) {
            // Clearing first keeps a repeated call, such as one for another camera, from adding to
            // the old segments.
            segments.clear();
        }
        int directionType = CameraInfoUtils.getPtzValue(cameraInfo);
        // A null camera gets no angled look.
        boolean hasRotation = cameraInfo != null && cameraInfo.getPtza() > 0;
        childPtzView.setAngle(hasRotation);
        int[] actions = {3, 6, 1, 2};
        for (int i = 0; i < actions.length; i++) {
            GuidePage page = new GuidePage();
            page.padding = getContext().getColor(R.color.ptz_press);
            page.offsetY = getContext().getColor(R.color.ptz_press);
            page.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
            page.offsetX = getContext().getColor(R.color.ptz_bg);
            // The same object serves as the press callback and the dismiss listener, so one
            // instance handles both the start and the stop of a move.
            PairPreviewCallbacks control = new PairPreviewCallbacks(this, actions[i]);
            page.callback = control;
            page.dismissListener = control;
            // Down and up are the first and third segments, left and right the second and fourth.
            if (i % 2 == 0) {
                // For example, with ptz value 2 the segments at 0 and 2 show and those at 1 and 3
                // hide. Any value other than 1, 2 or 3 hides all four.
                page.visible = directionType == 1 || directionType == 2;
            } else {
                page.visible = directionType == 1 || directionType == 3;
            }
            childPtzView.addSegment(page);
        }
    }

    public void setSelectedBorder(boolean selected) {
        selectedBorder.setVisibility(selected ? VISIBLE : GONE);
    }

    public void setSmallWindow(boolean isSmallWindow) {
        if (childTextureView != null) {
            // The texture view gets mode 2 for a small window and mode 1 otherwise.
            childTextureView.setMode(isSmallWindow ? 2 : 1);
        }
        if (isSmallWindow) {
            // Clipping to the rounded outline trims the preview and its overlays to the provider's
            // shape. Showing smallBorderView also turns on the swipe interception in
            // onInterceptTouchEvent.
            this.setOutlineProvider(new RoundedOutlineProvider(this, 1));
            this.setClipToOutline(true);
            smallBorderView.setVisibility(View.VISIBLE);
        } else {
            // Dropping the outline and clipping restores square edges, and hiding the border turns
            // the interception off again.
            this.setOutlineProvider(null);
            this.setClipToOutline(false);
            smallBorderView.setVisibility(View.GONE);
        }
    }
}
