/*
 * Builds a zoom widget from two overlaid children: an arc scale view anchored at the bottom, which
 * starts invisible and fully transparent, and a rounded container holding a RecyclerView of zoom
 * steps backed by ZoomStepAdapter. The layout of both children follows the screen orientation. In
 * portrait the step list runs horizontally at bottom center, while in landscape it becomes a
 * vertical column on the start edge and the arc fills the height. dispatchTouchEvent either
 * forwards a whole gesture to the arc view or lets it reach the children, and it posts runnable 3
 * s after a gesture ends, cancelling it on a new press. setCurrentZoom keeps the arc value and the
 * highlighted step in step from one string.
 */
package com.fenrofen.base.view.widget.ZoomControl;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.CheckedChangeListener2;
import com.fenrofen.base.view.widget.LongPressRunnable;
import com.fenrofen.sdk.bean.ZoomStepInfo;

import java.util.ArrayList;
import java.util.List;

import tasks.DeviceListTask;

import app.util.DisplayUtils;

import app.zoom.ZoomScaleCallback;
import app.zoom.ZoomStepAdapter;
import app.zoom.Orientation;

import com.fenrofen.sdk.utils.Logger;

// 摄像机缩放控制
public class CameraZoomControl extends FrameLayout {

    public final ArcScaleView arcScaleView;
    public final LinearLayout linearContainer;
    public final RecyclerView recyclerView;
    public final ZoomStepAdapter zoomStepAdapter;
    public ZoomScaleCallback zoomChangeListener;
    /**
     * Spaces the items itemSpacing apart; onConfigurationChanged rewrites its orientationMode so
     * the gaps follow the list's scroll axis.
     */
    public CheckedChangeListener2 itemDecoration;
    public final LinearLayoutManager layoutManager;
    public final int itemSpacing;
    public final int itemHeight;
    /**
     * Coordinates of the latest event seen by dispatchTouchEvent, in this view's space. They are
     * stored before any routing, so they also hold for events forwarded to the arc.
     */
    public float x;
    public float y;
    /**
     * Gates all special touch handling: while false, events pass straight to the children and
     * runnable is neither posted nor removed.
     */
    public boolean canTouch = false;

    /**
     * Left margin in px for the landscape step column; 0 means the 85dp default is used instead.
     */
    public int leftMargin = 0;

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Builds both children in portrait form, adding the arc first so the step container draws
     * above it, then switches to landscape form if the device already is in landscape.
     */
    public CameraZoomControl(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化容器和背景
        arcScaleView = new ArcScaleView(context, null);
        // Portrait arc: full width, 300dp tall, pinned bottom-start.
        int arcHeight = dpToPx(300);
        LayoutParams arcLayoutParams = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, arcHeight
        );
        arcLayoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        arcScaleView.setLayoutParams(arcLayoutParams);
        arcScaleView.setVisibility(INVISIBLE);
        arcScaleView.setAlpha(0f);

        addView(arcScaleView);

        linearContainer = new LinearLayout(context);
        linearContainer.setOrientation(LinearLayout.HORIZONTAL);
        linearContainer.setGravity(Gravity.CENTER);

