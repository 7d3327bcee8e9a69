/*
 * Hosts the playback event list as a bottom sheet with date, sort and screen-type controls that
 * forward to the playback fragment. The constructor wires the horizontal RecyclerView and the
 * click listeners, then sizes the sheet from the caller's height. refreshViews pulls the date
 * title and order from the fragment, so these views change only when it runs again. show pins the
 * window to the bottom at full width without dimming, and lets touches outside the sheet reach the
 * screen behind.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AiClickListener;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;

import dialog.BaseDialog;

import app.device.FileLogger;

/**
 * 回看界面的 BottomSheet 弹出层
 */

public final class EventBottomSheetDialog extends BaseDialog {

    public final ImageView switchRulerIcon;
    public final ImageView screenIcon;
    public final TextView dateTitle;
    public final ImageView sortIcon;
    public final BasePlayBackFragment fragment;
    public final LinearLayoutManager layoutManager;
    /**
     * Caller-supplied height in pixels, used both as the sheet's peek height and as the window
     * height in show.
     */
    public final int maxHeight;

    public EventBottomSheetDialog(Context context, RecyclerView.Adapter adapter, int height, PlaybackCallback fragment) {
        super(context, R.style.TransparentBottomSheetDialog);
        this.maxHeight = height;
        // The callback must be a BasePlayBackFragment, or this cast throws ClassCastException.
        this.fragment = (BasePlayBackFragment) fragment;
        setContentView(R.layout.fragment_four_alarm_bottom_sheet);
        View parent;
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        parent = (LinearLayout) findViewById(R.id.dialog_root_view);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        dateTitle = findViewById(R.id.date_title);
        sortIcon = findViewById(R.id.iv_event_sort_four);
        screenIcon = findViewById(R.id.iv_type_screen);
        switchRulerIcon = findViewById(R.id.iv_camera_playback_event_switch_ruler);
        // Action codes 0, 1 and 2 map to date selection, sort and screen type in
        // PlaybackClickListener.
        findViewById(R.id.layout_select_date).setOnClickListener(new PlaybackClickListener(fragment, 0));
        sortIcon.setOnClickListener(new PlaybackClickListener(fragment, 1));
        screenIcon.setOnClickListener(new PlaybackClickListener(fragment, 2));
        // The ruler switch may be absent from the layout, so it is wired only when found.
        if (switchRulerIcon != null) {
            switchRulerIcon.setOnClickListener(new AiClickListener(fragment, 9));
        }
        refreshViews();
        // 250 dp converted to pixels. At density 3.0 that is 750 px, so a height of 900 resizes
        // the root view while 600 leaves its layout height unchanged.
        int minHeight = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 250, context.getResources().getDisplayMetrics());
        if (height >= minHeight) {
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = height;
            parent.setLayoutParams(layoutParams);
        }
        FileLogger.logError("wwk", "restHeight = " + height);
        setCanceledOnTouchOutside(true);
        // The base dialog's behavior may not exist yet; it is created here before its peek height
        // is set.
        if (behavior == null) {
            initBehavior();
        }
        behavior.setPeekHeight(maxHeight);
        // Skipping the collapsed state means a drag down hides the sheet instead of leaving it
        // resting at a collapsed height.
        behavior.setSkipCollapsed(true);
    }


    /**
     * Reverse order both reverses the layout and stacks from the end, so the horizontal list
     * starts at its far end. The sort icon switches between the reverse-order and proper-order
     * drawables to match.
     */
    public final void refreshViews() {
        if (fragment != null) {
            if (dateTitle != null) {
                dateTitle.setText(((PlaybackCallback) fragment).getDateTitle());
            }
            if (sortIcon != null) {
                sortIcon.setImageResource(((PlaybackCallback) fragment).isReverseOrder() ? R.drawable.ic_reverse_order_new : R.drawable.ic_proper_order_new);
            }
            if (layoutManager != null) {
                layoutManager.setReverseLayout(((PlaybackCallback) fragment).isReverseOrder());
                layoutManager.setStackFromEnd(((PlaybackCallback) fragment).isReverseOrder());
            }
            if (switchRulerIcon != null) {
                switchRulerIcon.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler);
            }
        }
    }

    @Override
    public final void show() {
        // The window layout is applied on every show, so a re-shown sheet again spans full width
        // at maxHeight.
        super.show();
        Window window = getWindow();
        if (window == null) return;
        // 设置底部弹出, 并且宽满屏
        window.setGravity(Gravity.BOTTOM);  // 底部显示
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);  // 可根据需要设置高度
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL); // 不拦截触摸事件
        // 去掉背景变暗
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
