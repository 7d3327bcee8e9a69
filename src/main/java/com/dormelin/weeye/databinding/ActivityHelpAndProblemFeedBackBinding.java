/*
 * Wraps the help and problem feedback layout: a LinearLayout root holding eleven child views,
 * which become public final fields. The tool_bar child is an included action-bar layout and is
 * kept as its own nested binding, not as a plain view. Both inflate overloads inflate the layout
 * and pass the root to bind. bind checks the children one at a time in a fixed order and builds
 * the binding only when every lookup succeeds; otherwise it throws and names the first ID it could
 * not find. Once built, a binding never changes which views it holds.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityHelpAndProblemFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMyDevice;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included action bar, so the views inside it are reached through this
   * field rather than through a direct lookup here.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final LinearLayout tv4gCamera;

  @NonNull
  public final LinearLayout tvAccount;

  @NonNull
  public final LinearLayout tvAppFunction;

  @NonNull
  public final LinearLayout tvBatteryCamera;

  @NonNull
  public final LinearLayout tvCamera;

  @NonNull
  public final LinearLayout tvDoorbell;

  @NonNull
  public final LinearLayout tvFeedback;

  private ActivityHelpAndProblemFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llMyDevice,
      @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
      @NonNull LinearLayout tv4gCamera, @NonNull LinearLayout tvAccount,
      @NonNull LinearLayout tvAppFunction, @NonNull LinearLayout tvBatteryCamera,
      @NonNull LinearLayout tvCamera, @NonNull LinearLayout tvDoorbell,
      @NonNull LinearLayout tvFeedback) {
    this.rootView = rootView;
    this.llHelp = llHelp;
    this.llMyDevice = llMyDevice;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tv4gCamera = tv4gCamera;
    this.tvAccount = tvAccount;
    this.tvAppFunction = tvAppFunction;
    this.tvBatteryCamera = tvBatteryCamera;
    this.tvCamera = tvCamera;
    this.tvDoorbell = tvDoorbell;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndProblemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndProblemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached, so the inflated view
    // itself comes back for bind. Attaching happens on the next lines and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_and_problem_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndProblemFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID just tried, and the code after the block reports that
    // ID. For example, if ll_help and tv_feedback are both absent, the search stops at ll_help, so
    // only that name appears in the message.
    missingId: {
      id = R.id.ll_help;
      LinearLayout llHelp = rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_my_device;
      LinearLayout llMyDevice = rootView.findViewById(id);
      if (llMyDevice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Fetched as a plain View because only its existence is checked here; its type is left to
      // the nested binding.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Binding the include here means a later lookup failure still reports that later ID, not
      // anything about the tool bar.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_4g_camera;
      LinearLayout tv4gCamera = rootView.findViewById(id);
      if (tv4gCamera == null) {
        break missingId;
      }

      id = R.id.tv_account;
      LinearLayout tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_app_function;
      LinearLayout tvAppFunction = rootView.findViewById(id);
      if (tvAppFunction == null) {
        break missingId;
      }

      id = R.id.tv_battery_camera;
      LinearLayout tvBatteryCamera = rootView.findViewById(id);
      if (tvBatteryCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      LinearLayout tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_doorbell;
      LinearLayout tvDoorbell = rootView.findViewById(id);
      if (tvDoorbell == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      LinearLayout tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ActivityHelpAndProblemFeedBackBinding((LinearLayout) rootView, llHelp, llMyDevice,
          recyclerView, binding_toolBar, tv4gCamera, tvAccount, tvAppFunction, tvBatteryCamera,
          tvCamera, tvDoorbell, tvFeedback);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
