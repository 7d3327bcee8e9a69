/*
 * Inflates the AI analysis category layout and exposes its root and fifteen inner views as final
 * fields. Callers build an instance only through inflate, which finds each view by id under the
 * root and passes them to the private constructor in one fixed order. Nothing is looked up again
 * afterwards, so each field keeps the view found at inflate time for the life of the binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_ai_analyze_category, the AI analysis screen of one camera: the package
 * header with its buy row, the picture and sound AI lists and the cloud service card.
 */
public final class ActivityAiAnalyzeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final TextView buyTip;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final RecyclerView soundList;

  @NonNull
  public final TextView itemsTip;

  @NonNull
  public final TextView cloudTitle;

  /**
   * A plain LinearLayout, unlike the picture and sound lists, which are RecyclerViews, so it has
   * no adapter.
   */
  @NonNull
  public final LinearLayout cloudList;

  @NonNull
  public final TextView cloudStatus;

  @NonNull
  public final TextView startButton;

  private ActivityAiAnalyzeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView instructionsText,
      @NonNull RelativeLayout buyLayout, @NonNull TextView buyTip, @NonNull TextView buyButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView pictureTitle,
      @NonNull RecyclerView pictureList, @NonNull LinearLayout soundLayout,
      @NonNull RecyclerView soundList, @NonNull TextView itemsTip, @NonNull TextView cloudTitle,
      @NonNull LinearLayout cloudList, @NonNull TextView cloudStatus,
      @NonNull TextView startButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.instructionsText = instructionsText;
    this.buyLayout = buyLayout;
    this.buyTip = buyTip;
    this.buyButton = buyButton;
    this.contentLayout = contentLayout;
    this.pictureTitle = pictureTitle;
    this.pictureList = pictureList;
    this.soundLayout = soundLayout;
    this.soundList = soundList;
    this.itemsTip = itemsTip;
    this.cloudTitle = cloudTitle;
    this.cloudList = cloudList;
    this.cloudStatus = cloudStatus;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root itself, not a copy; every field's view was found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyzeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag leave the root detached and without LayoutParams from
    // a container.
    View root = inflater.inflate(R.layout.activity_ai_analyze_category, null, false);
    // Ids are passed by position in constructor order. Swapping two of the same type still
    // compiles but binds the wrong views; for example, tv_buy_tip and tv_buy would land in
    // buyButton and buyTip. The root must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityAiAnalyzeCategoryBinding((LinearLayout) root,
        root.findViewById(R.id.ll_header), root.findViewById(R.id.tv_instructions),
        root.findViewById(R.id.rl_buy), root.findViewById(R.id.tv_buy_tip),
        root.findViewById(R.id.tv_buy), root.findViewById(R.id.ll_content),
        root.findViewById(R.id.tv_picture_title), root.findViewById(R.id.rv_picture),
        root.findViewById(R.id.ll_sound), root.findViewById(R.id.rv_sound),
        root.findViewById(R.id.tv_items_tip), root.findViewById(R.id.tv_cloud_title),
        root.findViewById(R.id.ll_cloud), root.findViewById(R.id.tv_cloud_status),
        root.findViewById(R.id.tv_start_ai));
  }
}
