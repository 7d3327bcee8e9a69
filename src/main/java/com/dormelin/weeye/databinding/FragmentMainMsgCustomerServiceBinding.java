/*
 * Binds the fragment_main_msg_customer_service layout: a ViewPager, a bottom bar of
 * RelativeLayouts and TextViews, a CheckBox with its container, a multi-choose ImageView, and an
 * included view wrapped by LayoutMainMsgCustomerServiceTopBinding. Both inflate overloads end in
 * bind, which finds ten ids in a fixed order. It either returns an instance holding them all or
 * throws for the first one missing. The fields are public and final, so callers reach the views
 * directly but cannot replace them after binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.R;

public final class FragmentMainMsgCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivMultiChoose;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCheckbox;

  /**
   * Bound from R.id.tv_1; the field name drops the underscore but keeps the digit.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRead;

  /**
   * Nested binding for the included view found under id v. Its own children are resolved by
   * LayoutMainMsgCustomerServiceTopBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutMainMsgCustomerServiceTopBinding v;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainMsgCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivMultiChoose, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlCheckbox, @NonNull TextView tv1, @NonNull TextView tvComplete,
      @NonNull TextView tvDelete, @NonNull TextView tvRead, @NonNull LayoutMainMsgCustomerServiceTopBinding v,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivMultiChoose = ivMultiChoose;
    this.rlBottom = rlBottom;
    this.rlCheckbox = rlCheckbox;
    this.tv1 = tv1;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.tvRead = tvRead;
    this.v = v;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the inflated root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated view itself. When attachToParent
    // is true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_msg_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed. For
    // example, if every view through tv_read exists but v is absent, the message ends in the
    // resource name for v.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_multi_choose;
      ImageView ivMultiChoose = rootView.findViewById(id);
      if (ivMultiChoose == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_checkbox;
      RelativeLayout rlCheckbox = rootView.findViewById(id);
      if (rlCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }
      // The nested binding is built as soon as v is found, before view_pager is checked. A missing
      // view_pager therefore still fails after this call has run.
      LayoutMainMsgCustomerServiceTopBinding binding_v = LayoutMainMsgCustomerServiceTopBinding.bind(v);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainMsgCustomerServiceBinding((ConstraintLayout) rootView, checkbox,
          ivMultiChoose, rlBottom, rlCheckbox, tv1, tvComplete, tvDelete, tvRead, binding_v,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
