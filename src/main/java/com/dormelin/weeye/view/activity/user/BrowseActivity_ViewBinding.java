/*
 * Finds this screen's views by id, assigns them to the BrowseActivity fields and attaches click
 * listeners to the share and delete buttons. Both buttons get a BrowseBottomClickListener, told
 * apart by the index: 0 for share and 1 for delete. The views with listeners are also kept in this
 * binding's final fields. The submit and select-all views are bound here but get their listeners
 * in BrowseActivity.onCreate.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.sticker.StickyGridHeadersGridView;

import butterknife.internal.Utils;

public class BrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View shareView;
    public final View deleteView;

    public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
        super(target, source);
        target.sghGridView = (StickyGridHeadersGridView) Utils.findRequiredViewAsType(source, R.id.sgh_grid_view, "field 'sghGridView'", StickyGridHeadersGridView.class);
        // One lookup serves both the ivShare field and the click target; findRequiredView throws
        // if the layout has no view with this id.
        View view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShareClicked'");
        target.ivShare = (ImageView) Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new BrowseBottomClickListener(target, 0));
        target.ivSelectAll = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'"), R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.layoutSelectAll = Utils.findRequiredView(source, R.id.layout_select_all, "field 'layoutSelectAll'");
        target.ivSubmit = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit'"), R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        target.layoutFunctions = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_functions, "field 'layoutFunctions'"), R.id.layout_functions, "field 'layoutFunctions'", LinearLayout.class);
        // The delete button is not stored on the activity; only deleteView keeps a reference to
        // it.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
        deleteView = view;
        view.setOnClickListener(new BrowseBottomClickListener(target, 1));
    }
}
