/*
 * Binds the views of an inflated region-of-interest screen onto the fields of a RoiActivity and
 * attaches click listeners to the five clickable ones. Every view is looked up by resource id with
 * Utils.findRequiredView, and typed fields also pass through Utils.castView. The quoted strings
 * only describe the field and method, for the error raised when an id is missing or has the wrong
 * type. Each clickable view gets its own RoiActivityClickListener holding the target and a
 * distinct index from 0 to 4, so one listener class can serve all of them.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.RoiGridView;

public class RoiActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * References to the clickable views, kept on the binding itself as well as on the target.
     */
    public final View layoutBackView;
    public final View layoutSaveView;
    public final View layoutFillView;
    public final View layoutEraseView;
    public final View btnRefreshView;

    /**
     * All lookups run eagerly in the constructor, so the layout holding these ids must already be
     * in source when the binding is built.
     */
    public RoiActivity_ViewBinding(RoiActivity target, View source) {
        super(target, source);

        View view;
        target.layoutBack = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        layoutBackView = target.layoutBack;
        // Index 0 marks the back layout; the save, fill, erase and refresh views take 1, 2, 3 and
        // 4.
        layoutBackView.setOnClickListener(new RoiActivityClickListener(target, 0));
        target.layoutSave = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave' and method 'onViewClicked'");
        layoutSaveView = target.layoutSave;
        layoutSaveView.setOnClickListener(new RoiActivityClickListener(target, 1));
        target.layoutFill = Utils.findRequiredView(source, R.id.layout_fill, "field 'layoutFill' and method 'onViewClicked'");
        layoutFillView = target.layoutFill;
        layoutFillView.setOnClickListener(new RoiActivityClickListener(target, 2));
        target.layoutErase = Utils.findRequiredView(source, R.id.layout_erase, "field 'layoutErase' and method 'onViewClicked'");
        layoutEraseView = target.layoutErase;
        layoutEraseView.setOnClickListener(new RoiActivityClickListener(target, 3));
        target.ivFill = Utils.castView(Utils.findRequiredView(source, R.id.iv_fill, "field 'ivFill'"), R.id.iv_fill, "field 'ivFill'", ImageView.class);
        target.ivErase = Utils.castView(Utils.findRequiredView(source, R.id.iv_erase, "field 'ivErase'"), R.id.iv_erase, "field 'ivErase'", ImageView.class);
        target.roiGridView = Utils.castView(Utils.findRequiredView(source, R.id.roi_grid_view, "field 'roiGridView'"), R.id.roi_grid_view, "field 'roiGridView'", RoiGridView.class);
        target.rv_cloud = Utils.castView(Utils.findRequiredView(source, R.id.rv_cloud, "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        target.rl_cloud_control = Utils.castView(Utils.findRequiredView(source, R.id.rl_cloud_control, "field 'rl_cloud_control'"), R.id.rl_cloud_control, "field 'rl_cloud_control'", RelativeLayout.class);
        // The refresh button is read into a local first because it is needed twice: cast to
        // ImageView for the target field, and as a plain View for the stored reference and its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
        btnRefreshView = view;
        btnRefreshView.setOnClickListener(new RoiActivityClickListener(target, 4));
        target.tvSleep = Utils.castView(Utils.findRequiredView(source, R.id.text_sleep, "field 'tvSleep'"), R.id.text_sleep, "field 'tvSleep'", TextView.class);
    }
}
