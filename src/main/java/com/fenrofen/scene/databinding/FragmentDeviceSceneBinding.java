/*
 * Holds the views of the fragment_device_scene layout: a RelativeLayout toolbar, a title TextView,
 * three ImageViews, a MagicIndicator from the net.lucode.hackware library and a ViewPager.
 * Creation goes through bind, either directly with an existing view or via inflate. bind resolves
 * seven ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.scene.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDeviceSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivSceneOperation;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Held as the RelativeLayout view itself, not as a nested binding, so no sub-binding is built
   * for it in bind.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; reached only from bind once all seven views are found.
   */
  private FragmentDeviceSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTitle,
      @NonNull ImageView imgAdd, @NonNull ImageView ivSceneOperation,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconTitle = iconTitle;
    this.imgAdd = imgAdd;
    this.ivSceneOperation = ivSceneOperation;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only provides layout params. root is the inflated layout,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_device_scene, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, matching the cast in the return statement, or a
   * ClassCastException is thrown after all lookups pass.
   */
  @NonNull
  public static FragmentDeviceSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_title;
      ImageView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_scene_operation;
      ImageView ivSceneOperation = rootView.findViewById(id);
      if (ivSceneOperation == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The found view is assigned as a MagicIndicator. If a view with this id exists but has
      // another class, the assignment throws a ClassCastException instead of reaching the null
      // check.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDeviceSceneBinding((LinearLayout) rootView, iconTitle, imgAdd,
          ivSceneOperation, magicIndicator, toolbar, tvTitle, viewPager);
    }
    // Converts the id left by the break into its resource name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
