/*
 * Binds the views of the fragment_ble_search_device layout to typed fields, so callers reach them
 * without repeated lookups. Callers create an instance through either inflate overload, which ends
 * in bind, or by calling bind directly on a root that is already inflated. bind checks six IDs in
 * a fixed order and then either builds the immutable holder or throws. Once built, the instance
 * only hands back the references it captured.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.view.FrescoGifView;

public final class FragmentBleSearchDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrescoGifView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvNoDevice;

  @NonNull
  public final ConstraintLayout uiScanResult;

  @NonNull
  public final ConstraintLayout uiScanning;

  private FragmentBleSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull FrescoGifView loading, @NonNull RecyclerView recyclerView, @NonNull TextView tv1,
      @NonNull TextView tvNoDevice, @NonNull ConstraintLayout uiScanResult,
      @NonNull ConstraintLayout uiScanning) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tvNoDevice = tvNoDevice;
    this.uiScanResult = uiScanResult;
    this.uiScanning = uiScanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params for the root while
    // leaving the attach decision to the next step; when attachToParent is true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleSearchDeviceBinding bind(@NonNull View rootView) {
    // id holds the last ID looked up, so when a check breaks out of the labelled block the message
    // names the first missing view; with both tv1 and ui_scanning absent, it reports tv1 because
    // tv1 is checked earlier.
    int id;
    missingId: {
      id = R.id.loading;
      FrescoGifView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      TextView tvNoDevice = rootView.findViewById(id);
      if (tvNoDevice == null) {
        break missingId;
      }

      id = R.id.ui_scan_result;
      ConstraintLayout uiScanResult = rootView.findViewById(id);
      if (uiScanResult == null) {
        break missingId;
      }

      id = R.id.ui_scanning;
      ConstraintLayout uiScanning = rootView.findViewById(id);
      if (uiScanning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentBleSearchDeviceBinding((LinearLayout) rootView, loading, recyclerView,
          tv1, tvNoDevice, uiScanResult, uiScanning);
    }
    // getResourceName yields a package:type/entry string, so the message reads like "Missing
    // required view with ID: <package>:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
