/*
 * Binds the screenshots activity's views by id into its fields and attaches click listeners to the
 * submit, select-all and delete views. ButterKnife's findRequiredView fails when an id is absent
 * from the layout, so each of these views must exist. The three clickable views are kept in
 * fields. Each listener is a ScreenShotsClickListener built from the activity and an index: 0 for
 * submit, 1 for select-all, 2 for delete.
 */
package com.dormelin.weeye.view.activity.user;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ScreenShotsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View submitView;

    public final View selectAllView;

    public final View deleteView;

    public ScreenShotsActivity_ViewBinding(final ScreenShotsActivity target, View source) {
        super(target, source);

        View view;
        // One view fills deleteBar and also receives the click listener, so the local is shared
        // between the two steps.
        view = Utils.findRequiredView(source, R.id.iv_submit, "field 'deleteBar' and method 'onClick'");
        target.deleteBar = Utils.castView(view, R.id.iv_submit, "field 'deleteBar'", ImageView.class);
        submitView = view;
        view.setOnClickListener(new ScreenShotsClickListener(target, 0));
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutSelectAll = Utils.findRequiredView(source, R.id.layout_select_all, "field 'layoutSelectAll'");
        target.ivSelectAll = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'"), R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.ivPicNone = Utils.castView(Utils.findRequiredView(source, R.id.tv_pic_none, "field 'ivPicNone'"), R.id.tv_pic_none, "field 'ivPicNone'", TextView.class);
        target.layoutDelete = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete'");
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        selectAllView = view;
        view.setOnClickListener(new ScreenShotsClickListener(target, 1));
        // The delete view has no field in the activity; only its click is wired.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new ScreenShotsClickListener(target, 2));
    }
}
