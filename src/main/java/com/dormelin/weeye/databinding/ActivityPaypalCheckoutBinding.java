/*
 * Wraps the checkout layout, exposing its included top bar as a nested binding and its WebView as
 * a typed field. The inflate overloads create the tree and pass its root to bind. bind resolves
 * the top bar first and the web view second, then returns an instance or throws an error naming
 * the first id it did not find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityPaypalCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityActionbarBinding layoutTopView;

  @NonNull
  public final WebView webView;

  private ActivityPaypalCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityActionbarBinding layoutTopView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTopView = layoutTopView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaypalCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypalCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, so the root takes its layout
    // parameters from the parent and is only then added explicitly.
    View root = inflater.inflate(R.layout.activity_paypal_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaypalCheckoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_top_view;
      View layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }
      // The nested bind runs before web_view is looked up, so if it throws, that error surfaces
      // before any report of a missing web view.
      ActivityActionbarBinding binding_layoutTopView = ActivityActionbarBinding.bind(layoutTopView);

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPaypalCheckoutBinding((RelativeLayout) rootView,
          binding_layoutTopView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
