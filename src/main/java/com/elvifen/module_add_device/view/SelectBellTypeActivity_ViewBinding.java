/*
 * Binds SelectBellTypeActivity's views by looking up the grid and the guide image in source and
 * assigning them to the activity's fields. It also gives the guide image a click listener, and it
 * keeps that image in doorbellView.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class SelectBellTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View doorbellView;

  public SelectBellTypeActivity_ViewBinding(final SelectBellTypeActivity target, View source) {
    super(target, source);

    View view;
    target.frameRateList = Utils.findRequiredViewAsType(source, R.id.frameRateList, "field 'frameRateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_doorbell_view, "field 'iv_doorbell_view' and method 'onViewClicked'");
    target.iv_doorbell_view = Utils.castView(view, R.id.iv_doorbell_view, "field 'iv_doorbell_view'", SimpleDraweeView.class);
    doorbellView = view;
    // The dispatcher gets the target and the index 3; which activity method that index reaches is
    // decided inside ActivityClickDispatcher.
    view.setOnClickListener(new ActivityClickDispatcher(target, 3));
  }
}
