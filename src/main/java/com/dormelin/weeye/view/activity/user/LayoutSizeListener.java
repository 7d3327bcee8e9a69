/*
 * Adjusts sizes once layout has been measured, choosing the job by type. Type 0 sizes a RadioGroup
 * to the measured width of a TextView. The dialog types cap a content view's height at 80% of the
 * screen height. The target field is cast to the class the type calls for.
 */
package com.dormelin.weeye.view.activity.user;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.DisplayUtils;
import app.alarm.ui.FilterDialog;
import app.alarm.ui.MessageTypeSelectDialog;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type; // 0=文本宽度, 1=消息类型对话框, 其他=筛选对话框
    public final KeyEvent.Callback target;
    public final View view;

    // type=0 构造
    public LayoutSizeListener(TextView tv, RadioGroup radio) {
        this.type = 0;
        this.view = tv;
        this.target = radio;
    }

    // type=1/2 构造
    public LayoutSizeListener(Dialog dialog, View view, int type) {
        this.type = type;
        this.target = dialog;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                TextView tv = (TextView) view;
                // Removing itself first makes this a one-shot adjustment, so the relayout
                // requested below does not run it again.
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int tvWith = tv.getMeasuredWidth();
                RadioGroup radioGroup = (RadioGroup) target;
                ViewGroup.LayoutParams params = radioGroup.getLayoutParams();
                // Two pixels are added to the text width, so a 120 px label gives a 122 px group.
                params.width = tvWith + 2;
                radioGroup.requestLayout();
                break;
            case 1:
                MessageTypeSelectDialog iosDialog = (MessageTypeSelectDialog) target;
                // On a 2000 px screen the cap is 1600 px, so a 1700 px view is set to 1600. The
                // listener stays registered, but the next pass finds 1600 not above the cap and
                // changes nothing.
                if (view.getHeight() > DisplayUtils.getScreenHeight(iosDialog.context) * 0.8) {
                    ViewGroup.LayoutParams params_1 = view.getLayoutParams();
                    params_1.height = (int) (DisplayUtils.getScreenHeight(iosDialog.context) * 0.8);
                    view.setLayoutParams(params_1);
                }
                break;
            // Any type other than 0 or 1 is read as a FilterDialog, so the matching dialog class
            // must be passed or the cast throws.
            default:
                FilterDialog iosDialog_1 = (FilterDialog) target;
                if (view.getHeight() > DisplayUtils.getScreenHeight(iosDialog_1.context) * 0.8) {
                    ViewGroup.LayoutParams params_2 = view.getLayoutParams();
                    params_2.height = (int) (DisplayUtils.getScreenHeight(iosDialog_1.context) * 0.8);
                    view.setLayoutParams(params_2);
                }
                break;
        }
    }
}
