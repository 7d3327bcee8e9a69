/*
 * Popup with a vertical seek bar that maps progress 0 to 100 onto a scale value from -275 to 9600,
 * with 1280 at progress 80.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.VerticalSeekBar;

import app.dispatch.ActionDispatcher;

public class ScaleRulePop extends PopupWindow {
    public final ScaleRuleCallback callback;
    public final View contentView;

    public final int maxValue = 9600;
    public final int minValue = -275;

    @BindView(R.id.vs_seek_bar)
    public VerticalSeekBar vs_seek_bar;
    public ScaleRulePop(Context context, ScaleRuleCallback callback) {
        super(context);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.scale_anim_style);
        //获取View
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_scale_ruler, null);
        this.setContentView(contentView);
        // Must run after inflating and before vs_seek_bar is used below, since binding is what
        // fills that field.
        ButterKnife.bind(this, contentView);
        this.callback = callback;
        vs_seek_bar.setOnSlideChangeListener(new ActionDispatcher(this, 13));
        // Dismissal goes through PopDismissListener type 0, which calls callback.onPopDismissed.
        this.setOnDismissListener(new PopDismissListener(callback, 0));
    }

    public final void resetProgress() {
        vs_seek_bar.setProgress(50);
        // Progress 50 is 30 steps below 80, so the value is 1280 + (-1555 * 30 / 80) = 1280 - 583
        // = 697 after integer truncation.
        int val = ((minValue - 1280) * 30 / 80) + 1280;
        callback.onScaleChanged(val);
    }

    public final void setProgressFromValue(int value) {
        // 1280 对应进度 80，以下按 minValue 缩放，以上按 maxValue 缩放
        int progress;
        if (value <= 1280) {
            // Below 1280 each progress step is 1555/80 units, so -275 gives 0; above it each step
            // is 8320/20 units, so 9600 gives 100. Values outside -275..9600 give progress outside
            // 0..100.
            progress = 80 - (value - 1280) * 80 / (minValue - 1280 );
        } else {
            progress = 80 + (value - 1280) * 20 / (maxValue - 1280);
        }

        vs_seek_bar.setProgress(progress);
    }
}
