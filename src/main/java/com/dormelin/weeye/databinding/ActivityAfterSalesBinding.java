/*
 * Binds the activity_after_sales layout to typed final fields: a tool bar, a content LinearLayout,
 * and image, layout and text views for the email, Facebook and phone entries, plus one further
 * text view. inflate creates the view tree and hands its root to bind. bind finds each child by ID
 * in the order the fields are declared, and it returns a binding only when all fifteen are
 * present. The tool bar is wrapped in ActivityActionbarBinding. The first absent view ends the
 * search with a NullPointerException naming it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

@SuppressWarnings("unused")
public final class ActivityAfterSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivPhone;

  /**
   * The three RelativeLayout entries are checked only for presence, not for their contents.
   */
  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutFacebook;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvFacebookTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Private, so instances come only from bind after every view has been found, and no field is
   * ever null.
   */
  private ActivityAfterSalesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmail,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivPhone,
      @NonNull RelativeLayout layoutEmail, @NonNull RelativeLayout layoutFacebook,
      @NonNull RelativeLayout layoutPhone, @NonNull LinearLayout llContent,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvFacebook,
      @NonNull TextView tvFacebookTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivFacebook = ivFacebook;
    this.ivPhone = ivPhone;
    this.layoutEmail = layoutEmail;
    this.layoutFacebook = layoutFacebook;
    this.layoutPhone = layoutPhone;
    this.llContent = llContent;
    this.toolBar = toolBar;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFacebook = tvFacebook;
    this.tvFacebookTitle = tvFacebookTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater resolves no layout parameters for the root against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater; with attachToParent true, addView is
    // called on parent directly, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_after_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent view, so only that one is reported
      // even if several are missing.
      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_facebook;
      RelativeLayout layoutFacebook = rootView.findViewById(id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar is kept as a plain View only long enough to be wrapped; the binding stores
      // the wrapper, not the view.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_facebook_title;
      TextView tvFacebookTitle = rootView.findViewById(id);
      if (tvFacebookTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = rootView.findViewById(id);
      if (tvWay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAfterSalesBinding((ConstraintLayout) rootView, ivEmail, ivFacebook,
          ivPhone, layoutEmail, layoutFacebook, layoutPhone, llContent, binding_toolBar, tvEmail,
          tvEmailTitle, tvFacebook, tvFacebookTitle, tvPhone, tvPhoneTitle, tvWay);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
