package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.widget.Toast;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

/**
 * On item click, the selected record is shown in the text view and in a toast.
 */
public final class TimeLapseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TestTimeLapseActivity activity;

    public TimeLapseItemClickListener(TestTimeLapseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TestTimeLapseActivity activity2 = this.activity;
        // Any non-null item fails the type check.
        if (activity2.adapter.getItem(i) != null) {
            // Every non-null item throws, so only a null item gets as far as the UI updates below.
            throw new ClassCastException();
        }
        activity2.recordTextView.setText("null");
        Toast.makeText(activity2, "选中：null", 0).show();
    }
}
