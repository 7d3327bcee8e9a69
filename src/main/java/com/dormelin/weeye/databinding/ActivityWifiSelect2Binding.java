/*
 * Holds typed references to every view of the Wi-Fi selection layout, so callers avoid repeated
 * findViewById calls and casts. Instances come only through bind, which both inflate overloads
 * reach after inflating. bind checks each required id in a fixed order and throws on the first one
 * that is absent. The toolbar is an included layout, so it is exposed as its own nested binding
 * rather than as a plain view.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

/**
 * Binds the views of activity_wifi_select2 by id (WifiSelectActivity2: the camera's current
 * network, its saved networks and the networks it sees).
 */
public final class ActivityWifiSelect2Binding implements ViewBinding {
  /**
   * Top view of the layout; from outside it is reachable only through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id tool_bar; it gives access to the included action
   * bar's own child views.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final LinearLayout wifiInfoLayout;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final LinearLayout savedLayout;

  @NonNull
  public final RecyclerView saveWifiRecyclerView;

  @NonNull
  public final TextView tvTitleOther;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final RecyclerView otherWifiRecyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView otherTipText;

  /**
   * Private, so every argument has already been null-checked by bind before it arrives here.
   */
  private ActivityWifiSelect2Binding(@NonNull LinearLayout rootView, @NonNull ActivityActionbarBinding toolBar, @NonNull LinearLayout wifiInfoLayout, @NonNull TextView ssidText, @NonNull TextView frequencyText, @NonNull LinearLayout savedLayout, @NonNull RecyclerView saveWifiRecyclerView, @NonNull TextView tvTitleOther, @NonNull ImageView arrowImage, @NonNull LinearLayout loadingLayout, @NonNull LinearLayout otherLayout, @NonNull RecyclerView otherWifiRecyclerView, @NonNull LinearLayout emptyLayout, @NonNull TextView otherTipText) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.wifiInfoLayout = wifiInfoLayout;
    this.ssidText = ssidText;
    this.frequencyText = frequencyText;
    this.savedLayout = savedLayout;
    this.saveWifiRecyclerView = saveWifiRecyclerView;
    this.tvTitleOther = tvTitleOther;
    this.arrowImage = arrowImage;
    this.loadingLayout = loadingLayout;
    this.otherLayout = otherLayout;
    this.otherWifiRecyclerView = otherWifiRecyclerView;
    this.emptyLayout = emptyLayout;
    this.otherTipText = otherTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so root layout_ attributes
   * are ignored until the view is added somewhere.
   */
  @NonNull
  public static ActivityWifiSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when attachToParent is true. In that
   * case parent must be non-null, or addView throws NullPointerException. Passing a parent with
   * false still lets the inflater build the root's layout params from it.
   */
  @NonNull
  public static ActivityWifiSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, when attaching, the inflater would return the parent
    // rather than the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_wifi_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success, rootView must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityWifiSelect2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups are checked, so its own bind runs
      // even when a later view of this layout turns out to be missing.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.wifi_info_layout;
      LinearLayout wifiInfoLayout = rootView.findViewById(id);
      if (wifiInfoLayout == null) {
        break missingId;
      }

      id = R.id.ssid_text;
      TextView ssidText = rootView.findViewById(id);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.frequency_text;
      TextView frequencyText = rootView.findViewById(id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.saved_layout;
      LinearLayout savedLayout = rootView.findViewById(id);
      if (savedLayout == null) {
        break missingId;
      }

      id = R.id.save_wifi_recycler_view;
      RecyclerView saveWifiRecyclerView = rootView.findViewById(id);
      if (saveWifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_other;
      TextView tvTitleOther = rootView.findViewById(id);
      if (tvTitleOther == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.other_layout;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.other_wifi_recycler_view;
      RecyclerView otherWifiRecyclerView = rootView.findViewById(id);
      if (otherWifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.other_tip_text;
      TextView otherTipText = rootView.findViewById(id);
      if (otherTipText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no field of the new instance is null.
      return new ActivityWifiSelect2Binding((LinearLayout) rootView, binding_toolBar, wifiInfoLayout, ssidText, frequencyText, savedLayout, saveWifiRecyclerView, tvTitleOther, arrowImage, loadingLayout, otherLayout, otherWifiRecyclerView, emptyLayout, otherTipText);
    }
    // Turns the numeric id left by the failing step into its full resource name, in
    // package:id/entry form. For example, the message ends in id/ssid_text when that view is
    // missing, naming the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
