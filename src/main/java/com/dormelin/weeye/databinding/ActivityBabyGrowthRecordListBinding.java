/*
 * Inflates the growth record list layout and keeps its root, tab indicator, pager and add button
 * as final fields. The static inflate method is the only creator: it finds each view by id under
 * the root and passes them to the private constructor by position.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_baby_growth_record_list: the tab row, the ViewPager it switches and
 * the add button.
 */
public final class ActivityBabyGrowthRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing in this class links the indicator to pager.
   */
  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView addButton;

  private ActivityBabyGrowthRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabs, @NonNull ViewPager pager, @NonNull ImageView addButton) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyGrowthRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_baby_growth_record_list, null, false);
    // The root must be a LinearLayout or the cast throws ClassCastException; arguments follow the
    // constructor order.
    return new ActivityBabyGrowthRecordListBinding((LinearLayout) root,
        root.findViewById(R.id.mi_growth_tabs), root.findViewById(R.id.vp_growth_record),
        root.findViewById(R.id.iv_growth_add));
  }
}
