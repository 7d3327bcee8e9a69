/*
 * Binds the ten @BindView fields of HuntNewPhotoActivity by id from the given root view, after the
 * base class has bound its own fields. Each lookup uses ButterKnife's required-view helpers, which
 * throw when an id is missing or has the wrong type, and the quoted field description names the
 * field in that error.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class HuntNewPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
    public HuntNewPhotoActivity_ViewBinding(HuntNewPhotoActivity target, View source) {
        // The base binding runs first, so the inherited fields are set before this class's fields.
        super(target, source);

        // rl_device uses the combined find-and-cast helper, while the other typed fields call
        // findRequiredView and castView separately; both checks are the same.
        target.rl_device = Utils.findRequiredViewAsType(source, R.id.rl_device, "field 'rl_device'", RelativeLayout.class);
        target.rl_phone = Utils.castView(Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'"), R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // layoutSelectAll and layoutDelete are declared as plain View, so they are bound without a
        // type cast.
        target.layoutSelectAll = Utils.findRequiredView(source, R.id.layout_select_all, "field 'layoutSelectAll'");
        target.ivSelectAll = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'"), R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.iv_delete = Utils.castView(Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'"), R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.ivPicNone = Utils.castView(Utils.findRequiredView(source, R.id.tv_pic_none, "field 'ivPicNone'"), R.id.tv_pic_none, "field 'ivPicNone'", TextView.class);
        target.tv_pic_no = Utils.castView(Utils.findRequiredView(source, R.id.tv_pic_no, "field 'tv_pic_no'"), R.id.tv_pic_no, "field 'tv_pic_no'", TextView.class);
        target.layoutDelete = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete'");
        target.tvSelectAll = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll'"), R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    }
}
