/*
 * Restyles a title and its indicator icon when its content is shown or hidden. The shown state
 * uses a dark color, bold type and a visible icon; the hidden state uses a gray color, normal type
 * and a gone icon. Kind 0 also changes the size, from 14 sp when hidden to 18 sp when shown, while
 * other kinds stay at 20 sp in both states.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.playcontrol.listener.VisibilityListener;

public final class TextStyleSwitcher implements VisibilityListener {
    /**
     * 0 picks the size-changing style; any other value keeps a fixed size.
     */
    public final int kind;
    public final TextView titleView;
    public final ImageView iconView;

    public TextStyleSwitcher(TextView textView, ImageView imageView, int i) {
        this.kind = i;
        this.titleView = textView;
        this.iconView = imageView;
    }

    @Override
    public final void onHide() {
        switch (this.kind) {
            case 0:
                this.titleView.setTextColor(Color.parseColor("#807E87"));
                // The size is in sp units, so it follows the user's font scale setting.
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                this.titleView.setTypeface(null, Typeface.NORMAL);
                this.iconView.setVisibility(View.GONE);
                return;
            default:
                this.titleView.setTextColor(Color.parseColor("#807E87"));
                // The same 20 sp as onShow, so for this kind only the color, weight and icon
                // change.
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                this.titleView.setTypeface(null, Typeface.NORMAL);
                this.iconView.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onShow() {
        switch (this.kind) {
            case 0:
                // The same dark color and bold weight are used for both kinds; only the size
                // differs between them.
                this.titleView.setTextColor(Color.parseColor("#161521"));
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);// 修改字体大小为18sp
                this.titleView.setTypeface(null, Typeface.BOLD);
                this.iconView.setVisibility(View.VISIBLE);
                return;
            default:
                this.titleView.setTextColor(Color.parseColor("#161521"));
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);// 修改字体大小为20sp
                this.titleView.setTypeface(null, Typeface.BOLD);
                this.iconView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
