/*
 * Binds the fragment_main_msg_customer_service_1 layout into typed fields: two CardView entries
 * and two plain View red dots under a ConstraintLayout root. Callers either inflate through the
 * overloads, which pass the new root to bind, or call bind on a root that is already inflated.
 * Either way, every field is found or construction fails with a NullPointerException naming the
 * missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentMainMsgCustomerService1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vCustomerMsg;

  @NonNull
  public final CardView vCustomerOrder;

  /**
   * Typed as a plain View, so bind accepts whatever widget class carries this id.
   */
  @NonNull
  public final View vRedDotMsg;

  @NonNull
  public final View vRedDotOrder;

  private FragmentMainMsgCustomerService1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView vCustomerMsg, @NonNull CardView vCustomerOrder, @NonNull View vRedDotMsg,
      @NonNull View vRedDotOrder) {
    this.rootView = rootView;
    this.vCustomerMsg = vCustomerMsg;
    this.vCustomerOrder = vCustomerOrder;
    this.vRedDotMsg = vRedDotMsg;
    this.vRedDotOrder = vRedDotOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgCustomerService1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgCustomerService1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root even when a parent is given;
    // the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_main_msg_customer_service_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgCustomerService1Binding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in a fixed order. The first null breaks out with id still set to that
    // view's id, so getResourceName below names exactly one missing view.
    missingId: {
      id = R.id.v_customer_msg;
      CardView vCustomerMsg = rootView.findViewById(id);
      if (vCustomerMsg == null) {
        break missingId;
      }

      id = R.id.v_customer_order;
      CardView vCustomerOrder = rootView.findViewById(id);
      if (vCustomerOrder == null) {
        break missingId;
      }

      id = R.id.v_red_dot_msg;
      View vRedDotMsg = rootView.findViewById(id);
      if (vRedDotMsg == null) {
        break missingId;
      }

      id = R.id.v_red_dot_order;
      View vRedDotOrder = rootView.findViewById(id);
      if (vRedDotOrder == null) {
        break missingId;
      }

      return new FragmentMainMsgCustomerService1Binding((ConstraintLayout) rootView, vCustomerMsg,
          vCustomerOrder, vRedDotMsg, vRedDotOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
