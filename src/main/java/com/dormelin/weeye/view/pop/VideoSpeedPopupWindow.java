/*
 * Pops up a list of playback-speed options centred above an anchor view. The constructor puts the
 * factor array in descending order and then inflates one item per factor. The item equal to the
 * current speed is marked selected and gets no click handler. Each other item dismisses the popup
 * and reports its factor to the listener. show() defers positioning until the anchor has been laid
 * out, then measures the content and places it directly above the anchor.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrofen.sdk.utils.ArraysUtil;
import com.dormelin.weeye.R;

import java.math.BigDecimal;

public class VideoSpeedPopupWindow extends PopupWindow {

    private final double[] supportFactor;
    private double curSpeed;
    private final OnSpeedClickListener listener;
    private final Context context;

    public VideoSpeedPopupWindow(@NonNull Context context, double[] supportFactor, double curSpeed, OnSpeedClickListener listener) {
        super(context);
        //倍率降序
        if (supportFactor.length > 1 && supportFactor[0] < supportFactor[supportFactor.length - 1]) {
            ArraysUtil.reverse(supportFactor);
        }
        this.supportFactor = supportFactor;
        this.curSpeed = curSpeed;
        this.listener = listener;
        this.context = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_video_speed, null);
        ViewGroup llContainer = contentView.findViewById(R.id.ll_container);
        createItem(llContainer, curSpeed);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        Drawable drawable = new ColorDrawable(Color.parseColor("#00000000"));
        setBackgroundDrawable(drawable);
    }

    private void createItem(ViewGroup container, double curSpeed) {
        for (int i = 0; i < supportFactor.length; i++) {
            TextView view = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.item_video_speed, container, false);
            double speed = supportFactor[i];
            // BigDecimal of the exact double gives plain text without a trailing ".0": 2.0 shows
            // as "2X" and 1.5 shows as "1.5X".
            view.setText(new BigDecimal(speed).toPlainString() + "X");
            // Selection needs an exact match with a listed factor. If curSpeed matches none, no
            // item is selected and every item is clickable.
            boolean isSelected = new BigDecimal(curSpeed).compareTo(new BigDecimal(speed)) == 0;
            view.setSelected(isSelected);
            // The current speed gets no handler, so tapping it neither dismisses nor reports
            // anything.
            if (!isSelected) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the callback, so the listener may open another popup
                        // without this one still showing.
                        dismiss();
                        if (listener != null) {
                            listener.onSpeedClick(speed);
                        }
                    }
                });
            }
            container.addView(view);
        }
    }

    public void show(View v) {
        // Posting waits until the anchor has a layout, so getWidth and getHeight are not still 0.
        v.post(new Runnable() {
            @Override
            public void run() {
                View contentView = getContentView();
                // Zero specs are UNSPECIFIED, so the content is measured at its natural size
                // before it has been shown.
                contentView.measure(0, 0);
                int popupWidth = contentView.getMeasuredWidth();
                int popupHeight = contentView.getMeasuredHeight();
                //获取需要在其上方显示的控件的位置信息
                int width = v.getWidth();
                int height = v.getHeight();
                //在控件上方显示
                int xoff = (width - popupWidth) / 2;
                int yoff = -(popupHeight + height);
                showAsDropDown(v, xoff, yoff);
            }
        });

    }

    public interface OnSpeedClickListener {
        void onSpeedClick(double speed);
    }
}
