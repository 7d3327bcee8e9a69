/*
 * Binds the scene management screen's layout to typed view references. inflate reads
 * activity_scene_manage and passes the root to bind, which finds each required view by ID and
 * stores them in a holder whose fields are all final. Here the action bar is a plain
 * RelativeLayout. Its back image, title and complete text are found from the whole tree as
 * separate fields, not through a sub-binding. A missing ID ends bind with a NullPointerException
 * that names it.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ActivitySceneManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView imgNoScene;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutEmpty;

  /**
   * Same object as rootView; it is taken from the root by a cast, not found by ID.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewSceneManage;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private ActivitySceneManageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull ImageView imgNoScene, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutEmpty, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recyclerViewSceneManage, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.imgNoScene = imgNoScene;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.parentLayout = parentLayout;
    this.recyclerViewSceneManage = recyclerViewSceneManage;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind needs. Attachment, if any, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_scene_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneManageBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw after this block. Because id is updated before
    // each lookup, it still names the view that failed. If tv_complete is absent, the views
    // checked before it are dropped and the message reports tv_complete.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = (RelativeLayout) rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.img_no_scene;
      ImageView imgNoScene = (ImageView) rootView.findViewById(id);
      if (imgNoScene == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = (RelativeLayout) rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The root doubles as parentLayout. This cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView_scene_manage;
      RecyclerView recyclerViewSceneManage = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSceneManage == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      // The cast fails with ClassCastException, not null, if tv_complete refers to a view that is
      // not a TextView.
      TextView tvComplete = (TextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySceneManageBinding((LinearLayout) rootView, actionbar, imgNoScene, ivBack,
          layoutEmpty, parentLayout, recyclerViewSceneManage, tvComplete, tvTitle);
    }
    // Reached only through a break, so id is never left unset here. The resource name turns the
    // numeric ID into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
