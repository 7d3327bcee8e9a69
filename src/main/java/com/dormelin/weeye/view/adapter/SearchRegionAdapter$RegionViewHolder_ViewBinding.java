package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

/**
 * Fills textCity from tv_city; the view is required.
 */
public class SearchRegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  public SearchRegionAdapter$RegionViewHolder_ViewBinding(SearchRegionAdapter.RegionViewHolder target,
      View source) {
    target.textCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'textCity'", TextView.class);
  }
}
