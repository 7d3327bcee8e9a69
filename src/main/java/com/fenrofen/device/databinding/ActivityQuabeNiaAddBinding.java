/*
 * Gives typed access to the thirteen required child views of the activity_pic_door_bell_add
 * layout, whose root must be a LinearLayout. inflate builds the tree without attaching it, adds it
 * to the parent only on request, and passes the root to bind. bind looks up each id in a fixed
 * order and, on success, hands every view to the private constructor. The first lookup that
 * returns null ends the search and leads to a NullPointerException naming that id. The fields are
 * final and set once, so a binding keeps referring to the same views.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.FrescoGifView;
import com.fenrofen.device.R;
import com.fenrofen.device.common.view.Chronometer;

public final class ActivityQuabeNiaAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout flScanning;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutRetry;

  @NonNull
  public final ConstraintLayout layoutWaitBind;

  @NonNull
  public final LinearLayout llAddFailed;

  @NonNull
  public final FrescoGifView loading;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the View
   * methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvFailDes;

  @NonNull
  public final TextView tvHelp;

  /**
   * Private, so instances come only from bind, which has already found every argument. The values
   * are stored without further checks.
   */
  private ActivityQuabeNiaAddBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometer, @NonNull ConstraintLayout flScanning,
      @NonNull ImageView ivRetry, @NonNull ImageView ivScan, @NonNull ScrollView layoutContent,
      @NonNull LinearLayout layoutRetry, @NonNull ConstraintLayout layoutWaitBind,
      @NonNull LinearLayout llAddFailed, @NonNull FrescoGifView loading, @NonNull View toolbar,
      @NonNull TextView tv1, @NonNull TextView tvFailDes, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.flScanning = flScanning;
    this.ivRetry = ivRetry;
    this.ivScan = ivScan;
    this.layoutContent = layoutContent;
    this.layoutRetry = layoutRetry;
    this.layoutWaitBind = layoutWaitBind;
    this.llAddFailed = llAddFailed;
    this.loading = loading;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvFailDes = tvFailDes;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuabeNiaAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root get no LayoutParams
    // generated for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuabeNiaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than the parent. Attaching happens
    // separately below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_door_bell_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuabeNiaAddBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.chronometer;
      // findViewById checks the root itself and then searches its descendants, returning the first
      // view with this id, so a duplicate id further on in the tree is never picked.
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.fl_scanning;
      ConstraintLayout flScanning = rootView.findViewById(id);
      if (flScanning == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = rootView.findViewById(id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ScrollView layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayout layoutRetry = rootView.findViewById(id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.layout_wait_bind;
      ConstraintLayout layoutWaitBind = rootView.findViewById(id);
      if (layoutWaitBind == null) {
        break missingId;
      }

      id = R.id.ll_add_failed;
      LinearLayout llAddFailed = rootView.findViewById(id);
      if (llAddFailed == null) {
        break missingId;
      }

      id = R.id.loading;
      FrescoGifView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Any view type passes here because only null is tested. The typed lookups above instead
      // throw ClassCastException at the assignment if the view found has another type.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_fail_des;
      TextView tvFailDes = rootView.findViewById(id);
      if (tvFailDes == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type, and it runs only after all thirteen lookups succeed.
      return new ActivityQuabeNiaAddBinding((LinearLayout) rootView, chronometer, flScanning,
          ivRetry, ivScan, layoutContent, layoutRetry, layoutWaitBind, llAddFailed, loading,
          toolbar, tv1, tvFailDes, tvHelp);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number. For example, a layout lacking only tv_help gets here after
    // the twelve earlier lookups pass, with id still set to that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
