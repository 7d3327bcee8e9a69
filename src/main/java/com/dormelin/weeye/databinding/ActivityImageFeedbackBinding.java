/*
 * Wraps the image feedback layout, a LinearLayout root, in nine typed fields. The fields cover a
 * text input, a policy checkbox with its text and container, an add button, an image view, a
 * second check image, a RecyclerView and a nested action-bar binding. The inflate overloads
 * produce the root view and hand it to bind. bind looks up each child by ID in order and
 * constructs the binding only if none is missing; otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityImageFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView ivOtherCheck;

  @NonNull
  public final LinearLayout layoutUserPolicy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvPolicy;

  private ActivityImageFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull CheckBox cbPolicy, @NonNull TextInputEditText etContent,
      @NonNull SimpleDraweeView image, @NonNull ImageView ivOtherCheck,
      @NonNull LinearLayout layoutUserPolicy, @NonNull RecyclerView recyclerView,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cbPolicy = cbPolicy;
    this.etContent = etContent;
    this.image = image;
    this.ivOtherCheck = ivOtherCheck;
    this.layoutUserPolicy = layoutUserPolicy;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the return value is the
    // inflated root rather than the parent. A true attachToParent with a null parent fails on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_image_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A break anywhere inside skips the constructor call and lands on the throw, with id still set
    // to the lookup that failed. For example, if etContent and tvPolicy are both missing, the
    // message names etContent, because it is checked first.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = rootView.findViewById(id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.etContent;
      TextInputEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivOtherCheck;
      ImageView ivOtherCheck = rootView.findViewById(id);
      if (ivOtherCheck == null) {
        break missingId;
      }

      id = R.id.layout_user_policy;
      LinearLayout layoutUserPolicy = rootView.findViewById(id);
      if (layoutUserPolicy == null) {
        break missingId;
      }

      // This lookup uses R.id.recyclerView, which is a separate resource from R.id.recycler_view
      // used by other layouts; renaming one in XML does not affect the other.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Only presence is tested on the included view; the nested binding below takes over reading
      // its children.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the constructor's NonNull contract. The
      // root cast throws ClassCastException for a non-LinearLayout root.
      return new ActivityImageFeedbackBinding((LinearLayout) rootView, btnAdd, cbPolicy, etContent,
          image, ivOtherCheck, layoutUserPolicy, recyclerView, binding_toolBar, tvPolicy);
    }
    // Turns the failed numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
