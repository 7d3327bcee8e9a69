/*
 * Binds the activity's views: it looks up both time labels into its fields, then attaches click
 * listeners to the start row, the end row and the submit button. The clicked views are kept in
 * fields. Each listener gets the activity and an index 0, 1 or 2, which the lookup descriptions
 * pair with onStartClick, onEndClick and onPostSleepTime.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class HomeTimeSetActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View startLayoutView;

    public final View endLayoutView;

    public final View submitView;

    public HomeTimeSetActivity_ViewBinding(final HomeTimeSetActivity target, View source) {
        // The base binding runs first, before these views are looked up.
        super(target, source);

        View view;
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time , "field 'mStartTime'", TextView.class);
        // A required lookup followed by a cast to TextView, the same result as the line above.
        target.mEndTime = Utils.castView(Utils.findRequiredView(source, R.id.text_end_time , "field 'mEndTime'"), R.id.text_end_time, "field 'mEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_layout , "method 'onStartClick'");
        startLayoutView = view;
        view.setOnClickListener(new HomeTimeSetClickListener(target,0));
        view = Utils.findRequiredView(source, R.id.end_layout , "method 'onEndClick'");
        endLayoutView = view;
        view.setOnClickListener(new HomeTimeSetClickListener(target,1));
        view = Utils.findRequiredView(source, R.id.iv_submit , "method 'onPostSleepTime'");
        submitView = view;
        view.setOnClickListener(new HomeTimeSetClickListener(target,2));
    }
}
