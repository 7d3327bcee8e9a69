/*
 * Wraps the inflated activity_device layout and holds direct references to eleven of its views
 * plus the root, so the screen never looks them up itself. Both inflate overloads funnel into
 * bind. bind checks each id in a fixed order and either builds the binding or throws, naming the
 * first view it could not find. The root must be a RelativeLayout because bind casts it.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

/**
 * View binding for R.layout.activity_device, the discount coupon's device selection screen: the
 * device list, the plan's price and discount, and the user agreement above the subscribe button.
 */
public final class ActivityDeviceBinding implements ViewBinding {
  /**
   * The inflated layout's top view, handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final CheckBox cbxUserPolicy;

  @NonNull
  public final RelativeLayout layoutDiscount;

  /**
   * Typed as a plain View, so the layout may use any view type for the empty state.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final LinearLayout layoutUserPolicy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPackageInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvServiceDevice;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * Private, so a binding only comes from bind, after every view has been found.
   */
  private ActivityDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubscribe,
      @NonNull CheckBox cbxUserPolicy, @NonNull RelativeLayout layoutDiscount,
      @NonNull View layoutEmpty, @NonNull LinearLayout layoutUserPolicy,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPackageInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvServiceDevice, @NonNull TextView tvUserPolicy) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.cbxUserPolicy = cbxUserPolicy;
    this.layoutDiscount = layoutDiscount;
    this.layoutEmpty = layoutEmpty;
    this.layoutUserPolicy = layoutUserPolicy;
    this.recyclerView = recyclerView;
    this.tvPackageInfo = tvPackageInfo;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvServiceDevice = tvServiceDevice;
    this.tvUserPolicy = tvUserPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id.
    // The return inside runs only when all eleven views are found.
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cbx_user_policy;
      CheckBox cbxUserPolicy = rootView.findViewById(id);
      if (cbxUserPolicy == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      RelativeLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_user_policy;
      LinearLayout layoutUserPolicy = rootView.findViewById(id);
      if (layoutUserPolicy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPackageInfo;
      TextView tvPackageInfo = rootView.findViewById(id);
      if (tvPackageInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = rootView.findViewById(id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_service_device;
      TextView tvServiceDevice = rootView.findViewById(id);
      if (tvServiceDevice == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = rootView.findViewById(id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeviceBinding((RelativeLayout) rootView, btnSubscribe, cbxUserPolicy,
          layoutDiscount, layoutEmpty, layoutUserPolicy, recyclerView, tvPackageInfo, tvPrice,
          tvPriceDiscount, tvServiceDevice, tvUserPolicy);
    }
    // getResourceName gives the full package:type/entry name, so a missing btn_subscribe, for
    // example, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
