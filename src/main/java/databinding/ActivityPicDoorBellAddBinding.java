/*
 * Holds views of the doorbell add screen that were found elsewhere; with no inflate or bind here,
 * nothing looks up or null-checks a view, so every one must be passed in already resolved.
 */
package databinding;

import android.view.View;
import com.fenrofen.device.common.view.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_pic_door_bell_add that the add screen keeps; the screen looks
 * them up itself (QuabeNiaAddActivity.createBinding) and hands them to this constructor.
 */
public final class ActivityPicDoorBellAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ConstraintLayout layoutWaitBind;

  @NonNull
  public final LinearLayout llAddFailed;

  /**
   * Typed as a plain View, so whichever view serves as the toolbar can be passed.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvHelp;

  /**
   * Public, unlike the inflating bindings, so the screen can build it itself; arguments are stored
   * as given, in field order.
   */
  public ActivityPicDoorBellAddBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometer, @NonNull ImageView ivRetry,
      @NonNull ConstraintLayout layoutWaitBind, @NonNull LinearLayout llAddFailed,
      @NonNull View toolbar, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.ivRetry = ivRetry;
    this.layoutWaitBind = layoutWaitBind;
    this.llAddFailed = llAddFailed;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
  }

  /**
   * Returns the root as LinearLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
