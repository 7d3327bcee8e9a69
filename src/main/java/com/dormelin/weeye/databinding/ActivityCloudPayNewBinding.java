/*
 * Binds the views of the cloud payment layout to typed fields so callers can reach them without
 * repeated lookups. A binding comes from inflate, which builds R.layout.activity_cloud_pay_new and
 * passes its root to bind, or from bind on a view tree that already exists. bind looks up all
 * twelve required ids in a fixed order and runs the private constructor only when every one is
 * found. Each field is final and set once there, so a binding always holds non-null views taken
 * from one tree.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ActivityCloudPayNewBinding implements ViewBinding {
  /**
   * The top view handed to bind, kept as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final RelativeLayout alipayRl;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final RelativeLayout layoutAccountName;

  @NonNull
  public final CardView layoutBottomPay;

  @NonNull
  public final RelativeLayout layoutOrderAmount;

  @NonNull
  public final RelativeLayout layoutOrderNum;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final TextView orderNumTv;

  /**
   * Looked up as a LinearLayout, and findViewById's generic result is cast on assignment, so the
   * element with id paypal_rl must be a LinearLayout or a subclass of one.
   */
  @NonNull
  public final LinearLayout paypalRl;

  /**
   * Private so that bind is the only way to build one, which keeps every field tied to a view
   * found under the same root.
   */
  private ActivityCloudPayNewBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNameTv,
      @NonNull RelativeLayout alipayRl, @NonNull TextView btnPay,
      @NonNull RelativeLayout layoutAccountName, @NonNull CardView layoutBottomPay,
      @NonNull RelativeLayout layoutOrderAmount, @NonNull RelativeLayout layoutOrderNum,
      @NonNull TextView orderAmount, @NonNull TextView orderAmountTv, @NonNull LinearLayout orderLl,
      @NonNull TextView orderNumTv, @NonNull LinearLayout paypalRl) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.alipayRl = alipayRl;
    this.btnPay = btnPay;
    this.layoutAccountName = layoutAccountName;
    this.layoutBottomPay = layoutBottomPay;
    this.layoutOrderAmount = layoutOrderAmount;
    this.layoutOrderNum = layoutOrderNum;
    this.orderAmount = orderAmount;
    this.orderAmountTv = orderAmountTv;
    this.orderLl = orderLl;
    this.orderNumTv = orderNumTv;
    this.paypalRl = paypalRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudPayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static ActivityCloudPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create the root's
    // layout params from it, while the returned view stays the layout's own root rather than the
    // parent, which bind could not cast.
    View root = inflater.inflate(R.layout.activity_cloud_pay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is searched under rootView in declaration order, and the first null result
   * leaves the labelled block with id still holding that view's id. Example: if btn_pay and
   * order_ll are both absent, the lookups stop at btn_pay and only btn_pay is named in the
   * exception.
   */
  @NonNull
  public static ActivityCloudPayNewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the error path; a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.account_name_tv;
      TextView accountNameTv = rootView.findViewById(id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.alipay_rl;
      RelativeLayout alipayRl = rootView.findViewById(id);
      if (alipayRl == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.layout_account_name;
      RelativeLayout layoutAccountName = rootView.findViewById(id);
      if (layoutAccountName == null) {
        break missingId;
      }

      id = R.id.layout_bottom_pay;
      CardView layoutBottomPay = rootView.findViewById(id);
      if (layoutBottomPay == null) {
        break missingId;
      }

      id = R.id.layout_order_amount;
      RelativeLayout layoutOrderAmount = rootView.findViewById(id);
      if (layoutOrderAmount == null) {
        break missingId;
      }

      id = R.id.layout_order_num;
      RelativeLayout layoutOrderNum = rootView.findViewById(id);
      if (layoutOrderNum == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_amount_tv;
      TextView orderAmountTv = rootView.findViewById(id);
      if (orderAmountTv == null) {
        break missingId;
      }

      id = R.id.order_ll;
      LinearLayout orderLl = rootView.findViewById(id);
      if (orderLl == null) {
        break missingId;
      }

      id = R.id.order_num_tv;
      TextView orderNumTv = rootView.findViewById(id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.paypal_rl;
      LinearLayout paypalRl = rootView.findViewById(id);
      if (paypalRl == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so rootView must itself be a LinearLayout or
      // a ClassCastException follows even though every id was found.
      return new ActivityCloudPayNewBinding((LinearLayout) rootView, accountNameTv, alipayRl,
          btnPay, layoutAccountName, layoutBottomPay, layoutOrderAmount, layoutOrderNum,
          orderAmount, orderAmountTv, orderLl, orderNumTv, paypalRl);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
