/*
 * Binds the two size labels of ClearCacheActivity and attaches a ClearCacheClickListener to each
 * clearable row: index 0 for the album row and 1 for the cache row. Both rows lead to
 * onViewClicked, which tells them apart by view id. The row views are also kept in final fields of
 * this binding.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ClearCacheActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View clearImageView;
    public final View clearCacheView;

    public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
        super(target, source);
        target.tvImageSize = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, so a layout change shows
        // up when the screen opens rather than as a null field later.
        target.tvCacheSize = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'"), R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.layout_clear_image, "method 'onViewClicked'");
        clearImageView = view;
        view.setOnClickListener(new ClearCacheClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.layout_clear_cache, "method 'onViewClicked'");
        clearCacheView = view;
        view.setOnClickListener(new ClearCacheClickListener(target, 1));
    }
}
