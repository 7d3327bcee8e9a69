/*
 * Wraps the inflated delete-bar layout: inflate inflates it, optionally adding it to a parent, and
 * passes the root to bind, which looks up the three child views by id and builds the binding,
 * failing with the missing id's resource name if any is absent.
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.R;

/**
 * Binds R.layout.include_delete_bottom, the delete bar at the bottom of a list: a RelativeLayout
 * root holding the delete button with its icon and text.
 */
public final class IncludeDeleteBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  private IncludeDeleteBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deleteButton, @NonNull ImageView deleteIcon,
      @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeleteBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeleteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself when asked, so the view handed to
    // bind is the layout's root rather than the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_delete_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeleteBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just looked up, so
    // the code after the block can name the missing view.
    missingId: {
      id = R.id.delete_button;
      LinearLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; a view from another layout fails
      // here with ClassCastException.
      return new IncludeDeleteBottomBinding((RelativeLayout) rootView, deleteButton, deleteIcon,
          deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
