package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup whose content is one button, inflated from layoutRes; a tap on it goes to the listener.
 * The caller shows it with showAsDropDown. A touch outside closes it.
 */
public final class ButtonPopupWindow extends PopupWindow {

    public ButtonPopupWindow(Context context, int layoutRes, View.OnClickListener listener) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        contentView.setOnClickListener(listener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }
}
