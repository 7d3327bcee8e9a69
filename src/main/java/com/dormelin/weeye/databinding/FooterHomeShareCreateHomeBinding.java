/*
 * Binds the footer_home_share_create_home layout, whose root must be a LinearLayout holding one
 * required CardView with id v_create_home. inflate builds the view tree and hands it to bind,
 * which stores the card or throws NullPointerException naming the id when it is absent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FooterHomeShareCreateHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView vCreateHome;

  private FooterHomeShareCreateHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView vCreateHome) {
    this.rootView = rootView;
    this.vCreateHome = vCreateHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHomeShareCreateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterHomeShareCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.footer_home_share_create_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHomeShareCreateHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.v_create_home;
      // findViewById checks the root itself as well as its descendants and returns the first view
      // in the tree with this id.
      CardView vCreateHome = rootView.findViewById(id);
      if (vCreateHome == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new FooterHomeShareCreateHomeBinding((LinearLayout) rootView, vCreateHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
