/*
 * Holds typed references to the views of the activity_nvr_information layout, so callers read
 * fields instead of searching the view tree themselves. Both inflate overloads build the layout
 * and pass its root to bind. bind finds twenty-four child views by id and constructs the binding
 * only once all of them are present. The private constructor is called only from bind, so no field
 * of a built instance is null. getRoot hands back the LinearLayout that bind was given.
 */
package com.fenrofen.device.databinding;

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

import com.fenrofen.device.R;

/**
 * An instance is created only through inflate or bind, since the one constructor is private.
 */
public final class ActivityNvrInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowDeviceName;

  @NonNull
  public final RelativeLayout layoutBootTime;

  @NonNull
  public final RelativeLayout layoutChannelNumber;

  @NonNull
  public final RelativeLayout layoutDeviceModel;

  @NonNull
  public final RelativeLayout layoutDeviceName;

  @NonNull
  public final RelativeLayout layoutPir;

  @NonNull
  public final RelativeLayout layoutSignalStrength;

  @NonNull
  public final RelativeLayout layoutTimeZone;

  @NonNull
  public final RelativeLayout layoutWifiName;

  @NonNull
  public final RelativeLayout rlIp;

  @NonNull
  public final RelativeLayout rlMac;

  @NonNull
  public final TextView tvBootTime;

  @NonNull
  public final TextView tvChannelNumber;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * Bound to R.id.tvVersion, an id separate from the R.id.tv_version behind tvVersion1, so the two
   * fields refer to two distinct views.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Bound to R.id.tv_version, while tvVersion is bound to R.id.tvVersion.
   */
  @NonNull
  public final TextView tvVersion1;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields are
   * declared.
   */
  private ActivityNvrInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowDeviceName, @NonNull RelativeLayout layoutBootTime,
      @NonNull RelativeLayout layoutChannelNumber, @NonNull RelativeLayout layoutDeviceModel,
      @NonNull RelativeLayout layoutDeviceName, @NonNull RelativeLayout layoutPir,
      @NonNull RelativeLayout layoutSignalStrength, @NonNull RelativeLayout layoutTimeZone,
      @NonNull RelativeLayout layoutWifiName, @NonNull RelativeLayout rlIp,
      @NonNull RelativeLayout rlMac, @NonNull TextView tvBootTime,
      @NonNull TextView tvChannelNumber, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvIp, @NonNull TextView tvMac,
      @NonNull TextView tvPlatform, @NonNull TextView tvSignalStrength, @NonNull TextView tvSn,
      @NonNull TextView tvTimeZone, @NonNull TextView tvVersion, @NonNull TextView tvVersion1,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.imgArrowDeviceName = imgArrowDeviceName;
    this.layoutBootTime = layoutBootTime;
    this.layoutChannelNumber = layoutChannelNumber;
    this.layoutDeviceModel = layoutDeviceModel;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutPir = layoutPir;
    this.layoutSignalStrength = layoutSignalStrength;
    this.layoutTimeZone = layoutTimeZone;
    this.layoutWifiName = layoutWifiName;
    this.rlIp = rlIp;
    this.rlMac = rlMac;
    this.tvBootTime = tvBootTime;
    this.tvChannelNumber = tvChannelNumber;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvPlatform = tvPlatform;
    this.tvSignalStrength = tvSignalStrength;
    this.tvSn = tvSn;
    this.tvTimeZone = tvTimeZone;
    this.tvVersion = tvVersion;
    this.tvVersion1 = tvVersion1;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Returns the layout's top-level view, typed as LinearLayout because bind casts the root to that
   * class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_nvr_information, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent is used only to create the root's
    // LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown after the root
    // has already been attached to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A view of the wrong class, or a root
   * that is not a LinearLayout, throws ClassCastException from the casts instead.
   */
  @NonNull
  public static ActivityNvrInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed null check breaks out of this labeled block and skips the return. Control then
    // falls to the error code below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.img_arrow_device_name;
      ImageView imgArrowDeviceName = (ImageView) rootView.findViewById(id);
      if (imgArrowDeviceName == null) {
        // Lookups stop at the first missing view. For example, if both layout_pir and tv_ip are
        // absent, only layout_pir is reported, because it is searched first.
        break missingId;
      }

      id = R.id.layoutBootTime;
      RelativeLayout layoutBootTime = (RelativeLayout) rootView.findViewById(id);
      if (layoutBootTime == null) {
        break missingId;
      }

      id = R.id.layoutChannelNumber;
      RelativeLayout layoutChannelNumber = (RelativeLayout) rootView.findViewById(id);
      if (layoutChannelNumber == null) {
        break missingId;
      }

      id = R.id.layoutDeviceModel;
      RelativeLayout layoutDeviceModel = (RelativeLayout) rootView.findViewById(id);
      if (layoutDeviceModel == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      RelativeLayout layoutDeviceName = (RelativeLayout) rootView.findViewById(id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_pir;
      RelativeLayout layoutPir = (RelativeLayout) rootView.findViewById(id);
      if (layoutPir == null) {
        break missingId;
      }

      id = R.id.layout_signal_strength;
      RelativeLayout layoutSignalStrength = (RelativeLayout) rootView.findViewById(id);
      if (layoutSignalStrength == null) {
        break missingId;
      }

      id = R.id.layout_time_zone;
      RelativeLayout layoutTimeZone = (RelativeLayout) rootView.findViewById(id);
      if (layoutTimeZone == null) {
        break missingId;
      }

      id = R.id.layout_wifi_name;
      RelativeLayout layoutWifiName = (RelativeLayout) rootView.findViewById(id);
      if (layoutWifiName == null) {
        break missingId;
      }

      id = R.id.rl_ip;
      RelativeLayout rlIp = (RelativeLayout) rootView.findViewById(id);
      if (rlIp == null) {
        break missingId;
      }

      id = R.id.rl_mac;
      RelativeLayout rlMac = (RelativeLayout) rootView.findViewById(id);
      if (rlMac == null) {
        break missingId;
      }

      id = R.id.tvBootTime;
      TextView tvBootTime = (TextView) rootView.findViewById(id);
      if (tvBootTime == null) {
        break missingId;
      }

      id = R.id.tvChannelNumber;
      TextView tvChannelNumber = (TextView) rootView.findViewById(id);
      if (tvChannelNumber == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = (TextView) rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = (TextView) rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = (TextView) rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = (TextView) rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_signal_strength;
      TextView tvSignalStrength = (TextView) rootView.findViewById(id);
      if (tvSignalStrength == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = (TextView) rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = (TextView) rootView.findViewById(id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion1 = (TextView) rootView.findViewById(id);
      if (tvVersion1 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = (TextView) rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast requires the layout's
      // top-level element to be a LinearLayout.
      return new ActivityNvrInformationBinding((LinearLayout) rootView, imgArrowDeviceName,
          layoutBootTime, layoutChannelNumber, layoutDeviceModel, layoutDeviceName, layoutPir,
          layoutSignalStrength, layoutTimeZone, layoutWifiName, rlIp, rlMac, tvBootTime,
          tvChannelNumber, tvDeviceModel, tvDeviceName, tvIp, tvMac, tvPlatform, tvSignalStrength,
          tvSn, tvTimeZone, tvVersion, tvVersion1, tvWifiName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
