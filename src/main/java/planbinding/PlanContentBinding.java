/*
 * Gives the cloud plan screen's plan content typed fields for three views: bind looks up the basic
 * cloud switch, the countdown row and its text by id under the given root, and getRoot hands that
 * same root back.
 */
package planbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.velrizo.smarteye.R;

/**
 * The plan content of the cloud plan 2 screen: the basic cloud switch (ivBaseCheck) and the
 * discount countdown row (llCountdown) with its text (tvCountdown).
 */
public final class PlanContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchButton ivBaseCheck;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Private, so instances come only from bind.
   */
  private PlanContentBinding(@NonNull View rootView, @NonNull SwitchButton ivBaseCheck,
      @NonNull LinearLayout llCountdown, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivBaseCheck = ivBaseCheck;
    this.llCountdown = llCountdown;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanContentBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants, and each result is stored as returned,
    // with no check.
    return new PlanContentBinding(rootView, rootView.findViewById(R.id.sb_plan2_base_check),
        rootView.findViewById(R.id.ll_plan2_countdown), rootView.findViewById(R.id.tv_plan2_countdown));
  }
}
