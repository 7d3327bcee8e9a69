/*
 * Bottom popup offering take-photo, pick-photo and pick-video options plus cancel. The three
 * option buttons all report to the caller's click listener, which tells them apart by view; the
 * popup does not close itself on those taps. A slide-in animation is started on the content at
 * construction, and a release above the content plays a slide-out animation before dismissing.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormelin.weeye.R;

public class SelectPhotoPop extends PopupWindow {

    private TextView btn_take_photo, btn_pick_photo,btn_pick_video, btn_cancel;
    private View mMenuView;
    private LinearLayout layout;

    public SelectPhotoPop(Activity context, View.OnClickListener itemsOnClick) {
        // Keeps the take-photo option visible.
        this(context, itemsOnClick, false);
    }
    


    public SelectPhotoPop(Activity context, View.OnClickListener itemsOnClick, boolean hideTaskPhoto) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_select_photo, null);
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.btn_pick_photo);
        btn_pick_video = (TextView) mMenuView.findViewById(R.id.btn_pick_video);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.btn_cancel);
        // GONE removes the take-photo button from the layout, so the remaining options close the
        // gap.
        if (hideTaskPhoto) {
            btn_take_photo.setVisibility(View.GONE);
        } else {
            btn_take_photo.setVisibility(View.VISIBLE);
        }
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btn_pick_photo.setOnClickListener(itemsOnClick);
        btn_take_photo.setOnClickListener(itemsOnClick);
        btn_pick_video.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // The enter animation is started on pop_layout as soon as the popup is constructed.
        layout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
        final Animation enterAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        layout.startAnimation(enterAnim);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The release position y is compared with pop_layout's top; for example, with the
                // top at 600 px, a release at y 300 counts as outside and starts the exit.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        final Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
                        // The listener is attached after startAnimation, which is still before the
                        // animation ends, so onAnimationEnd fires.
                        layout.startAnimation(outAnim);
                        outAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Dismissing only once the animation ends lets the slide-out be
                                // seen before the window goes.
                                dismiss();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }
                // Returning true consumes every touch on the root, inside or outside the options.
                return true;
            }
        });
    }
}
