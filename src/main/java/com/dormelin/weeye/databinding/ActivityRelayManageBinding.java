/*
 * Gives typed access to the views of the activity_relay_manage layout: a LinearLayout root with a
 * pair button, a relay-function block holding a SwitchButton, bind, unbind and unlock labels, and
 * an included top bar. inflate produces the view tree and passes it to bind, and bind resolves
 * each required id in turn and fails on the first that is not found. The included top_view is
 * wrapped in its own ActivityActionbarBinding, so callers reach its inner views through the
 * topView field.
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

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityRelayManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPair;

  @NonNull
  public final LinearLayout layoutRelayFunction;

  /**
   * Custom switch widget from the shared base module; bind casts the view found at switch_relay to
   * this type.
   */
  @NonNull
  public final SwitchButton switchRelay;

  @NonNull
  public final ActivityActionbarBinding topView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Reached only from bind once all seven views are confirmed; topView is the nested binding for
   * the included bar.
   */
  private ActivityRelayManageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPair,
      @NonNull LinearLayout layoutRelayFunction, @NonNull SwitchButton switchRelay,
      @NonNull ActivityActionbarBinding topView, @NonNull TextView tvBind,
      @NonNull TextView tvUnbind, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.btnPair = btnPair;
    this.layoutRelayFunction = layoutRelayFunction;
    this.switchRelay = switchRelay;
    this.topView = topView;
    this.tvBind = tvBind;
    this.tvUnbind = tvUnbind;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelayManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelayManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root, and parent only
    // supplies layout params. When attachToParent is true the root is added manually, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_relay_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelayManageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so that, after a break, the exception below reports the view
    // that was missing.
    missingId: {
      id = R.id.btn_pair;
      TextView btnPair = (TextView) rootView.findViewById(id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.layout_relay_function;
      LinearLayout layoutRelayFunction = (LinearLayout) rootView.findViewById(id);
      if (layoutRelayFunction == null) {
        break missingId;
      }

      id = R.id.switch_relay;
      SwitchButton switchRelay = (SwitchButton) rootView.findViewById(id);
      if (switchRelay == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Found as a plain View and then wrapped, since the included layout is bound by its own
      // binding class.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // The nested bind runs here, before tv_bind, tv_unbind and tv_unlock are looked up.
      ActivityActionbarBinding binding_topView = ActivityActionbarBinding.bind(topView);

      id = R.id.tv_bind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = (TextView) rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Every required view was found; the root must be a LinearLayout for this cast to succeed.
      return new ActivityRelayManageBinding((LinearLayout) rootView, btnPair, layoutRelayFunction,
          switchRelay, binding_topView, tvBind, tvUnbind, tvUnlock);
    }
    // Converts the failed id, such as switch_relay, into its resource name so the message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
