/*
 * Finds the four views FaceManageActivity uses, namely the face list, its pull-to-refresh
 * container, the delete bar and the error text, and stores each in the activity's own field, after
 * the base binding has handled the views every activity shares.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.velrizo.smarteye.R;

/**
 * Binds FaceManageActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class FaceManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FaceManageActivity_ViewBinding(FaceManageActivity target, View source) {
        super(target, source);
        target.rvFace = Utils.findRequiredViewAsType(source, R.id.rv_face, "field 'rvFace'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The delete bar is typed as a RelativeLayout, so the view with id tv_delete must be one
        // for the typed lookup to succeed.
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", RelativeLayout.class);
        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
    }
}
