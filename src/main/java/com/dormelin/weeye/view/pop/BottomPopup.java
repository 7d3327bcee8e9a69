/*
 * Builds a PopupWindow in one of two forms, recorded in kind: a wrap-sized panel whose button is
 * wired with the ApnSaveCallback, or a full-width photo and video picker that slides in with
 * push_bottom_in. The bare Context constructor sets kind 1 and adds no content. attachment holds
 * the Context in the first form and the picker's pop_layout view in the second, and showAsDropDown
 * casts it to Context only when kind is 0.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.user.TakePhotoActivity;

import app.util.DisplayUtils;

public final class BottomPopup extends PopupWindow {
    public View contentView;
    /**
     * Context when kind is 0, the animated pop_layout LinearLayout in the picker, and null for the
     * bare constructor.
     */
    public Object attachment;
    /**
     * 0 for the ApnSaveCallback constructor and 1 otherwise; selects the offset rule in
     * showAsDropDown.
     */
    public final int kind;

    public BottomPopup(Context context) {
        super(context);
        this.kind = 1;
    }

    public BottomPopup(Context context, int layoutRes, ApnSaveCallback callback) {
        super(context);
        this.kind = 0;
        this.attachment = context;
        View v = LayoutInflater.from(context).inflate(layoutRes, null);
        this.contentView = v;
        ((TextView) v.findViewById(R.id.button))
                .setOnClickListener(new androidx.appcompat.app.OooO0OO_2(callback, 22));
        setContentView(this.contentView);
        setWidth(-2);
        setHeight(-2);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public BottomPopup(TakePhotoActivity activity, View.OnClickListener listener, boolean hideTakePhoto) {
        super(activity);
        this.kind = 1;
        this.contentView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.pop_select_photo, null);
        TextView takePhotoBtn = (TextView) this.contentView.findViewById(R.id.btn_take_photo);
        TextView pickPhotoBtn = (TextView) this.contentView.findViewById(R.id.btn_pick_photo);
        TextView pickVideoBtn = (TextView) this.contentView.findViewById(R.id.btn_pick_video);
        TextView cancelBtn = (TextView) this.contentView.findViewById(R.id.btn_cancel);
        // Visibility 8 is GONE, so a hidden take-photo row takes no space in the picker.
        if (hideTakePhoto) {
            takePhotoBtn.setVisibility(8);
        } else {
            takePhotoBtn.setVisibility(0);
        }
        cancelBtn.setOnClickListener(new androidx.appcompat.app.OooO0OO_2(this, 25));
        // The three media buttons share the caller's listener, so the caller tells them apart by
        // the clicked view.
        pickPhotoBtn.setOnClickListener(listener);
        takePhotoBtn.setOnClickListener(listener);
        pickVideoBtn.setOnClickListener(listener);
        setContentView(this.contentView);
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        this.attachment = (LinearLayout) this.contentView.findViewById(R.id.pop_layout);
        ((View) this.attachment).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in));
        setBackgroundDrawable(new ColorDrawable(0));
        this.contentView.setOnTouchListener(new com.google.android.material.textfield.OooOOOO_2(this, activity, 3));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (this.kind != 0) {
            super.showAsDropDown(anchor);
        } else {
            // Shifts the popup left by half of dpToPxInt(120) minus 34 px; if that returns 360,
            // xoff is -(180 - 34) = -146.
            super.showAsDropDown(anchor,
                    -((DisplayUtils.dpToPxInt(120, (android.content.Context) this.attachment) / 2) - 34), 0);
        }
    }
}
