/*
 * Holds typed references to the eight views of the item_customer_service_msg layout, whose root is
 * a SwipeLayout. Both inflate overloads end in bind. bind checks the views in a fixed order
 * (checkbox, fresco_iv, layout, ll_checkbox, tv_content, tv_time, tv_title, v_red_dot) and throws
 * a NullPointerException naming the first one absent. The constructor is private and every field
 * is final, so an instance exists only after all eight lookups succeeded, and the references never
 * change afterwards.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.R;

public final class ItemCustomerServiceMsgBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final CardView layout;

  @NonNull
  public final RelativeLayout llCheckbox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRedDot;

  private ItemCustomerServiceMsgBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SimpleDraweeView frescoIv, @NonNull CardView layout,
      @NonNull RelativeLayout llCheckbox, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vRedDot) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frescoIv = frescoIv;
    this.layout = layout;
    this.llCheckbox = llCheckbox;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the root's layout params without
    // adding it. addView below then attaches only on request, and it throws a NullPointerException
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_service_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceMsgBinding bind(@NonNull View rootView) {
    // Break out at the first missing view and report its resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fresco_iv;
      SimpleDraweeView frescoIv = rootView.findViewById(id);
      if (frescoIv == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RelativeLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      // Looked up as a plain View, so a view of any type carrying this ID satisfies the check.
      View vRedDot = rootView.findViewById(id);
      if (vRedDot == null) {
        break missingId;
      }

      // rootView itself must be a SwipeLayout; otherwise this cast throws ClassCastException after
      // all child lookups have passed.
      return new ItemCustomerServiceMsgBinding((SwipeLayout) rootView, checkbox, frescoIv, layout,
          llCheckbox, tvContent, tvTime, tvTitle, vRedDot);
    }
    // id still holds the lookup that broke out. For example, if only tv_time is absent, the first
    // six checks pass and the message names tv_time's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
