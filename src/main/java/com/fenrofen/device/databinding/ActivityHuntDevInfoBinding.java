/*
 * Binds the device info layout, whose root is a LinearLayout, by looking up sixteen required child
 * views and storing them in public final fields. inflate builds the view tree and passes it to
 * bind. bind checks the ids in the same order as the fields are declared, then either builds the
 * binding through the private constructor or throws NullPointerException naming the first id it
 * could not find.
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

public final class ActivityHuntDevInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowDeviceName;

  @NonNull
  public final RelativeLayout layoutDeviceName;

  @NonNull
  public final TextView mcuVersion;

  /**
   * Bound to R.id.mcu_version, a different id from R.id.mcuVersion behind mcuVersion; the 1 suffix
   * only keeps the two field names apart.
   */
  @NonNull
  public final TextView mcuVersion1;

  @NonNull
  public final RelativeLayout rlIp;

  @NonNull
  public final RelativeLayout rlMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTitleIp;

  @NonNull
  public final TextView tvTitleMac;

  @NonNull
  public final TextView tvVersion;

  /**
   * Bound to R.id.tv_version, which is distinct from R.id.tvVersion behind tvVersion, so the
   * layout must define both ids.
   */
  @NonNull
  public final TextView tvVersion1;

  /**
   * Stores references only; bind has already checked that every argument is non-null.
   */
  private ActivityHuntDevInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowDeviceName, @NonNull RelativeLayout layoutDeviceName,
      @NonNull TextView mcuVersion, @NonNull TextView mcuVersion1, @NonNull RelativeLayout rlIp,
      @NonNull RelativeLayout rlMac, @NonNull TextView tvDeviceName, @NonNull TextView tvIp,
      @NonNull TextView tvMac, @NonNull TextView tvPlatform, @NonNull TextView tvSn,
      @NonNull TextView tvTimeZone, @NonNull TextView tvTitleIp, @NonNull TextView tvTitleMac,
      @NonNull TextView tvVersion, @NonNull TextView tvVersion1) {
    this.rootView = rootView;
    this.imgArrowDeviceName = imgArrowDeviceName;
    this.layoutDeviceName = layoutDeviceName;
    this.mcuVersion = mcuVersion;
    this.mcuVersion1 = mcuVersion1;
    this.rlIp = rlIp;
    this.rlMac = rlMac;
    this.tvDeviceName = tvDeviceName;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvPlatform = tvPlatform;
    this.tvSn = tvSn;
    this.tvTimeZone = tvTimeZone;
    this.tvTitleIp = tvTitleIp;
    this.tvTitleMac = tvTitleMac;
    this.tvVersion = tvVersion;
    this.tvVersion1 = tvVersion1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hunt_dev_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntDevInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // When a lookup fails, control leaves the block with id still set to that lookup's id; for
    // example, if tv_ip is missing, the lookups from tv_mac onward never run and the message names
    // tv_ip.
    missingId: {
      id = R.id.img_arrow_device_name;
      ImageView imgArrowDeviceName = rootView.findViewById(id);
      if (imgArrowDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      RelativeLayout layoutDeviceName = rootView.findViewById(id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      // Two ids that differ only in style, camel case here and underscores in the next lookup, are
      // both required; leaving either out of the layout makes bind throw.
      id = R.id.mcuVersion;
      TextView mcuVersion = rootView.findViewById(id);
      if (mcuVersion == null) {
        break missingId;
      }

      id = R.id.mcu_version;
      TextView mcuVersion1 = rootView.findViewById(id);
      if (mcuVersion1 == null) {
        break missingId;
      }

      id = R.id.rl_ip;
      RelativeLayout rlIp = rootView.findViewById(id);
      if (rlIp == null) {
        break missingId;
      }

      id = R.id.rl_mac;
      RelativeLayout rlMac = rootView.findViewById(id);
      if (rlMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = rootView.findViewById(id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_title_ip;
      TextView tvTitleIp = rootView.findViewById(id);
      if (tvTitleIp == null) {
        break missingId;
      }

      id = R.id.tv_title_mac;
      TextView tvTitleMac = rootView.findViewById(id);
      if (tvTitleMac == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion1 = rootView.findViewById(id);
      if (tvVersion1 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all sixteen lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new ActivityHuntDevInfoBinding((LinearLayout) rootView, imgArrowDeviceName,
          layoutDeviceName, mcuVersion, mcuVersion1, rlIp, rlMac, tvDeviceName, tvIp, tvMac,
          tvPlatform, tvSn, tvTimeZone, tvTitleIp, tvTitleMac, tvVersion, tvVersion1);
    }
    // The resource name lookup turns the failing numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
