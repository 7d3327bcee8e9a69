/*
 * Gives typed access to the view_guild layout: a RelativeLayout root holding a ViewPager and a
 * LinearLayout named pointContent. Inflating always goes through bind, which looks up both views
 * in order and throws, naming the first one it cannot find. A returned binding therefore has both
 * fields non-null.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.R;

public final class ViewGuildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager guideViewpager;

  @NonNull
  public final LinearLayout pointContent;

  private ViewGuildBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager guideViewpager,
      @NonNull LinearLayout pointContent) {
    this.rootView = rootView;
    this.guideViewpager = guideViewpager;
    this.pointContent = pointContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching afterwards keeps root as the
    // RelativeLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.view_guild, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_viewpager;
      ViewPager guideViewpager = rootView.findViewById(id);
      if (guideViewpager == null) {
        break missingId;
      }

      // Reached only after guide_viewpager was found. Overwriting id here lets a failure report
      // point_content instead.
      id = R.id.point_content;
      LinearLayout pointContent = rootView.findViewById(id);
      if (pointContent == null) {
        break missingId;
      }

      // bind accepts only a RelativeLayout root; any other type fails this cast.
      return new ViewGuildBinding((RelativeLayout) rootView, guideViewpager, pointContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
