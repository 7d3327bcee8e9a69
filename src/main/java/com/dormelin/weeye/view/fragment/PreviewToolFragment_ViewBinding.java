/*
 * Connects a preview-tool fragment to the views of its inflated layout and later disconnects them,
 * using ButterKnife's `Unbinder` contract. The constructor looks up every required view by
 * resource id under a given root, casts most of them to their widget types and writes them into
 * the fragment's fields. For 44 of these views it also attaches a click listener that carries the
 * fragment and an integer, and keeps the raw view in a final field of its own. `unbind()` must run
 * at most once after construction: it nulls the fragment's view fields, then detaches every
 * listener through those kept views.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.PetCircularProgressBar;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;

/**
 * Holds the only link from the fragment to the attached click listeners. Without it, `unbind()`
 * could not reach the listeners once the fragment's own fields have been nulled.
 */
public class PreviewToolFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first `unbind()` call, which sets it to null. A null
     * value here is how a second `unbind()` call is detected and rejected.
     */
    private PreviewToolFragment target;

    /**
     * Each field below holds one view that got a click listener in the constructor, and `unbind()`
     * uses it to detach that listener. The fields are final, so they keep pointing at their views
     * after `unbind()`. Only the listeners are removed, and the fragment's matching fields are the
     * ones set to null.
     */
    public final View ivAddLFeed;
    public final View ivCallLFeed;
    public final View ivCloudL;
    public final View ivFeedCallLas;
    public final View ivFeedCallNew;
    public final View ivFeedLFeed;
    public final View ivFullScreen;
    public final View ivLasLLas;
    public final View ivMinusLFeed;
    public final View ivMode0LLas;
    public final View ivMode1LLas;
    public final View ivMode2LLas;
    public final View ivMode3LLas;
    public final View ivMode4LLas;
    public final View ivMode5LLas;
    public final View ivModeLLock;
    public final View ivPtzLLas;
    public final View ivRecordL;
    public final View ivRecordLBaby;
    public final View ivRecordLFeed;
    public final View ivRecordLLas;
    public final View ivRecordLLock;
    public final View ivRecordLNew;
    public final View ivSnapL;
    public final View ivSnapLBaby;
    public final View ivSnapLFeed;
    public final View ivSnapLLas;
    public final View ivSnapLLock;
    public final View ivSnapLNew;
    public final View ivUnlockL;
    public final View ivVoice;
    public final View ivVoiceL;
    public final View ivVoiceLBaby;
    public final View ivVoiceLFeed;
    public final View ivVoiceLLas;
    public final View ivVoiceLLock;
    public final View ivVoiceLNew;
    /**
     * Unlike its neighbours, this clickable view is a plain container. The constructor stores it
     * without any cast, both here and in the fragment.
     */
    public final View llToolL;
    public final View tvAov;
    public final View tvAovL;
    public final View tvMode;
    public final View tvModeL;
    public final View tvModeLBaby;
    public final View tvModeLFeed;

    /**
     * Precondition: `source` must be a view tree that contains every resource id looked up below.
     * `Utils.findRequiredView` throws `IllegalStateException` for a missing id, and
     * `Utils.castView` throws for a view of the wrong class. The steps run in source order, so a
     * failure partway through leaves the earlier fragment fields assigned and their listeners
     * attached. No binder object is returned to the caller in that case.
     */
    public PreviewToolFragment_ViewBinding(final PreviewToolFragment target, View source) {
        this.target = target;
        // All lookups search under this one root. Ids that occur more than once in the tree
        // resolve to whichever view the platform lookup finds first.
        View view = source;
        // The description string only ends up in the exception message when the id is missing. It
        // names the fragment field and the click method, so the failure points at the binding
        // rather than at a bare id.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
        // The cast uses the same view that was just found. As a result, the fragment field and the
        // listener below share a single view instance.
        target.tv_mode = (TextView) Utils.castView(findRequiredView, R.id.tv_mode, "field 'tv_mode'", TextView.class);
        // The uncast view is kept here so `unbind()` can still clear its listener after
        // `target.tv_mode` has been set to null.
        this.tvMode = findRequiredView;
        // Listener objects come in two classes, each given the fragment and an integer. Across
        // this constructor, `PreviewToolClickListener4` is given each integer from 0 to 29 exactly
        // once. `PreviewToolClickListener5` is given each integer from 0 to 13 exactly once. No
        // pair of class and integer repeats, so each pair identifies one clickable view. Here the
        // pair is class 4 with 10.
        findRequiredView.setOnClickListener(new PreviewToolClickListener4(target, 10));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
        target.tv_mode_l = (TextView) Utils.castView(findRequiredView2, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
        this.tvModeL = findRequiredView2;
        // Class 4 with 21 belongs to `tv_mode_l`. The numbers are not handed out in file order:
        // `tv_mode` took 10 and this view takes 21, while `iv_record_l_lock` further down starts
        // the run at 0.
        findRequiredView2.setOnClickListener(new PreviewToolClickListener4(target, 21));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_mode_l_baby, "field 'tv_mode_l_baby' and method 'OnClickView'");
        target.tv_mode_l_baby = (TextView) Utils.castView(findRequiredView3, R.id.tv_mode_l_baby, "field 'tv_mode_l_baby'", TextView.class);
        this.tvModeLBaby = findRequiredView3;
        // Here the second listener class starts, with integer 2. Integers 0 and 1 of that class go
        // to the feed record and call buttons much later in the constructor, so source order and
        // integer order differ.
        findRequiredView3.setOnClickListener(new PreviewToolClickListener5(target, 2));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_aov, "field 'tv_aov' and method 'OnClickView'");
        target.tv_aov = (TextView) Utils.castView(findRequiredView4, R.id.tv_aov, "field 'tv_aov'", TextView.class);
        this.tvAov = findRequiredView4;
        findRequiredView4.setOnClickListener(new PreviewToolClickListener5(target, 8));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_aov_l, "field 'tv_aov_l' and method 'OnClickView'");
        target.tv_aov_l = (TextView) Utils.castView(findRequiredView5, R.id.tv_aov_l, "field 'tv_aov_l'", TextView.class);
        this.tvAovL = findRequiredView5;
        // Class 5 with 9 pairs with `tv_aov` two steps earlier, which took 8. The record buttons
        // that follow take 10 through 13.
        findRequiredView5.setOnClickListener(new PreviewToolClickListener5(target, 9));
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
        target.iv_record_l = (ImageView) Utils.castView(findRequiredView6, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
        this.ivRecordL = findRequiredView6;
        // Class 5 integers 10 to 13 go to the plain, new, las and baby record buttons, in that
        // order. The record button with the lock suffix switches back to class 4 with 0.
        findRequiredView6.setOnClickListener(new PreviewToolClickListener5(target, 10));
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_record_l_new, "field 'iv_record_l_new' and method 'OnClickView'");
        target.iv_record_l_new = (ImageView) Utils.castView(findRequiredView7, R.id.iv_record_l_new, "field 'iv_record_l_new'", ImageView.class);
        this.ivRecordLNew = findRequiredView7;
        findRequiredView7.setOnClickListener(new PreviewToolClickListener5(target, 11));
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_record_l_las, "field 'iv_record_l_las' and method 'OnClickView'");
        target.iv_record_l_las = (ImageView) Utils.castView(findRequiredView8, R.id.iv_record_l_las, "field 'iv_record_l_las'", ImageView.class);
        this.ivRecordLLas = findRequiredView8;
        findRequiredView8.setOnClickListener(new PreviewToolClickListener5(target, 12));
        View findRequiredView9 = Utils.findRequiredView(view, R.id.iv_record_l_baby, "field 'iv_record_l_baby' and method 'OnClickView'");
        target.iv_record_l_baby = (ImageView) Utils.castView(findRequiredView9, R.id.iv_record_l_baby, "field 'iv_record_l_baby'", ImageView.class);
        this.ivRecordLBaby = findRequiredView9;
        findRequiredView9.setOnClickListener(new PreviewToolClickListener5(target, 13));
        View findRequiredView10 = Utils.findRequiredView(view, R.id.iv_record_l_lock, "field 'iv_record_l_lock' and method 'OnClickView'");
        target.iv_record_l_lock = (ImageView) Utils.castView(findRequiredView10, R.id.iv_record_l_lock, "field 'iv_record_l_lock'", ImageView.class);
        this.ivRecordLLock = findRequiredView10;
        // Class 4 with 0 starts an ascending run. It covers the snap, cloud, unlock and voice
        // buttons, then full screen, the tool bar and the other voice button.
        findRequiredView10.setOnClickListener(new PreviewToolClickListener4(target, 0));
        View findRequiredView11 = Utils.findRequiredView(view, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
        target.iv_snap_l = (ImageView) Utils.castView(findRequiredView11, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
        this.ivSnapL = findRequiredView11;
        findRequiredView11.setOnClickListener(new PreviewToolClickListener4(target, 1));
        View findRequiredView12 = Utils.findRequiredView(view, R.id.iv_snap_l_new, "field 'iv_snap_l_new' and method 'OnClickView'");
        target.iv_snap_l_new = (ImageView) Utils.castView(findRequiredView12, R.id.iv_snap_l_new, "field 'iv_snap_l_new'", ImageView.class);
        this.ivSnapLNew = findRequiredView12;
        findRequiredView12.setOnClickListener(new PreviewToolClickListener4(target, 2));
        View findRequiredView13 = Utils.findRequiredView(view, R.id.iv_snap_l_las, "field 'iv_snap_l_las' and method 'OnClickView'");
        target.iv_snap_l_las = (ImageView) Utils.castView(findRequiredView13, R.id.iv_snap_l_las, "field 'iv_snap_l_las'", ImageView.class);
        this.ivSnapLLas = findRequiredView13;
        findRequiredView13.setOnClickListener(new PreviewToolClickListener4(target, 3));
        View findRequiredView14 = Utils.findRequiredView(view, R.id.iv_snap_l_baby, "field 'iv_snap_l_baby' and method 'OnClickView'");
        target.iv_snap_l_baby = (ImageView) Utils.castView(findRequiredView14, R.id.iv_snap_l_baby, "field 'iv_snap_l_baby'", ImageView.class);
        this.ivSnapLBaby = findRequiredView14;
        findRequiredView14.setOnClickListener(new PreviewToolClickListener4(target, 4));
        View findRequiredView15 = Utils.findRequiredView(view, R.id.iv_snap_l_lock, "field 'iv_snap_l_lock' and method 'OnClickView'");
        target.iv_snap_l_lock = (ImageView) Utils.castView(findRequiredView15, R.id.iv_snap_l_lock, "field 'iv_snap_l_lock'", ImageView.class);
        this.ivSnapLLock = findRequiredView15;
        findRequiredView15.setOnClickListener(new PreviewToolClickListener4(target, 5));
        // Display-only views: no click method is named in the description, no listener is attached
        // and nothing is stored in this binder. `unbind()` only has to null the fragment field.
        target.iv_pronunciation_l = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'"), R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
        target.iv_pronunciation_l_new = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'"), R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'", ImageView.class);
        target.iv_pronunciation_l_las = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pronunciation_l_las, "field 'iv_pronunciation_l_las'"), R.id.iv_pronunciation_l_las, "field 'iv_pronunciation_l_las'", ImageView.class);
        target.iv_pronunciation_l_baby = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pronunciation_l_baby, "field 'iv_pronunciation_l_baby'"), R.id.iv_pronunciation_l_baby, "field 'iv_pronunciation_l_baby'", ImageView.class);
        target.iv_pronunciation_l_lock = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pronunciation_l_lock, "field 'iv_pronunciation_l_lock'"), R.id.iv_pronunciation_l_lock, "field 'iv_pronunciation_l_lock'", ImageView.class);
        View findRequiredView16 = Utils.findRequiredView(view, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
        target.iv_cloud_l = (ImageView) Utils.castView(findRequiredView16, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
        this.ivCloudL = findRequiredView16;
        // Class 4 with 6 comes right after the five snap buttons, which took 1 through 5.
        findRequiredView16.setOnClickListener(new PreviewToolClickListener4(target, 6));
        View findRequiredView17 = Utils.findRequiredView(view, R.id.iv_unlock_l, "field 'iv_unlock_l' and method 'OnClickView'");
        target.iv_unlock_l = (ImageView) Utils.castView(findRequiredView17, R.id.iv_unlock_l, "field 'iv_unlock_l'", ImageView.class);
        this.ivUnlockL = findRequiredView17;
        findRequiredView17.setOnClickListener(new PreviewToolClickListener4(target, 7));
        View findRequiredView18 = Utils.findRequiredView(view, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
        target.iv_voice_l = (ImageView) Utils.castView(findRequiredView18, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
        this.ivVoiceL = findRequiredView18;
        findRequiredView18.setOnClickListener(new PreviewToolClickListener4(target, 8));
        View findRequiredView19 = Utils.findRequiredView(view, R.id.iv_voice_l_new, "field 'iv_voice_l_new' and method 'OnClickView'");
        target.iv_voice_l_new = (ImageView) Utils.castView(findRequiredView19, R.id.iv_voice_l_new, "field 'iv_voice_l_new'", ImageView.class);
        this.ivVoiceLNew = findRequiredView19;
        findRequiredView19.setOnClickListener(new PreviewToolClickListener4(target, 9));
        View findRequiredView20 = Utils.findRequiredView(view, R.id.iv_voice_l_las, "field 'iv_voice_l_las' and method 'OnClickView'");
        target.iv_voice_l_las = (ImageView) Utils.castView(findRequiredView20, R.id.iv_voice_l_las, "field 'iv_voice_l_las'", ImageView.class);
        this.ivVoiceLLas = findRequiredView20;
        // Class 4 skips 10 here, because that integer was already given to `tv_mode` at the top.
        // The voice buttons therefore run 8, 9, 11, 12, 13 rather than 8 to 12.
        findRequiredView20.setOnClickListener(new PreviewToolClickListener4(target, 11));
        View findRequiredView21 = Utils.findRequiredView(view, R.id.iv_voice_l_baby, "field 'iv_voice_l_baby' and method 'OnClickView'");
        target.iv_voice_l_baby = (ImageView) Utils.castView(findRequiredView21, R.id.iv_voice_l_baby, "field 'iv_voice_l_baby'", ImageView.class);
        this.ivVoiceLBaby = findRequiredView21;
        findRequiredView21.setOnClickListener(new PreviewToolClickListener4(target, 12));
        View findRequiredView22 = Utils.findRequiredView(view, R.id.iv_voice_l_lock, "field 'iv_voice_l_lock' and method 'OnClickView'");
        target.iv_voice_l_lock = (ImageView) Utils.castView(findRequiredView22, R.id.iv_voice_l_lock, "field 'iv_voice_l_lock'", ImageView.class);
        this.ivVoiceLLock = findRequiredView22;
        findRequiredView22.setOnClickListener(new PreviewToolClickListener4(target, 13));
        View findRequiredView23 = Utils.findRequiredView(view, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
        target.iv_full_screen = (ImageView) Utils.castView(findRequiredView23, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
        this.ivFullScreen = findRequiredView23;
        // Class 4 with 14 goes to the full-screen button, which follows the voice button with the
        // lock suffix at 13.
        findRequiredView23.setOnClickListener(new PreviewToolClickListener4(target, 14));
        View findRequiredView24 = Utils.findRequiredView(view, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
        // Stored with no `castView` call. The fragment field must therefore be declared with a
        // type that accepts a plain `View`, and no widget-class check happens for this id.
        target.ll_tool_l = findRequiredView24;
        this.llToolL = findRequiredView24;
        // Class 4 with 15 is attached to the tool container itself, so a tap on the container area
        // reaches a listener just as a tap on a button does.
        findRequiredView24.setOnClickListener(new PreviewToolClickListener4(target, 15));
        // These containers and `ll_tool` are only looked up, not cast and not given listeners.
        // They are assigned to the fragment as plain views.
        target.ll_tool_l_new = Utils.findRequiredView(view, R.id.ll_tool_l_new, "field 'll_tool_l_new'");
        target.ll_tool_l_las = Utils.findRequiredView(view, R.id.ll_tool_l_las, "field 'll_tool_l_las'");
        target.ll_tool_l_baby = Utils.findRequiredView(view, R.id.ll_tool_l_baby, "field 'll_tool_l_baby'");
        target.ll_tool = Utils.findRequiredView(view, R.id.ll_tool, "field 'll_tool'");
        View findRequiredView25 = Utils.findRequiredView(view, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
        target.iv_voice = (ImageView) Utils.castView(findRequiredView25, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        this.ivVoice = findRequiredView25;
        // Class 4 with 16 goes to `iv_voice`. It is the only voice button whose id has no suffix,
        // and it is bound after the suffixed ones.
        findRequiredView25.setOnClickListener(new PreviewToolClickListener4(target, 16));
        // From here on, the feeding widgets are cast to their concrete classes. A layout that
        // declares any of these ids with a different view class makes `castView` throw at this
        // point.
        target.rl_feed = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_feed, "field 'rl_feed'"), R.id.rl_feed, "field 'rl_feed'", RelativeLayout.class);
        target.iv_food = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_food, "field 'iv_food'"), R.id.iv_food, "field 'iv_food'", ImageView.class);
        target.iv_ptz_left = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_ptz_left, "field 'iv_ptz_left'"), R.id.iv_ptz_left, "field 'iv_ptz_left'", ImageView.class);
        target.iv_ptz_right = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_ptz_right, "field 'iv_ptz_right'"), R.id.iv_ptz_right, "field 'iv_ptz_right'", ImageView.class);
        View findRequiredView26 = Utils.findRequiredView(view, R.id.iv_feed_call_new, "field 'iv_feed_call_new' and method 'OnClickView'");
        target.iv_feed_call_new = (ImageView) Utils.castView(findRequiredView26, R.id.iv_feed_call_new, "field 'iv_feed_call_new'", ImageView.class);
        this.ivFeedCallNew = findRequiredView26;
        // The two feed-call buttons take class 4 integers 17 and 18. The las-suffixed PTZ button
        // and the las button that follow take 19 and 20.
        findRequiredView26.setOnClickListener(new PreviewToolClickListener4(target, 17));
        View findRequiredView27 = Utils.findRequiredView(view, R.id.iv_feed_call_las, "field 'iv_feed_call_las' and method 'OnClickView'");
        target.iv_feed_call_las = (ImageView) Utils.castView(findRequiredView27, R.id.iv_feed_call_las, "field 'iv_feed_call_las'", ImageView.class);
        this.ivFeedCallLas = findRequiredView27;
        findRequiredView27.setOnClickListener(new PreviewToolClickListener4(target, 18));
        View findRequiredView28 = Utils.findRequiredView(view, R.id.iv_ptz_l_las, "field 'iv_ptz_l_las' and method 'OnClickView'");
        target.iv_ptz_l_las = (ImageView) Utils.castView(findRequiredView28, R.id.iv_ptz_l_las, "field 'iv_ptz_l_las'", ImageView.class);
        this.ivPtzLLas = findRequiredView28;
        findRequiredView28.setOnClickListener(new PreviewToolClickListener4(target, 19));
        View findRequiredView29 = Utils.findRequiredView(view, R.id.iv_las_l_las, "field 'iv_las_l_las' and method 'OnClickView'");
        target.iv_las_l_las = (ImageView) Utils.castView(findRequiredView29, R.id.iv_las_l_las, "field 'iv_las_l_las'", ImageView.class);
        this.ivLasLLas = findRequiredView29;
        findRequiredView29.setOnClickListener(new PreviewToolClickListener4(target, 20));
        target.img_bone = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.img_bone, "field 'img_bone'"), R.id.img_bone, "field 'img_bone'", ImageView.class);
        target.img_burger = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.img_burger, "field 'img_burger'"), R.id.img_burger, "field 'img_burger'", ImageView.class);
        // The resource id (`progress_pet_food_fullscreen`) and the fragment field name
        // (`progress_pet_food`) differ. The description string uses the field name, so an error
        // message names the field rather than the id.
        target.progress_pet_food = (PetCircularProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.progress_pet_food_fullscreen, "field 'progress_pet_food'"), R.id.progress_pet_food_fullscreen, "field 'progress_pet_food'", PetCircularProgressBar.class);
        target.rl_feed_pet2 = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_feed_pet2, "field 'rl_feed_pet2'"), R.id.rl_feed_pet2, "field 'rl_feed_pet2'", RelativeLayout.class);
        // The fields `mTvCopies`, `mIvFeed`, `mIvMinus` and `mIvAdd` are bound from ids without
        // the `m` prefix. Despite the feed, minus and add names, none of these four receives a
        // click listener here.
        target.mTvCopies = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_copies, "field 'mTvCopies'"), R.id.tv_copies, "field 'mTvCopies'", TextView.class);
        target.mIvFeed = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_feed, "field 'mIvFeed'"), R.id.iv_feed, "field 'mIvFeed'", ImageView.class);
        target.mIvMinus = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_minus, "field 'mIvMinus'"), R.id.iv_minus, "field 'mIvMinus'", ImageView.class);
        target.mIvAdd = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.iv_wifi_l_baby = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_wifi_l_baby, "field 'iv_wifi_l_baby'"), R.id.iv_wifi_l_baby, "field 'iv_wifi_l_baby'", ImageView.class);
        target.iv_face_l_baby = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_face_l_baby, "field 'iv_face_l_baby'"), R.id.iv_face_l_baby, "field 'iv_face_l_baby'", ImageView.class);
        target.tv_temp_l_baby = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_temp_l_baby, "field 'tv_temp_l_baby'"), R.id.tv_temp_l_baby, "field 'tv_temp_l_baby'", TextView.class);
        target.tv_hum_l_baby = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_hum_l_baby, "field 'tv_hum_l_baby'"), R.id.tv_hum_l_baby, "field 'tv_hum_l_baby'", TextView.class);
        target.tv_bitrate_l_baby = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_bitrate_l_baby, "field 'tv_bitrate_l_baby'"), R.id.tv_bitrate_l_baby, "field 'tv_bitrate_l_baby'", TextView.class);
        // Both `PTZRoundView` fields are cast to the custom class from the base view package. A
        // mismatch surfaces as a cast error from `Utils`, not as a `ClassCastException` at the
        // assignment.
        target.rv_cloud_l_baby = (PTZRoundView) Utils.castView(Utils.findRequiredView(view, R.id.rv_cloud_l_baby, "field 'rv_cloud_l_baby'"), R.id.rv_cloud_l_baby, "field 'rv_cloud_l_baby'", PTZRoundView.class);
        target.rv_cloud_l_las = (PTZRoundView) Utils.castView(Utils.findRequiredView(view, R.id.rv_cloud_l_las, "field 'rv_cloud_l_las'"), R.id.rv_cloud_l_las, "field 'rv_cloud_l_las'", PTZRoundView.class);
        target.ll_mode_l_las = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_mode_l_las, "field 'll_mode_l_las'"), R.id.ll_mode_l_las, "field 'll_mode_l_las'", LinearLayout.class);
        // The mode buttons are bound in the order 4, 5, 3, 2, 1, 0, while their class 4 integers
        // climb from 22 to 27. For example, `iv_mode_4_l_las` gets 22 and `iv_mode_0_l_las` gets
        // 27, so the integer does not equal the digit in the id.
        View findRequiredView30 = Utils.findRequiredView(view, R.id.iv_mode_4_l_las, "field 'iv_mode_4_l_las' and method 'OnClickView'");
        target.iv_mode_4_l_las = (ImageView) Utils.castView(findRequiredView30, R.id.iv_mode_4_l_las, "field 'iv_mode_4_l_las'", ImageView.class);
        this.ivMode4LLas = findRequiredView30;
        findRequiredView30.setOnClickListener(new PreviewToolClickListener4(target, 22));
        View findRequiredView31 = Utils.findRequiredView(view, R.id.iv_mode_5_l_las, "field 'iv_mode_5_l_las' and method 'OnClickView'");
        target.iv_mode_5_l_las = (ImageView) Utils.castView(findRequiredView31, R.id.iv_mode_5_l_las, "field 'iv_mode_5_l_las'", ImageView.class);
        this.ivMode5LLas = findRequiredView31;
        findRequiredView31.setOnClickListener(new PreviewToolClickListener4(target, 23));
        View findRequiredView32 = Utils.findRequiredView(view, R.id.iv_mode_3_l_las, "field 'iv_mode_3_l_las' and method 'OnClickView'");
        target.iv_mode_3_l_las = (ImageView) Utils.castView(findRequiredView32, R.id.iv_mode_3_l_las, "field 'iv_mode_3_l_las'", ImageView.class);
        this.ivMode3LLas = findRequiredView32;
        findRequiredView32.setOnClickListener(new PreviewToolClickListener4(target, 24));
        View findRequiredView33 = Utils.findRequiredView(view, R.id.iv_mode_2_l_las, "field 'iv_mode_2_l_las' and method 'OnClickView'");
        target.iv_mode_2_l_las = (ImageView) Utils.castView(findRequiredView33, R.id.iv_mode_2_l_las, "field 'iv_mode_2_l_las'", ImageView.class);
        this.ivMode2LLas = findRequiredView33;
        findRequiredView33.setOnClickListener(new PreviewToolClickListener4(target, 25));
        View findRequiredView34 = Utils.findRequiredView(view, R.id.iv_mode_1_l_las, "field 'iv_mode_1_l_las' and method 'OnClickView'");
        target.iv_mode_1_l_las = (ImageView) Utils.castView(findRequiredView34, R.id.iv_mode_1_l_las, "field 'iv_mode_1_l_las'", ImageView.class);
        this.ivMode1LLas = findRequiredView34;
        findRequiredView34.setOnClickListener(new PreviewToolClickListener4(target, 26));
        View findRequiredView35 = Utils.findRequiredView(view, R.id.iv_mode_0_l_las, "field 'iv_mode_0_l_las' and method 'OnClickView'");
        target.iv_mode_0_l_las = (ImageView) Utils.castView(findRequiredView35, R.id.iv_mode_0_l_las, "field 'iv_mode_0_l_las'", ImageView.class);
        this.ivMode0LLas = findRequiredView35;
        findRequiredView35.setOnClickListener(new PreviewToolClickListener4(target, 27));
        // The remaining display-only views in this stretch are assigned straight to the fragment.
        // The first of them is `iv_fish_eye_cal`; `ll_tool_l_feed` is stored uncast like the other
        // tool containers.
        target.iv_fish_eye_cal = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_fish_eye_cal, "field 'iv_fish_eye_cal'"), R.id.iv_fish_eye_cal, "field 'iv_fish_eye_cal'", ImageView.class);
        target.ll_tool_l_feed = Utils.findRequiredView(view, R.id.ll_tool_l_feed, "field 'll_tool_l_feed'");
        target.tv_bitrate_l_feed = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_bitrate_l_feed, "field 'tv_bitrate_l_feed'"), R.id.tv_bitrate_l_feed, "field 'tv_bitrate_l_feed'", TextView.class);
        View findRequiredView36 = Utils.findRequiredView(view, R.id.iv_voice_l_feed, "field 'iv_voice_l_feed' and method 'OnClickView'");
        target.iv_voice_l_feed = (ImageView) Utils.castView(findRequiredView36, R.id.iv_voice_l_feed, "field 'iv_voice_l_feed'", ImageView.class);
        this.ivVoiceLFeed = findRequiredView36;
        // Class 4 integers 28 and 29 close out that class with the feed voice and snap buttons.
        // The feed record button below therefore switches to class 5 with 0.
        findRequiredView36.setOnClickListener(new PreviewToolClickListener4(target, 28));
        View findRequiredView37 = Utils.findRequiredView(view, R.id.iv_snap_l_feed, "field 'iv_snap_l_feed' and method 'OnClickView'");
        target.iv_snap_l_feed = (ImageView) Utils.castView(findRequiredView37, R.id.iv_snap_l_feed, "field 'iv_snap_l_feed'", ImageView.class);
        this.ivSnapLFeed = findRequiredView37;
        findRequiredView37.setOnClickListener(new PreviewToolClickListener4(target, 29));
        View findRequiredView38 = Utils.findRequiredView(view, R.id.iv_record_l_feed, "field 'iv_record_l_feed' and method 'OnClickView'");
        target.iv_record_l_feed = (ImageView) Utils.castView(findRequiredView38, R.id.iv_record_l_feed, "field 'iv_record_l_feed'", ImageView.class);
        this.ivRecordLFeed = findRequiredView38;
        // Class 5 with 0 begins the feed group's listeners: record 0, call 1, mode 3, feed 4,
        // minus 5 and add 6. Integer 2 was already given to `tv_mode_l_baby` near the top, which
        // is why mode gets 3.
        findRequiredView38.setOnClickListener(new PreviewToolClickListener5(target, 0));
        target.iv_pronunciation_l_feed = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pronunciation_l_feed, "field 'iv_pronunciation_l_feed'"), R.id.iv_pronunciation_l_feed, "field 'iv_pronunciation_l_feed'", ImageView.class);
        View findRequiredView39 = Utils.findRequiredView(view, R.id.iv_call_l_feed, "field 'iv_call_l_feed' and method 'OnClickView'");
        target.iv_call_l_feed = (ImageView) Utils.castView(findRequiredView39, R.id.iv_call_l_feed, "field 'iv_call_l_feed'", ImageView.class);
        this.ivCallLFeed = findRequiredView39;
        findRequiredView39.setOnClickListener(new PreviewToolClickListener5(target, 1));
        View findRequiredView40 = Utils.findRequiredView(view, R.id.tv_mode_l_feed, "field 'tv_mode_l_feed' and method 'OnClickView'");
        target.tv_mode_l_feed = (TextView) Utils.castView(findRequiredView40, R.id.tv_mode_l_feed, "field 'tv_mode_l_feed'", TextView.class);
        this.tvModeLFeed = findRequiredView40;
        findRequiredView40.setOnClickListener(new PreviewToolClickListener5(target, 3));
        // The feed copies text is display-only, even though the nearby feed, minus and add buttons
        // in the same group take listeners.
        target.tv_copies_l_feed = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_copies_l_feed, "field 'tv_copies_l_feed'"), R.id.tv_copies_l_feed, "field 'tv_copies_l_feed'", TextView.class);
        View findRequiredView41 = Utils.findRequiredView(view, R.id.iv_feed_l_feed, "field 'iv_feed_l_feed' and method 'OnClickView'");
        target.iv_feed_l_feed = (ImageView) Utils.castView(findRequiredView41, R.id.iv_feed_l_feed, "field 'iv_feed_l_feed'", ImageView.class);
        this.ivFeedLFeed = findRequiredView41;
        findRequiredView41.setOnClickListener(new PreviewToolClickListener5(target, 4));
        View findRequiredView42 = Utils.findRequiredView(view, R.id.iv_minus_l_feed, "field 'iv_minus_l_feed' and method 'OnClickView'");
        target.iv_minus_l_feed = (ImageView) Utils.castView(findRequiredView42, R.id.iv_minus_l_feed, "field 'iv_minus_l_feed'", ImageView.class);
        this.ivMinusLFeed = findRequiredView42;
        findRequiredView42.setOnClickListener(new PreviewToolClickListener5(target, 5));
        View findRequiredView43 = Utils.findRequiredView(view, R.id.iv_add_l_feed, "field 'iv_add_l_feed' and method 'OnClickView'");
        target.iv_add_l_feed = (ImageView) Utils.castView(findRequiredView43, R.id.iv_add_l_feed, "field 'iv_add_l_feed'", ImageView.class);
        this.ivAddLFeed = findRequiredView43;
        findRequiredView43.setOnClickListener(new PreviewToolClickListener5(target, 6));
        // Stored without a cast, like the tool containers. The two arrow images after it are cast
        // to `ImageView` and get no listener.
        target.layout_pet_feed_ptz = Utils.findRequiredView(view, R.id.layout_pet_feed_ptz, "field 'layout_pet_feed_ptz'");
        target.iv_pet_feed_ptz_up = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pet_feed_ptz_up, "field 'iv_pet_feed_ptz_up'"), R.id.iv_pet_feed_ptz_up, "field 'iv_pet_feed_ptz_up'", ImageView.class);
        target.iv_pet_feed_ptz_down = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pet_feed_ptz_down, "field 'iv_pet_feed_ptz_down'"), R.id.iv_pet_feed_ptz_down, "field 'iv_pet_feed_ptz_down'", ImageView.class);
        // The lock toolbar must be a `ConstraintLayout`, and the switch must be the custom
        // `LockSwitchProgressBar`. Either mismatch stops binding here, after all earlier fields
        // have already been assigned.
        target.ll_tool_lock = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_tool_lock, "field 'll_tool_lock'"), R.id.ll_tool_lock, "field 'll_tool_lock'", ConstraintLayout.class);
        target.btn_lock_switch = (LockSwitchProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.btn_lock_switch, "field 'btn_lock_switch'"), R.id.btn_lock_switch, "field 'btn_lock_switch'", LockSwitchProgressBar.class);
        View findRequiredView44 = Utils.findRequiredView(view, R.id.iv_mode_l_lock, "field 'iv_mode_l_lock' and method 'OnClickView'");
        target.iv_mode_l_lock = (ImageView) Utils.castView(findRequiredView44, R.id.iv_mode_l_lock, "field 'iv_mode_l_lock'", ImageView.class);
        this.ivModeLLock = findRequiredView44;
        // Class 5 with 7 fills the last gap in that class's 0 to 13 range, between the feed add
        // button at 6 and `tv_aov` at 8.
        findRequiredView44.setOnClickListener(new PreviewToolClickListener5(target, 7));
    }

    /**
     * Undoes the constructor's work on the fragment: nulls every fragment field the constructor
     * assigned and removes the 44 click listeners. It must be called at most once; a second call
     * throws.
     */
    @Override
    public void unbind() {
        // A local copy is taken so the shared field can be cleared before the fragment's views are
        // touched.
        PreviewToolFragment target = this.target;
        // A null `target` means `unbind()` already ran, so the second call fails at once. It does
        // not try to null fields on a fragment it no longer references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the link first means that if a later step throws, the binder is still marked as
        // unbound and cannot be unbound twice.
        this.target = null;
        // Every fragment field assigned in the constructor is set to null here, including the
        // display-only ones that never got listeners. Code in the fragment that runs after
        // `unbind()` must therefore check these fields for null before use.
        target.tv_mode = null;
        target.tv_mode_l = null;
        target.tv_mode_l_baby = null;
        target.tv_aov = null;
        target.tv_aov_l = null;
        target.iv_record_l = null;
        target.iv_record_l_new = null;
        target.iv_record_l_las = null;
        target.iv_record_l_baby = null;
        target.iv_record_l_lock = null;
        target.iv_snap_l = null;
        target.iv_snap_l_new = null;
        target.iv_snap_l_las = null;
        target.iv_snap_l_baby = null;
        target.iv_snap_l_lock = null;
        target.iv_pronunciation_l = null;
        target.iv_pronunciation_l_new = null;
        target.iv_pronunciation_l_las = null;
        target.iv_pronunciation_l_baby = null;
        target.iv_pronunciation_l_lock = null;
        target.iv_cloud_l = null;
        target.iv_unlock_l = null;
        target.iv_voice_l = null;
        target.iv_voice_l_new = null;
        target.iv_voice_l_las = null;
        target.iv_voice_l_baby = null;
        target.iv_voice_l_lock = null;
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
        target.iv_mode_5_l_las = null;
        target.iv_mode_3_l_las = null;
        target.iv_mode_2_l_las = null;
        target.iv_mode_1_l_las = null;
        target.iv_mode_0_l_las = null;
        target.iv_fish_eye_cal = null;
        target.ll_tool_l_feed = null;
        target.tv_bitrate_l_feed = null;
        target.iv_voice_l_feed = null;
        target.iv_snap_l_feed = null;
        target.iv_record_l_feed = null;
        target.iv_pronunciation_l_feed = null;
        target.iv_call_l_feed = null;
        target.tv_mode_l_feed = null;
        target.tv_copies_l_feed = null;
        target.iv_feed_l_feed = null;
        target.iv_minus_l_feed = null;
        target.iv_add_l_feed = null;
        target.layout_pet_feed_ptz = null;
        target.iv_pet_feed_ptz_up = null;
        target.iv_pet_feed_ptz_down = null;
        target.ll_tool_lock = null;
        target.btn_lock_switch = null;
        target.iv_mode_l_lock = null;
        // Listeners are removed through the binder's own final view references, because the
        // fragment's fields were nulled just above. Each of the 44 stored views appears once. The
        // order differs from the constructor's, and nothing depends on it, since each call only
        // touches its own view.
        this.ivSnapLLock.setOnClickListener(null);
        this.tvModeLFeed.setOnClickListener(null);
        this.ivModeLLock.setOnClickListener(null);
        this.tvAovL.setOnClickListener(null);
        this.ivRecordLNew.setOnClickListener(null);
        this.ivRecordLFeed.setOnClickListener(null);
        this.ivRecordL.setOnClickListener(null);
        this.ivVoiceLBaby.setOnClickListener(null);
        this.ivVoiceLLock.setOnClickListener(null);
        this.ivVoiceL.setOnClickListener(null);
        this.ivRecordLLock.setOnClickListener(null);
        this.ivMode3LLas.setOnClickListener(null);
        this.ivVoiceLLas.setOnClickListener(null);
        this.ivMinusLFeed.setOnClickListener(null);
        this.ivRecordLLas.setOnClickListener(null);
        this.ivSnapLFeed.setOnClickListener(null);
        this.tvModeLBaby.setOnClickListener(null);
        this.llToolL.setOnClickListener(null);
        this.ivLasLLas.setOnClickListener(null);
        this.ivVoiceLNew.setOnClickListener(null);
        this.ivRecordLBaby.setOnClickListener(null);
        this.ivSnapLNew.setOnClickListener(null);
        this.ivMode5LLas.setOnClickListener(null);
        this.tvAov.setOnClickListener(null);
        this.tvModeL.setOnClickListener(null);
        this.tvMode.setOnClickListener(null);
        this.ivSnapLLas.setOnClickListener(null);
        this.ivPtzLLas.setOnClickListener(null);
        this.ivMode4LLas.setOnClickListener(null);
        this.ivFeedCallNew.setOnClickListener(null);
        this.ivMode2LLas.setOnClickListener(null);
        this.ivCallLFeed.setOnClickListener(null);
        this.ivAddLFeed.setOnClickListener(null);
        this.ivMode1LLas.setOnClickListener(null);
        this.ivMode0LLas.setOnClickListener(null);
        this.ivUnlockL.setOnClickListener(null);
        this.ivVoiceLFeed.setOnClickListener(null);
        this.ivSnapL.setOnClickListener(null);
        this.ivCloudL.setOnClickListener(null);
        this.ivFullScreen.setOnClickListener(null);
        this.ivVoice.setOnClickListener(null);
        this.ivFeedLFeed.setOnClickListener(null);
        this.ivFeedCallLas.setOnClickListener(null);
        // After this line no view bound here has a click listener from this binder. The final
        // fields still reference the views for as long as this binder object is kept.
        this.ivSnapLBaby.setOnClickListener(null);
    }

}
