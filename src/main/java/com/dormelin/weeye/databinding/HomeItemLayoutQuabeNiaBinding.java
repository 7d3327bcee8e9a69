/*
 * Collects the seven views of the layout home_item_layout_pic_door_bell into final fields of a
 * single holder. inflate puts that layout's views straight into the caller's parent and then runs
 * bind on the parent, so getRoot hands back the parent itself. bind looks each view up in a fixed
 * order and stops at the first one it cannot find, turning that id into a resource name for the
 * exception it throws.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

import java.util.Objects;

public final class HomeItemLayoutQuabeNiaBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent, not a view created by
   * this class.
   */
  private final View rootView;

  public final ImageView ivQuabeNia;

  public final ImageView ivQuabeNiaBattery;

  public final ImageView ivQuabeNiaSetting;

  public final RelativeLayout layoutQuabeNia;

  public final LinearLayout llQuabeNia;

  public final TextView tvQuabeNiaName;

  public final TextView tvQuabeNiaOnline;

  private HomeItemLayoutQuabeNiaBinding(View rootView, ImageView ivQuabeNia,
      ImageView ivQuabeNiaBattery, ImageView ivQuabeNiaSetting,
      RelativeLayout layoutQuabeNia, LinearLayout llQuabeNia, TextView tvQuabeNiaName,
      TextView tvQuabeNiaOnline) {
    this.rootView = rootView;
    this.ivQuabeNia = ivQuabeNia;
    this.ivQuabeNiaBattery = ivQuabeNiaBattery;
    this.ivQuabeNiaSetting = ivQuabeNiaSetting;
    this.layoutQuabeNia = layoutQuabeNia;
    this.llQuabeNia = llQuabeNia;
    this.tvQuabeNiaName = tvQuabeNiaName;
    this.tvQuabeNiaOnline = tvQuabeNiaOnline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails here with a NullPointerException whose message is "parent", before
   * anything is inflated. The two-argument inflate attaches the new views to parent, which is why
   * bind is passed parent rather than a freshly created root.
   */
  @NonNull
  public static HomeItemLayoutQuabeNiaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_item_layout_pic_door_bell, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutQuabeNiaBinding bind(@NonNull View rootView) {
    // Set before every findViewById, so when a lookup fails it still holds the id of the view that
    // was missing rather than one that was found.
    int id;
    missingId: {
      id = R.id.iv_pic_door_bell;
      ImageView ivQuabeNia = rootView.findViewById(id);
      if (ivQuabeNia == null) {
        break missingId;
      }

      id = R.id.iv_pic_door_bell_battery;
      ImageView ivQuabeNiaBattery = rootView.findViewById(id);
      if (ivQuabeNiaBattery == null) {
        break missingId;
      }

      id = R.id.iv_pic_door_bell_setting;
      ImageView ivQuabeNiaSetting = rootView.findViewById(id);
      if (ivQuabeNiaSetting == null) {
        break missingId;
      }

      id = R.id.layout_pic_door_bell;
      RelativeLayout layoutQuabeNia = rootView.findViewById(id);
      if (layoutQuabeNia == null) {
        break missingId;
      }

      id = R.id.ll_pic_door_bell;
      LinearLayout llQuabeNia = rootView.findViewById(id);
      if (llQuabeNia == null) {
        break missingId;
      }

      id = R.id.tv_pic_door_bell_name;
      TextView tvQuabeNiaName = rootView.findViewById(id);
      if (tvQuabeNiaName == null) {
        break missingId;
      }

      id = R.id.tv_pic_door_bell_online;
      TextView tvQuabeNiaOnline = rootView.findViewById(id);
      if (tvQuabeNiaOnline == null) {
        break missingId;
      }

      return new HomeItemLayoutQuabeNiaBinding(rootView, ivQuabeNia, ivQuabeNiaBattery,
          ivQuabeNiaSetting, layoutQuabeNia, llQuabeNia, tvQuabeNiaName,
          tvQuabeNiaOnline);
    }
    // Only reached through a break: id is the first id, in lookup order, not found under rootView,
    // and getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
