/*
 * Shows the tapped time-lapse item both in the activity's recordTextView and in a toast.
 * String.valueOf turns a null item into the text "null" instead of throwing.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.widget.Toast;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class TimeLapseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TestTimeLapseActivity activity;

    public TimeLapseItemClickListener(TestTimeLapseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TestTimeLapseActivity activity2 = this.activity;
        String record = String.valueOf(activity2.adapter.getItem(i));
        activity2.recordTextView.setText(record);
        Toast.makeText(activity2, "选中：" + record, 0).show();
    }
}
