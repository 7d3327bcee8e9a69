/*
 * Gives typed access to the three required views of the activity_alexa layout: a button, an image
 * and a text, under a LinearLayout root. inflate inflates the layout and passes its root to bind.
 * bind looks the three ids up in order and either returns an instance holding them or throws for
 * the first one missing.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ActivityAlexaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ActivityAlexaBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btn = btn;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlexaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView below does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_alexa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlexaBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and its id is reported.
    int id;
    missingId: {
      // Example: if iv is missing, btn has been found, id holds R.id.iv at the break, tv is never
      // looked up, and the exception names iv.
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; otherwise ClassCastException is
      // thrown after all three lookups succeed.
      return new ActivityAlexaBinding((LinearLayout) rootView, btn, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
