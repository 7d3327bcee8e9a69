/*
 * Finds the city TextView by id and assigns it to the region holder's textCity field. unbind nulls
 * the target before clearing the field, so a second unbind throws IllegalStateException.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class SearchRegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private SearchRegionAdapter.RegionViewHolder target;

  public SearchRegionAdapter$RegionViewHolder_ViewBinding(SearchRegionAdapter.RegionViewHolder target,
      View source) {
    this.target = target;
    target.textCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'textCity'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRegionAdapter.RegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textCity = null;
  }
}
