/*
 * Connects a fragment's layout to its view fields and click handling, using ButterKnife's Unbinder
 * contract. The constructor looks up each required view under a source view and stores the typed
 * result on the target fragment. For clickable views it also keeps the raw view in a final field
 * of this binding and attaches a listener made from the fragment and an integer. unbind() must be
 * called at most once: it clears the fragment's view fields, then removes the listeners through
 * the views this binding kept, so the fragment stops holding onto views after teardown.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.PetCircularProgressBar;

/**
 * The binding is created once per layout inflation. Its own View fields exist only so unbind() can
 * detach listeners later; they hold the same objects as the matching fragment fields, before any
 * cast. Views that take no clicks are written only to the fragment and have no field here.
 */
public class HuntPreviewToolFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and set to null by
   * unbind(), and unbind() uses that null as its marker that cleanup has already run.
   */
  private HuntPreviewToolFragmentNew target;


  /**
   * Each public final View below holds a view that received a click listener in the constructor.
   * Being final, they are all assigned in the constructor and are never cleared, so unbind() can
   * still reach them after the target reference is dropped. findRequiredView throws rather than
   * return null, so these fields are never null.
   */
  public final View tv_mode;

  public final View tv_mode_l;

  public final View tv_aov;

  public final View tv_aov_l;

  public final View iv_record_l;

  public final View iv_record_l_new;

  public final View iv_record_l_las;

  public final View iv_record_l_baby;

  public final View iv_snap_l;

  public final View iv_snap_l_new;

  public final View iv_snap_l_las;

  public final View iv_snap_l_baby;

  public final View iv_cloud_l;

  public final View iv_unlock_l;

  public final View iv_voice_l;

  public final View iv_voice_l_new;

  public final View iv_voice_l_las;

  public final View iv_voice_l_baby;

  public final View iv_full_screen;

  public final View ll_tool_l;

  public final View iv_voice;

  public final View iv_feed_call_new;

  public final View iv_feed_call_las;

  public final View iv_ptz_l_las;

  public final View iv_las_l_las;

  public final View iv_mode_4_l_las;

  public final View iv_mode_3_l_las;

  public final View iv_mode_2_l_las;

  public final View iv_mode_1_l_las;

  public final View iv_mode_0_l_las;

  /**
   * Along with iv_map_l, this view is kept only in the binding and never written to a fragment
   * field, so the fragment cannot reach it; this field is the only handle for removing its
   * listener.
   */
  public final View iv_weather_l;

  public final View iv_map_l;

  /**
   * source is the root to search, usually the inflated fragment view. Lookups run in sequence. If
   * any required id is missing or has the wrong type, an exception leaves the constructor partway
   * through, and the fragment keeps the fields and listeners already set by earlier steps.
   */
  public HuntPreviewToolFragmentNew_ViewBinding(HuntPreviewToolFragmentNew target,
          View source) {
    this.target = target;
    View view;
    // The description string goes into ButterKnife's exception message when the id is not found
    // under source, which names the field and click method involved. The next call looks up the
    // same id again with the found view as root. View.findViewById matches the view itself when
    // its id is equal, so that call returns the same object, cast to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    target.tv_mode = Utils.findRequiredViewAsType(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    this.tv_mode = view;
    // Each listener is built from the fragment and an integer. Across all
    // HuntPreviewClickListener3 instances in this constructor the integers are distinct, running 0
    // through 29 with no gaps, so the integer tells the clicks apart. Changing one here changes
    // which case the listener runs for this view.
    view.setOnClickListener(new HuntPreviewClickListener3(target, 10));
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    target.tv_mode_l = Utils.findRequiredViewAsType(view, R.id.tv_mode_l, "field 'tv_mode_l'", ImageView.class);
    this.tv_mode_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 21));
    view = Utils.findRequiredView(source, R.id.tv_aov, "field 'tv_aov' and method 'OnClickView'");
    target.tv_aov = Utils.findRequiredViewAsType(view, R.id.tv_aov, "field 'tv_aov'", TextView.class);
    this.tv_aov = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 25));
    view = Utils.findRequiredView(source, R.id.tv_aov_l, "field 'tv_aov_l' and method 'OnClickView'");
    target.tv_aov_l = Utils.findRequiredViewAsType(view, R.id.tv_aov_l, "field 'tv_aov_l'", ImageView.class);
    this.tv_aov_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 26));
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.findRequiredViewAsType(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    this.iv_record_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 27));
    view = Utils.findRequiredView(source, R.id.iv_record_l_new, "field 'iv_record_l_new' and method 'OnClickView'");
    target.iv_record_l_new = Utils.findRequiredViewAsType(view, R.id.iv_record_l_new, "field 'iv_record_l_new'", ImageView.class);
    this.iv_record_l_new = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 28));
    view = Utils.findRequiredView(source, R.id.iv_record_l_las, "field 'iv_record_l_las' and method 'OnClickView'");
    target.iv_record_l_las = Utils.findRequiredViewAsType(view, R.id.iv_record_l_las, "field 'iv_record_l_las'", ImageView.class);
    this.iv_record_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 29));
    view = Utils.findRequiredView(source, R.id.iv_record_l_baby, "field 'iv_record_l_baby' and method 'OnClickView'");
    target.iv_record_l_baby = Utils.findRequiredViewAsType(view, R.id.iv_record_l_baby, "field 'iv_record_l_baby'", ImageView.class);
    this.iv_record_l_baby = view;
    // This view and iv_snap_l use HuntToolClickListener with 0 and 1. Those same integers appear
    // again on HuntPreviewClickListener3 for iv_snap_l_new and iv_snap_l_las, so an integer
    // identifies a click only together with its listener class.
    view.setOnClickListener(new HuntToolClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.findRequiredViewAsType(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    this.iv_snap_l = view;
    view.setOnClickListener(new HuntToolClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_snap_l_new, "field 'iv_snap_l_new' and method 'OnClickView'");
    target.iv_snap_l_new = Utils.findRequiredViewAsType(view, R.id.iv_snap_l_new, "field 'iv_snap_l_new'", ImageView.class);
    this.iv_snap_l_new = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_snap_l_las, "field 'iv_snap_l_las' and method 'OnClickView'");
    target.iv_snap_l_las = Utils.findRequiredViewAsType(view, R.id.iv_snap_l_las, "field 'iv_snap_l_las'", ImageView.class);
    this.iv_snap_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_snap_l_baby, "field 'iv_snap_l_baby' and method 'OnClickView'");
    target.iv_snap_l_baby = Utils.findRequiredViewAsType(view, R.id.iv_snap_l_baby, "field 'iv_snap_l_baby'", ImageView.class);
    this.iv_snap_l_baby = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 2));
    // Views with no click handling use a compact form: the inner lookup finds the view under
    // source and the outer one casts it, all in one expression. No binding field is kept and no
    // listener is attached, so unbind() only nulls the fragment field for these.
    target.iv_pronunciation_l = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'"), R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
    target.iv_pronunciation_l_new = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'"), R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'", ImageView.class);
    target.iv_pronunciation_l_las = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_pronunciation_l_las, "field 'iv_pronunciation_l_las'"), R.id.iv_pronunciation_l_las, "field 'iv_pronunciation_l_las'", ImageView.class);
    target.iv_pronunciation_l_baby = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_pronunciation_l_baby, "field 'iv_pronunciation_l_baby'"), R.id.iv_pronunciation_l_baby, "field 'iv_pronunciation_l_baby'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
    target.iv_cloud_l = Utils.findRequiredViewAsType(view, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
    this.iv_cloud_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 3));
    view = Utils.findRequiredView(source, R.id.iv_unlock_l, "field 'iv_unlock_l' and method 'OnClickView'");
    target.iv_unlock_l = Utils.findRequiredViewAsType(view, R.id.iv_unlock_l, "field 'iv_unlock_l'", ImageView.class);
    this.iv_unlock_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 4));
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.findRequiredViewAsType(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    this.iv_voice_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 5));
    view = Utils.findRequiredView(source, R.id.iv_voice_l_new, "field 'iv_voice_l_new' and method 'OnClickView'");
    target.iv_voice_l_new = Utils.findRequiredViewAsType(view, R.id.iv_voice_l_new, "field 'iv_voice_l_new'", ImageView.class);
    this.iv_voice_l_new = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 6));
    view = Utils.findRequiredView(source, R.id.iv_voice_l_las, "field 'iv_voice_l_las' and method 'OnClickView'");
    target.iv_voice_l_las = Utils.findRequiredViewAsType(view, R.id.iv_voice_l_las, "field 'iv_voice_l_las'", ImageView.class);
    this.iv_voice_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 7));
    view = Utils.findRequiredView(source, R.id.iv_voice_l_baby, "field 'iv_voice_l_baby' and method 'OnClickView'");
    target.iv_voice_l_baby = Utils.findRequiredViewAsType(view, R.id.iv_voice_l_baby, "field 'iv_voice_l_baby'", ImageView.class);
    this.iv_voice_l_baby = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 8));
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.findRequiredViewAsType(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    this.iv_full_screen = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 9));
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    // ll_tool_l is stored as a plain View with no type check, unlike its neighbours. The fragment
    // field must therefore accept a View, and any view type in the layout under this id passes
    // binding.
    target.ll_tool_l = view;
    this.ll_tool_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 11));
    // These three containers and ll_tool are bound without a cast, and no listener is set on them,
    // so they are null after unbind() but their click state is never touched.
    target.ll_tool_l_new = Utils.findRequiredView(source, R.id.ll_tool_l_new, "field 'll_tool_l_new'");
    target.ll_tool_l_las = Utils.findRequiredView(source, R.id.ll_tool_l_las, "field 'll_tool_l_las'");
    target.ll_tool_l_baby = Utils.findRequiredView(source, R.id.ll_tool_l_baby, "field 'll_tool_l_baby'");
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.findRequiredViewAsType(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    this.iv_voice = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 12));
    target.rl_feed = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rl_feed, "field 'rl_feed'"), R.id.rl_feed, "field 'rl_feed'", RelativeLayout.class);
    target.iv_food = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_food, "field 'iv_food'"), R.id.iv_food, "field 'iv_food'", ImageView.class);
    target.iv_ptz_left = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_ptz_left, "field 'iv_ptz_left'"), R.id.iv_ptz_left, "field 'iv_ptz_left'", ImageView.class);
    target.iv_ptz_right = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_ptz_right, "field 'iv_ptz_right'"), R.id.iv_ptz_right, "field 'iv_ptz_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_feed_call_new, "field 'iv_feed_call_new' and method 'OnClickView'");
    target.iv_feed_call_new = Utils.findRequiredViewAsType(view, R.id.iv_feed_call_new, "field 'iv_feed_call_new'", ImageView.class);
    this.iv_feed_call_new = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 13));
    view = Utils.findRequiredView(source, R.id.iv_feed_call_las, "field 'iv_feed_call_las' and method 'OnClickView'");
    target.iv_feed_call_las = Utils.findRequiredViewAsType(view, R.id.iv_feed_call_las, "field 'iv_feed_call_las'", ImageView.class);
    this.iv_feed_call_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 14));
    view = Utils.findRequiredView(source, R.id.iv_ptz_l_las, "field 'iv_ptz_l_las' and method 'OnClickView'");
    target.iv_ptz_l_las = Utils.findRequiredViewAsType(view, R.id.iv_ptz_l_las, "field 'iv_ptz_l_las'", ImageView.class);
    this.iv_ptz_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 15));
    view = Utils.findRequiredView(source, R.id.iv_las_l_las, "field 'iv_las_l_las' and method 'OnClickView'");
    target.iv_las_l_las = Utils.findRequiredViewAsType(view, R.id.iv_las_l_las, "field 'iv_las_l_las'", ImageView.class);
    this.iv_las_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 16));
    target.img_bone = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.img_bone, "field 'img_bone'"), R.id.img_bone, "field 'img_bone'", ImageView.class);
    target.img_burger = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.img_burger, "field 'img_burger'"), R.id.img_burger, "field 'img_burger'", ImageView.class);
    // The lookup id is progress_pet_food_fullscreen, but the description names the field
    // progress_pet_food. A missing-view error therefore names the field, not the id, which matters
    // when searching the layout for the cause.
    target.progress_pet_food = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.progress_pet_food_fullscreen, "field 'progress_pet_food'"), R.id.progress_pet_food_fullscreen, "field 'progress_pet_food'", PetCircularProgressBar.class);
    target.rl_feed_pet2 = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rl_feed_pet2, "field 'rl_feed_pet2'"), R.id.rl_feed_pet2, "field 'rl_feed_pet2'", RelativeLayout.class);
    target.mTvCopies = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_copies, "field 'mTvCopies'"), R.id.tv_copies, "field 'mTvCopies'", TextView.class);
    target.mIvFeed = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_feed, "field 'mIvFeed'"), R.id.iv_feed, "field 'mIvFeed'", ImageView.class);
    target.mIvMinus = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus'"), R.id.iv_minus, "field 'mIvMinus'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.iv_wifi_l_baby = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_wifi_l_baby, "field 'iv_wifi_l_baby'"), R.id.iv_wifi_l_baby, "field 'iv_wifi_l_baby'", ImageView.class);
    target.iv_face_l_baby = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_face_l_baby, "field 'iv_face_l_baby'"), R.id.iv_face_l_baby, "field 'iv_face_l_baby'", ImageView.class);
    target.tv_temp_l_baby = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_temp_l_baby, "field 'tv_temp_l_baby'"), R.id.tv_temp_l_baby, "field 'tv_temp_l_baby'", TextView.class);
    target.tv_hum_l_baby = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_hum_l_baby, "field 'tv_hum_l_baby'"), R.id.tv_hum_l_baby, "field 'tv_hum_l_baby'", TextView.class);
    target.tv_bitrate_l_baby = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_bitrate_l_baby, "field 'tv_bitrate_l_baby'"), R.id.tv_bitrate_l_baby, "field 'tv_bitrate_l_baby'", TextView.class);
    target.rv_cloud_l_baby = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_cloud_l_baby, "field 'rv_cloud_l_baby'"), R.id.rv_cloud_l_baby, "field 'rv_cloud_l_baby'", PTZRoundView.class);
    target.rv_cloud_l_las = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_cloud_l_las, "field 'rv_cloud_l_las'"), R.id.rv_cloud_l_las, "field 'rv_cloud_l_las'", PTZRoundView.class);
    target.ll_mode_l_las = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_mode_l_las, "field 'll_mode_l_las'"), R.id.ll_mode_l_las, "field 'll_mode_l_las'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode_4_l_las, "field 'iv_mode_4_l_las' and method 'OnClickView'");
    target.iv_mode_4_l_las = Utils.findRequiredViewAsType(view, R.id.iv_mode_4_l_las, "field 'iv_mode_4_l_las'", ImageView.class);
    this.iv_mode_4_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 17));
    view = Utils.findRequiredView(source, R.id.iv_mode_3_l_las, "field 'iv_mode_3_l_las' and method 'OnClickView'");
    target.iv_mode_3_l_las = Utils.findRequiredViewAsType(view, R.id.iv_mode_3_l_las, "field 'iv_mode_3_l_las'", ImageView.class);
    this.iv_mode_3_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 18));
    view = Utils.findRequiredView(source, R.id.iv_mode_2_l_las, "field 'iv_mode_2_l_las' and method 'OnClickView'");
    target.iv_mode_2_l_las = Utils.findRequiredViewAsType(view, R.id.iv_mode_2_l_las, "field 'iv_mode_2_l_las'", ImageView.class);
    this.iv_mode_2_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 19));
    view = Utils.findRequiredView(source, R.id.iv_mode_1_l_las, "field 'iv_mode_1_l_las' and method 'OnClickView'");
    target.iv_mode_1_l_las = Utils.findRequiredViewAsType(view, R.id.iv_mode_1_l_las, "field 'iv_mode_1_l_las'", ImageView.class);
    this.iv_mode_1_l_las = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 20));
    view = Utils.findRequiredView(source, R.id.iv_mode_0_l_las, "field 'iv_mode_0_l_las' and method 'OnClickView'");
    target.iv_mode_0_l_las = Utils.findRequiredViewAsType(view, R.id.iv_mode_0_l_las, "field 'iv_mode_0_l_las'", ImageView.class);
    this.iv_mode_0_l_las = view;
    // This button gets 22, not 21, because 21 was already given to tv_mode_l near the top. The
    // numbering follows the integers and not the order of the statements, so a new view should
    // take a free value, for example 30, rather than the next one in line.
    view.setOnClickListener(new HuntPreviewClickListener3(target, 22));
    target.iv_fish_eye_cal = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_fish_eye_cal, "field 'iv_fish_eye_cal'"), R.id.iv_fish_eye_cal, "field 'iv_fish_eye_cal'", ImageView.class);
    // The description lists only the method because nothing is written to the fragment. Whether
    // the view exists is still checked, and a missing iv_weather_l or iv_map_l throws just as a
    // missing field view does.
    view = Utils.findRequiredView(source, R.id.iv_weather_l, "method 'OnClickView'");
    this.iv_weather_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 23));
    view = Utils.findRequiredView(source, R.id.iv_map_l, "method 'OnClickView'");
    this.iv_map_l = view;
    view.setOnClickListener(new HuntPreviewClickListener3(target, 24));
  }

  @Override
  public void unbind() {
    HuntPreviewToolFragmentNew target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // fields and listeners again. Callers must ensure unbind() runs exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first marks the binding as spent before any other step.
    // The local copy is used for the rest of the method, so field clearing still reaches the
    // fragment.
    this.target = null;
    // Fragment fields are cleared one by one. A new field bound in the constructor needs its own
    // line here, or the fragment keeps that view after unbind().
    target.tv_mode = null;
    target.tv_mode_l = null;
    target.tv_aov = null;
    target.tv_aov_l = null;
    target.iv_record_l = null;
    target.iv_record_l_new = null;
    target.iv_record_l_las = null;
    target.iv_record_l_baby = null;
    target.iv_snap_l = null;
    target.iv_snap_l_new = null;
    target.iv_snap_l_las = null;
    target.iv_snap_l_baby = null;
    target.iv_pronunciation_l = null;
    target.iv_pronunciation_l_new = null;
    target.iv_pronunciation_l_las = null;
    target.iv_pronunciation_l_baby = null;
    target.iv_cloud_l = null;
    target.iv_unlock_l = null;
    target.iv_voice_l = null;
    target.iv_voice_l_new = null;
    target.iv_voice_l_las = null;
    target.iv_voice_l_baby = null;
    target.iv_full_screen = null;
    target.ll_tool_l = null;
    target.ll_tool_l_new = null;
    target.ll_tool_l_las = null;
    target.ll_tool_l_baby = null;
    target.ll_tool = null;
    target.iv_voice = null;
    target.rl_feed = null;
    target.iv_food = null;
    target.iv_ptz_left = null;
    target.iv_ptz_right = null;
    target.iv_feed_call_new = null;
    target.iv_feed_call_las = null;
    target.iv_ptz_l_las = null;
    target.iv_las_l_las = null;
    target.img_bone = null;
    target.img_burger = null;
    target.progress_pet_food = null;
    target.rl_feed_pet2 = null;
    target.mTvCopies = null;
    target.mIvFeed = null;
    target.mIvMinus = null;
    target.mIvAdd = null;
    target.iv_wifi_l_baby = null;
    target.iv_face_l_baby = null;
    target.tv_temp_l_baby = null;
    target.tv_hum_l_baby = null;
    target.tv_bitrate_l_baby = null;
    target.rv_cloud_l_baby = null;
    target.rv_cloud_l_las = null;
    target.ll_mode_l_las = null;
    target.iv_mode_4_l_las = null;
    target.iv_mode_3_l_las = null;
    target.iv_mode_2_l_las = null;
    target.iv_mode_1_l_las = null;
    target.iv_mode_0_l_las = null;
    target.iv_fish_eye_cal = null;
    // Listeners are removed through the binding's final fields, not the fragment's, because the
    // fragment fields were just set to null above. Each view given a listener in the constructor
    // has a matching line here. Setting null also frees the listener objects, which hold the
    // target fragment.
    this.tv_mode.setOnClickListener(null);
    this.tv_mode_l.setOnClickListener(null);
    this.tv_aov.setOnClickListener(null);
    this.tv_aov_l.setOnClickListener(null);
    this.iv_record_l.setOnClickListener(null);
    this.iv_record_l_new.setOnClickListener(null);
    this.iv_record_l_las.setOnClickListener(null);
    this.iv_record_l_baby.setOnClickListener(null);
    this.iv_snap_l.setOnClickListener(null);
    this.iv_snap_l_new.setOnClickListener(null);
    this.iv_snap_l_las.setOnClickListener(null);
    this.iv_snap_l_baby.setOnClickListener(null);
    this.iv_cloud_l.setOnClickListener(null);
    this.iv_unlock_l.setOnClickListener(null);
    this.iv_voice_l.setOnClickListener(null);
    this.iv_voice_l_new.setOnClickListener(null);
    this.iv_voice_l_las.setOnClickListener(null);
    this.iv_voice_l_baby.setOnClickListener(null);
    this.iv_full_screen.setOnClickListener(null);
    this.ll_tool_l.setOnClickListener(null);
    this.iv_voice.setOnClickListener(null);
    this.iv_feed_call_new.setOnClickListener(null);
    this.iv_feed_call_las.setOnClickListener(null);
    this.iv_ptz_l_las.setOnClickListener(null);
    this.iv_las_l_las.setOnClickListener(null);
    this.iv_mode_4_l_las.setOnClickListener(null);
    this.iv_mode_3_l_las.setOnClickListener(null);
    this.iv_mode_2_l_las.setOnClickListener(null);
    this.iv_mode_1_l_las.setOnClickListener(null);
    this.iv_mode_0_l_las.setOnClickListener(null);
    // iv_weather_l and iv_map_l appear only in this second phase, since they were never written to
    // the fragment, so removing their listeners is the only cleanup they need.
    this.iv_weather_l.setOnClickListener(null);
    this.iv_map_l.setOnClickListener(null);
  }

}
