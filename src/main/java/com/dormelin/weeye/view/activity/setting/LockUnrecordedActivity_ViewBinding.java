/*
 * Binds the no-recording activity's two time labels and two time rows. Each row gets a
 * LockUnrecordedClickListener built from the target, with index 0 for the start row and 1 for the
 * end row. A missing or wrongly typed view makes construction fail. The row views are also kept in
 * this binding's final fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * 门锁 - 设置 - 开锁不录像 (binding)
 */
public class LockUnrecordedActivity_ViewBinding extends BaseActivity_ViewBinding {

    public final View startTimeView;
    public final View endTimeView;

    public LockUnrecordedActivity_ViewBinding(final LockUnrecordedActivity target, View source) {
        super(target, source);

        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        // This does the same lookup as the line above in two steps; both throw on a missing id or
        // on a view that is not a TextView.
        target.tv_end_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'onViewClicked'");
        target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
        startTimeView = view;
        view.setOnClickListener(new LockUnrecordedClickListener(target, 0));

        view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'onViewClicked'");
        target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
        endTimeView = view;
        view.setOnClickListener(new LockUnrecordedClickListener(target, 1));
    }
}
