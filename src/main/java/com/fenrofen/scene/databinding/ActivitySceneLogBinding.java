/*
 * Binds the scene log screen's layout to typed view references. Either inflate overload inflates
 * activity_scene_log and passes its root to bind. bind looks up each required view by ID and
 * builds the immutable holder: a shared action bar sub-binding, a refresh container with its
 * header and footer, a list, and an empty-state layout with an image. If an ID has no view, bind
 * throws a NullPointerException naming it, so a caller gets either every field set or no binding.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.scene.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySceneLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityActionbarBinding actionbar;

  @NonNull
  public final BallPulseFooter footer;

  @NonNull
  public final ImageView imgNoLog;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final MaterialHeader materialHeader;

  /**
   * Holds the same LinearLayout object as rootView, so getRoot() and this field reach one view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewSceneManage;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivitySceneLogBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityActionbarBinding actionbar, @NonNull BallPulseFooter footer,
      @NonNull ImageView imgNoLog, @NonNull RelativeLayout layoutEmpty,
      @NonNull MaterialHeader materialHeader, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recyclerViewSceneManage, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.footer = footer;
    this.imgNoLog = imgNoLog;
    this.layoutEmpty = layoutEmpty;
    this.materialHeader = materialHeader;
    this.parentLayout = parentLayout;
    this.recyclerViewSceneManage = recyclerViewSceneManage;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent; a
    // non-null parent still supplies layout params, and the root is attached below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_scene_log, parent, false);
    // This branch calls addView on parent, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneLogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the return and
    // reaches the throw. id always holds the ID tried last, so the message names the first missing
    // view. For example, if the footer is absent, id equals R.id.footer when control leaves the
    // block.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The included action bar view is passed to its own binding type's bind, which works only on
      // the subtree found under R.id.actionbar.
      ActivityActionbarBinding binding_actionbar = ActivityActionbarBinding.bind(actionbar);

      id = R.id.footer;
      // findViewById searches rootView and all its descendants. If the view under this ID has
      // another type, the cast throws ClassCastException rather than giving null.
      BallPulseFooter footer = (BallPulseFooter) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_no_log;
      ImageView imgNoLog = (ImageView) rootView.findViewById(id);
      if (imgNoLog == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = (RelativeLayout) rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.material_header;
      MaterialHeader materialHeader = (MaterialHeader) rootView.findViewById(id);
      if (materialHeader == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as parentLayout. This cast, like the one in the
      // return, needs the layout root to be a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView_scene_manage;
      RecyclerView recyclerViewSceneManage = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSceneManage == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivitySceneLogBinding((LinearLayout) rootView, binding_actionbar, footer,
          imgNoLog, layoutEmpty, materialHeader, parentLayout, recyclerViewSceneManage,
          smartRefresh);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
