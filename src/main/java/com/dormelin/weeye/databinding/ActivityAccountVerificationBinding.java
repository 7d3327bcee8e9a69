/*
 * Inflates the account verification layout and hands its root and five child views to the caller
 * as fields, so calling code needs no lookups of its own. The static inflate method is the only
 * way to build an instance, and the private constructor only stores what inflate finds.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.InputEditext;

/**
 * View binding for activity_account_verification: the code or password input (child2), the
 * error line (child6), the verify button (child7), the mode switch and the help link.
 */
public final class ActivityAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputEditext child2;

  @NonNull
  public final TextView child6;

  @NonNull
  public final TextView child7;

  @NonNull
  public final TextView modeSwitch;

  @NonNull
  public final TextView help;

  private ActivityAccountVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull InputEditext child2, @NonNull TextView child6, @NonNull TextView child7,
      @NonNull TextView modeSwitch, @NonNull TextView help) {
    this.rootView = rootView;
    this.child2 = child2;
    this.child6 = child6;
    this.child7 = child7;
    this.modeSwitch = modeSwitch;
    this.help = help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout attributes get no LayoutParams until the caller adds
    // it to a container.
    View root = inflater.inflate(R.layout.activity_account_verification, null, false);
    // Arguments follow the constructor order, and the root must be a LinearLayout or the cast
    // throws ClassCastException.
    return new ActivityAccountVerificationBinding((LinearLayout) root,
        root.findViewById(R.id.et_verification_code), root.findViewById(R.id.tv_error),
        root.findViewById(R.id.tv_next), root.findViewById(R.id.tv_verification_mode),
        root.findViewById(R.id.tv_help));
  }
}
