/*
 * Toggles the pairing-method popup on the power-on screen. A click dismisses the popup if it is
 * showing; otherwise it inflates a new one and shows only the options whose bits are set in flags.
 * Each option is wired to a PowerOnConnectTypeClickListener with code 1 to 4, and the popup is
 * placed under the clicked view near the right screen edge. activity.popupWindow holds the current
 * popup and decides between dismiss and show on the next click. Clicks that isFastClick reports as
 * too quick are ignored.
 */
package com.elvifen.module_add_device.view;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;

import app.util.CommonUtils;
import app.util.CommonUtils3;

public final class PowerOnPopupClickListener implements View.OnClickListener {
    public final PowerOnActivity activity;
    /**
     * Bit mask of allowed pairing methods: bit 1 shows ll_qc, bit 5 ll_wired, bit 2 ll_ap and bit
     * 6 ll_bt.
     */
    public final int flags;

    public PowerOnPopupClickListener(PowerOnActivity activity, int flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils3.isFastClick()) {
            PowerOnActivity activity = this.activity;
            PopupWindow hexType = activity.popupWindow;
            if (hexType != null && hexType.isShowing()) {
                activity.popupWindow.dismiss();
            } else {
                View page = LayoutInflater.from(activity).inflate(R.layout.add_device_select_pop, null, false);
                // -2 is WRAP_CONTENT for both dimensions, so the popup's real width is only known
                // after measuring below.
                activity.popupWindow = new PopupWindow(page, -2, -2);
                RelativeLayout colorsID = (RelativeLayout) page.findViewById(R.id.ll_qc);
                RelativeLayout className = (RelativeLayout) page.findViewById(R.id.ll_wired);
                RelativeLayout fileList = (RelativeLayout) page.findViewById(R.id.ll_ap);
                RelativeLayout contentItem = (RelativeLayout) page.findViewById(R.id.ll_bt);
                View text = page.findViewById(R.id.ll_content);
                // Each flag bit enables one pairing option; length counts the visible ones
                int deviceStatus = this.flags;
                // Example: flags 34 (binary 100010) sets bits 1 and 5, so ll_qc and ll_wired show,
                // length ends at 2 and the single-option resize is skipped.
                int length = 0;
                if (((deviceStatus >> 1) & 1) == 1) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so hidden rows take no space in the
                    // list.
                    colorsID.setVisibility(0);
                    length = 1;
                } else {
                    colorsID.setVisibility(8);
                }
                if (((deviceStatus >> 5) & 1) == 1) {
                    className.setVisibility(0);
                    length++;
                } else {
                    className.setVisibility(8);
                }
                // The AP option needs bit 2, and it is also hidden whenever the presenter's
                // deviceTypeId is 20, whatever the flags say.
                if (!(((deviceStatus >> 2) & 1) != 1 || activity.presenter.deviceTypeId == 20)) {
                    fileList.setVisibility(0);
                    length++;
                } else {
                    fileList.setVisibility(8);
                }
                if (((deviceStatus >> 6) & 1) == 1) {
                    contentItem.setVisibility(0);
                    length++;
                } else {
                    contentItem.setVisibility(8);
                }
                // With exactly one visible option the content area is fixed at 50dp high. If it is
                // a LinearLayout it is centred vertically, since gravity 16 is CENTER_VERTICAL.
                if (length == 1) {
                    ViewGroup.LayoutParams context2 = text.getLayoutParams();
                    context2.height = CommonUtils.dpToPx(activity, 50.0f);
                    text.setLayoutParams(context2);
                    if (text instanceof LinearLayout) {
                        ((LinearLayout) text).setGravity(16);
                    }
                }
                colorsID.setOnClickListener(new PowerOnConnectTypeClickListener(activity, 1));
                className.setOnClickListener(new PowerOnConnectTypeClickListener(activity, 2));
                fileList.setOnClickListener(new PowerOnConnectTypeClickListener(activity, 3));
                contentItem.setOnClickListener(new PowerOnConnectTypeClickListener(activity, 4));
                activity.popupWindow.setOnDismissListener(new PowerOnPopupDismissListener(activity));
                activity.popupWindow.setFocusable(true);
                PopupWindow count = activity.popupWindow;
                if (!(count == null || v == null)) {
                    View iO = count.getContentView();
                    if (iO != null) {
                        DisplayMetrics type = v.getContext().getResources().getDisplayMetrics();
                        int cachedSumgpa = type.widthPixels;
                        int i;
                        // A WRAP_CONTENT popup reports width -2, so the content is measured
                        // instead. The width is limited to the screen (Integer.MIN_VALUE is
                        // MeasureSpec.AT_MOST) and the height is left unspecified (mode 0).
                        if (count.getWidth() > 0) {
                            i = count.getWidth();
                        } else {
                            iO.measure(View.MeasureSpec.makeMeasureSpec(cachedSumgpa, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
                            i = iO.getMeasuredWidth();
                        }
                        // Align the popup to the right edge with a 12dp margin, below the anchor
                        int cachedSumgpa2 = cachedSumgpa - i - ((int) TypedValue.applyDimension(1, 12.0f, type));
                        // Example: a 1080px screen, a 600px popup and 12dp at density 3 (36px)
                        // give x = 444. A popup wider than the screen minus the margin is clamped
                        // to x = 0.
                        if (cachedSumgpa2 < 0) {
                            cachedSumgpa2 = 0;
                        }
                        int[] screenLocation = new int[2];
                        v.getLocationOnScreen(screenLocation);
                        // Gravity 0 with showAtLocation takes absolute screen coordinates. y is
                        // the anchor's top on screen plus its height, which puts the popup just
                        // below the clicked view.
                        count.showAtLocation(v, 0, cachedSumgpa2, v.getHeight() + screenLocation[1]);
                    }
                }
            }
        }
    }
}