        // 设置容器位置（屏幕中下方，距离底部20dp）
        int containerHeight = dpToPx(40);
        LayoutParams containerParams = new LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, containerHeight
        );
        containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        containerParams.bottomMargin = dpToPx(20);
        linearContainer.setLayoutParams(containerParams);

        // 容器背景和内边距
        linearContainer.setBackgroundResource(R.drawable.bg_btn_white20_radius21);
        linearContainer.setPadding(dpToPx(4), 0, dpToPx(4), 0);

        // 初始化滚动列表设置
        itemSpacing = dpToPx(16);
        itemHeight = dpToPx(40);
        dpToPx(40);
        recyclerView = new RecyclerView(context, null);
        List<ZoomStepInfo> data = new ArrayList<>();
        zoomStepAdapter = new ZoomStepAdapter(R.layout.item_zoom_step, data);
        // Starts at -1; setCurrentZoom later clamps a search result into a real index.
        zoomStepAdapter.selectedIndex = -1;
        zoomStepAdapter.useCustomZoom = true;
        zoomStepAdapter.dimmed = false;
        zoomStepAdapter.zoomControl = this;

        // Portrait gives a horizontal list; any other orientation gives a vertical one.
        int orientation = getResources().getConfiguration().orientation;
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(orientation == Configuration.ORIENTATION_PORTRAIT ?
            LinearLayoutManager.HORIZONTAL :
            LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // Re-reads the params set above and fixes the height at itemHeight; the 8dp side padding
        // replaces the 4dp set earlier, until onConfigurationChanged resets it to 4dp.
        LayoutParams layoutParams =
            (LayoutParams) linearContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = itemHeight;
        linearContainer.setLayoutParams(layoutParams);
        linearContainer.setPadding(DisplayUtils.dpToPxInt(8, getContext()),
            0, DisplayUtils.dpToPxInt(8, getContext()), 0);
        linearContainer.setGravity(Gravity.CENTER);

        // 移除旧的item decoration（如果存在）
        if (null != itemDecoration) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        // add item decoration
        itemDecoration = new CheckedChangeListener2(itemSpacing, layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(zoomStepAdapter);
        // The list wraps its content width and takes the container's full height.
        linearContainer.addView(recyclerView, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ));
        addView(linearContainer);

        arcScaleView.setOnValueChangeListener(new DeviceListTask(this, 25));
        // onConfigurationChanged is not called for the configuration in effect at creation, so the
        // landscape layout is applied by hand here.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
        }
    }

    // dp转px
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public LinearLayout getLinearContainer() {
        return linearContainer;
    }

    public boolean touch = false;

    /**
     * Posted 3000 ms after a gesture ends and removed on each new ACTION_DOWN, so it only runs
     * after 3 s with no new press.
     */
    public final LongPressRunnable runnable = new LongPressRunnable(this, 26);

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        x = event.getX();
        y = event.getY();
        // While touch is set, the whole stream goes to the arc view and is consumed here. On UP or
        // CANCEL the flag clears, the arc is told the transfer ended, and the 3 s countdown
        // starts.
        if (touch && canTouch) {
            arcScaleView.dispatchTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                touch = false;
                arcScaleView.setTransferredTouch(false);
                postDelayed(runnable,3000L);
            }
            return true;
        }

        // Normal path: events reach the children, a press cancels the pending runnable, and a
        // release restarts the countdown.
        if (canTouch && !touch) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                removeCallbacks(runnable);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                postDelayed(runnable,3000L);
            }
        }
        return  super.dispatchTouchEvent(event);
    }

    /**
     * Rebuilds both children's layout params and installs a fresh LinearLayoutManager on the list
     * for the new orientation, then realigns the decoration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            arcScaleView.setOrientation(Orientation.LANDSCAPE_LEFT);
            // Landscape arc: 300dp wide, full height, pinned bottom-start.
            int arcWidth = dpToPx(300);
            // 设置大圆布局参数（横屏：左下方，宽300dp，高铺满）
            LayoutParams arcLayoutParams = new LayoutParams(
                    arcWidth, ViewGroup.LayoutParams.MATCH_PARENT
            );
            arcLayoutParams.gravity = Gravity.BOTTOM | Gravity.START;
            arcScaleView.setLayoutParams(arcLayoutParams);

            //将 LinearLayout 设为水平模式
            linearContainer.setOrientation(LinearLayout.HORIZONTAL);
            linearContainer.setGravity(Gravity.CENTER);
            // 通过 LayoutParams 设置容器的宽度和高度
            LayoutParams layoutParams =
                    (LayoutParams) linearContainer.getLayoutParams();
            // The container becomes a 40dp-wide column centered vertically on the start edge.
            layoutParams.width = dpToPx(40); // 设置宽度为 40dp
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度为包裹内容
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            // Because 0 selects the default, a caller cannot request an actual zero margin here.
            if (getLeftMargin() == 0){
                layoutParams.leftMargin = dpToPx(85);
            } else {
                layoutParams.leftMargin = getLeftMargin();
            }
            // Clears the 20dp bottom margin left over from portrait.
            layoutParams.bottomMargin = 0;
            linearContainer.setLayoutParams(layoutParams);
            // 容器背景和内边距
            linearContainer.setBackgroundResource(R.drawable.bg_btn_white20_radius21);
            linearContainer.setPadding(0, dpToPx(4), 0, dpToPx(4));

            //将 RecyclerView 内部 布局管理器 设为垂直滚动的模式
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
        } else {
            arcScaleView.setOrientation(Orientation.VERTICAL);
            int arcHeight = dpToPx(300);
            // 设置大圆布局参数（竖屏：底部铺满屏幕宽度，高300dp）
            LayoutParams arcLayoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, arcHeight
            );
            arcLayoutParams.gravity = Gravity.BOTTOM | Gravity.START;
            arcScaleView.setLayoutParams(arcLayoutParams);

            //将 LinearLayout 设为水平模式
            linearContainer.setOrientation(LinearLayout.HORIZONTAL);
            linearContainer.setGravity(Gravity.CENTER);
            // 通过 LayoutParams 设置容器的宽度和高度
            LayoutParams layoutParams =
                    (LayoutParams) linearContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置宽度为包裹内容
            layoutParams.height = dpToPx(40); // 设置高度为 40dp
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layoutParams.bottomMargin = dpToPx(20); // 设置底部外边距为 20dp
            // Resets the landscape offset so it cannot shift the centered row.
            layoutParams.leftMargin = 0;
            linearContainer.setLayoutParams(layoutParams);
            // 容器背景和内边距
            linearContainer.setBackgroundResource(R.drawable.bg_btn_white20_radius21);
            linearContainer.setPadding(dpToPx(4), 0, dpToPx(4), 0);

            //将 RecyclerView 内部 布局管理器 设为水平滚动的模式
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
        }
        // The decoration axis is chosen by the same portrait test as in the constructor, and
        // requestLayout re-runs item offsets with it.
        int orientation = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ?
            LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        itemDecoration.orientationMode = orientation;
        recyclerView.requestLayout();
    }

    // 设置当前缩放倍数
    public void setCurrentZoom(String scaleStr) {
        float scale = Float.parseFloat(scaleStr);
        arcScaleView.setCurrentValue(scale);
        ZoomStepAdapter adapter = zoomStepAdapter;
        Logger.i("zoom", "setDefaultZoomScale defaultZoomStep = " + scaleStr);
        // Switches the adapter from its custom-zoom state to showing the given text.
        adapter.useCustomZoom = false;
        adapter.zoomText = scaleStr;
        double value = Float.parseFloat(scaleStr);
        // 找到第一个大于当前倍数的档位，选中它的前一档
        for (int i = 0; i < adapter.items.size(); i++) {
            if (value < Float.parseFloat(((ZoomStepInfo) adapter.items.get(i)).getValue())) {
                adapter.selectedIndex = i - 1;
                break;
            }
        }
        if (adapter.selectedIndex < 0) {
            adapter.selectedIndex = 0;
        }
        if (value >= Float.parseFloat(((ZoomStepInfo) OooO0o_2.OooO0o0(1, adapter.items)).getValue())) {
            adapter.selectedIndex = adapter.items.size() - 1;
        }
        adapter.notifyDataSetChanged();
    }

    // 设置隐私模式
    public void setPrivacyMode(boolean isPrivacy) {
        // Rebinds every step so the dimmed state is redrawn.
        zoomStepAdapter.dimmed = isPrivacy;
        zoomStepAdapter.notifyDataSetChanged();
    }

    // 设置监听器
    public void setOnZoomChangeListener(ZoomScaleCallback listener) {
        this.zoomChangeListener = listener;
    }

}
