/*
 * Assigns the add-series screen's views to fields of its activity from the inflated source view.
 * The base binding runs first, then each field is looked up by resource id and cast to its
 * declared type. No click listeners are set here, so the binding only fills fields and must be
 * created after the layout containing every id is inflated.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import com.velrizo.smarteye.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class AddSeriesTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
       /**
        * Each lookup is required: a missing id or a view of the wrong type fails with the quoted
        * field description, so a layout change that drops or retypes any of these ids breaks the
        * whole binding.
        */
       public AddSeriesTypeActivity_ViewBinding(AddSeriesTypeActivity target, View source) {
        super(target, source);
        // findRequiredViewAsType does the lookup and cast in one call, while the lines below do it
        // in two steps with the same result.
        target.tv_title = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The ids and field names differ here: recyclerview_main fills leftRecyclerView and
        // recyclerview_detail fills rightRecyclerView, so renaming either side needs both updated.
        target.leftRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_main, "field 'leftRecyclerView'"), R.id.recyclerview_main, "field 'leftRecyclerView'", RecyclerView.class);
        target.rightRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_detail, "field 'rightRecyclerView'"), R.id.recyclerview_detail, "field 'rightRecyclerView'", RecyclerView.class);
        target.gridView  = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.grid_view, "field 'gridView'"), R.id.grid_view, "field 'gridView'", RecyclerView.class);
        target.rl_open_bt = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_open_bt, "field 'rl_open_bt'"), R.id.rl_open_bt, "field 'rl_open_bt'", RelativeLayout.class);
        target.ll_bt = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_bt, "field 'll_bt'"), R.id.ll_bt, "field 'll_bt'", LinearLayout.class);
        target.ll_no_bt = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_no_bt, "field 'll_no_bt'"), R.id.ll_no_bt, "field 'll_no_bt'", LinearLayout.class);
        target.tv_be_sure_status = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_be_sure_status, "field 'tv_be_sure_status'"), R.id.tv_be_sure_status, "field 'tv_be_sure_status'", TextView.class);
        target.tv_open_bt = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_open_bt, "field 'tv_open_bt'"), R.id.tv_open_bt, "field 'tv_open_bt'", TextView.class);
        target.tv_add_manual_add = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_add_manual_add, "field 'tv_add_manual_add'"), R.id.tv_add_manual_add, "field 'tv_add_manual_add'", TextView.class);
        target.tv_search = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'", TextView.class);
        target.iv_searching = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_searching, "field 'iv_searching'"), R.id.iv_searching, "field 'iv_searching'", ImageView.class);
        target.iv_search = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'"), R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.rv_devices = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rv_devices, "field 'rv_devices'"), R.id.rv_devices, "field 'rv_devices'", RecyclerView.class);
        // The app bar is bound last, after the device list; the order has no effect because each
        // lookup is independent.
        target.app_bar = (AppBarLayout) Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);

    }
}
