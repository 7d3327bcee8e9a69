/*
 * Binds fifteen views of the layout include_ll_fragment_home, among them a MagicIndicator, a
 * ViewPager2 and an older ViewPager, into public final fields. inflate adds the layout into the
 * caller's parent and then calls bind on the parent, so lookups search the whole parent subtree
 * and getRoot returns the parent. bind resolves each id in turn and builds the holder only when
 * every one was found. The first id that is missing is turned into its resource name and thrown as
 * a NullPointerException.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dormelin.weeye.R;

import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludeLlFragmentHomeBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the parent, so anything else in that parent stays
   * reachable from here too.
   */
  private final View rootView;

  public final LinearLayout indicator;

  public final ImageView ivEmpty;

  public final ImageView ivLoad;

  public final ImageView ivMenu;

  public final ConstraintLayout layoutEmptyDevice;

  public final LinearLayout layoutPermissionTips;

  public final LinearLayout llCloudHint;

  /**
   * View type from the net.lucode.hackware.magicindicator library, looked up through the same
   * findViewById path as the framework views.
   */
  public final MagicIndicator magicIndicator;

  public final TextView tvAddDevice;

  public final TextView tvFix;

  public final TextView tvPermissionTips;

  public final TextView tvTips;

  public final LinearLayout vTopNavigationBar;

  /**
   * The two pager fields have different types: viewPager is a ViewPager2 while vpPlay is the older
   * androidx ViewPager, and each lookup below must match its type.
   */
  public final ViewPager2 viewPager;

  public final ViewPager vpPlay;

  private IncludeLlFragmentHomeBinding(View rootView, LinearLayout indicator, ImageView ivEmpty,
      ImageView ivLoad, ImageView ivMenu, ConstraintLayout layoutEmptyDevice,
      LinearLayout layoutPermissionTips, LinearLayout llCloudHint,
      MagicIndicator magicIndicator, TextView tvAddDevice, TextView tvFix,
      TextView tvPermissionTips, TextView tvTips, LinearLayout vTopNavigationBar,
      ViewPager2 viewPager, ViewPager vpPlay) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivEmpty = ivEmpty;
    this.ivLoad = ivLoad;
    this.ivMenu = ivMenu;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.layoutPermissionTips = layoutPermissionTips;
    this.llCloudHint = llCloudHint;
    this.magicIndicator = magicIndicator;
    this.tvAddDevice = tvAddDevice;
    this.tvFix = tvFix;
    this.tvPermissionTips = tvPermissionTips;
    this.tvTips = tvTips;
    this.vTopNavigationBar = vTopNavigationBar;
    this.viewPager = viewPager;
    this.vpPlay = vpPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent before inflating; because the two-argument inflate attaches the views to
   * parent, bind is called on parent instead of on a separate root.
   */
  @NonNull
  public static IncludeLlFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_ll_fragment_home, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeLlFragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; without setting it before each findViewById, the
    // exception could name a view that had in fact been found.
    int id;
    missingId: {
      id = R.id.indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivLoad;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layoutEmptyDevice;
      ConstraintLayout layoutEmptyDevice = rootView.findViewById(id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      id = R.id.layoutPermissionTips;
      LinearLayout layoutPermissionTips = rootView.findViewById(id);
      if (layoutPermissionTips == null) {
        break missingId;
      }

      id = R.id.ll_cloud_hint;
      LinearLayout llCloudHint = rootView.findViewById(id);
      if (llCloudHint == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // The assignment casts to MagicIndicator, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-id path.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvFix;
      TextView tvFix = rootView.findViewById(id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tvPermissionTips;
      TextView tvPermissionTips = rootView.findViewById(id);
      if (tvPermissionTips == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_top_navigation_bar;
      LinearLayout vTopNavigationBar = rootView.findViewById(id);
      if (vTopNavigationBar == null) {
        break missingId;
      }

      // If the view with this id is not a ViewPager2, the typed assignment throws a
      // ClassCastException rather than a missing-view exception.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vp_play;
      ViewPager vpPlay = rootView.findViewById(id);
      if (vpPlay == null) {
        break missingId;
      }

      return new IncludeLlFragmentHomeBinding(rootView, indicator, ivEmpty, ivLoad, ivMenu,
          layoutEmptyDevice, layoutPermissionTips, llCloudHint, magicIndicator, tvAddDevice, tvFix,
          tvPermissionTips, tvTips, vTopNavigationBar, viewPager, vpPlay);
    }
    // Only reachable by a break, so id names the first failed lookup; if both tvFix and vp_play
    // were absent, tvFix would be reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
