/*
 * Binds the email details layout: a tool bar kept as a plain View and two TextViews. inflate
 * builds the view tree and passes its root to bind. bind checks the three IDs in order and
 * constructs the instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ActivityEmailDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A raw View, unlike the wrapped tool bar bindings, so its inner views are not exposed here.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvEmail;

  private ActivityEmailDetailsBinding(@NonNull LinearLayout rootView, @NonNull View toolBar,
      @NonNull TextView tvChangeEmail, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvChangeEmail = tvChangeEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attaching happens next
    // only when asked.
    View root = inflater.inflate(R.layout.activity_email_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw while id still names it. If tvChangeEmail is missing,
    // for example, tv_email is never looked up.
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = rootView.findViewById(id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      // Requires a LinearLayout root element, or the cast throws ClassCastException.
      return new ActivityEmailDetailsBinding((LinearLayout) rootView, toolBar, tvChangeEmail,
          tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
