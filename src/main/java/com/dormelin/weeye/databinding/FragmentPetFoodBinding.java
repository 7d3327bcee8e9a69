/*
 * Collects typed references to the views in the fragment_pet_food layout, whose root is a
 * CoordinatorLayout, so a fragment can reach its image buttons, labels, layouts and custom
 * circular progress view without repeated lookups. The inflate overloads inflate that layout and
 * pass the root to bind. bind searches the root's tree for each required id in declaration order
 * and constructs the holder only when all are found. A missing view stops the search at that point
 * and raises a NullPointerException carrying the resource name of the failing id, so a partly
 * filled holder is never returned.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.PetCircularProgressBar;

public final class FragmentPetFoodBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field below is non-null once bind succeeds. The fields are final, so a holder
     * always points at the views of the one tree it was bound to, and binding another tree needs a
     * new instance.
     */
    @NonNull
    public final ImageView imgBone;

    @NonNull
    public final ImageView imgBurger;

    @NonNull
    public final ImageView imgFeed;

    @NonNull
    public final ImageView imgIntercom;

    @NonNull
    public final ImageView imgPetCall;

    @NonNull
    public final ImageView imgPetCallSetting;

    @NonNull
    public final ImageView imgPetDeviceAlbum;

    @NonNull
    public final ImageView imgPetMotionDetection;

    @NonNull
    public final ImageView imgPetTimingFeed;

    @NonNull
    public final ImageView imgPlayback;

    @NonNull
    public final ImageView imgPtzLeft;

    @NonNull
    public final ImageView imgPtzRight;

    @NonNull
    public final ImageView imgRecord;

    @NonNull
    public final ImageView imgResolution;

    @NonNull
    public final ImageView imgScreenshots;

    @NonNull
    public final ImageView imgSheetControl;

    @NonNull
    public final ImageView ivWifiState;

    @NonNull
    public final LinearLayout linPetControl;

    @NonNull
    public final LinearLayout linWifiInfo;

    /**
     * Typed as the custom circular progress view. The element with id progress_pet_food must be
     * that class or a subclass, otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final PetCircularProgressBar progressPetFood;

    /**
     * bind fills this field from the view with id rl_pet_feed, not from an id spelled after the
     * field's name.
     */
    @NonNull
    public final RelativeLayout rlValviVia;

    @NonNull
    public final TextView tvPetBitrate;

    @NonNull
    public final TextView txtPetCall;

    @NonNull
    public final TextView txtPetCallSetting;

    @NonNull
    public final TextView txtPetMotionDetection;

    @NonNull
    public final TextView txtPetTimingFeed;

    @NonNull
    public final TextView txtPetTouchFeed;

    @NonNull
    public final TextView txtRecord;

    @NonNull
    public final TextView txtResolution;

    @NonNull
    public final TextView txtScreenshots;

    /**
     * Only bind calls this private constructor, and only after every argument has been found. The
     * argument order must match the call in bind exactly: many neighbouring parameters share a
     * type, so a swap would still compile but bind the wrong views.
     */
    private FragmentPetFoodBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull ImageView imgBone, @NonNull ImageView imgBurger, @NonNull ImageView imgFeed,
                                   @NonNull ImageView imgIntercom, @NonNull ImageView imgPetCall,
                                   @NonNull ImageView imgPetCallSetting, @NonNull ImageView imgPetDeviceAlbum,
                                   @NonNull ImageView imgPetMotionDetection, @NonNull ImageView imgPetTimingFeed,
                                   @NonNull ImageView imgPlayback, @NonNull ImageView imgPtzLeft,
                                   @NonNull ImageView imgPtzRight, @NonNull ImageView imgRecord,
                                   @NonNull ImageView imgResolution, @NonNull ImageView imgScreenshots,
                                   @NonNull ImageView imgSheetControl, @NonNull ImageView ivWifiState,
                                   @NonNull LinearLayout linPetControl, @NonNull LinearLayout linWifiInfo,
                                   @NonNull PetCircularProgressBar progressPetFood,
                                   @NonNull RelativeLayout rlValviVia, @NonNull TextView tvPetBitrate,
                                   @NonNull TextView txtPetCall, @NonNull TextView txtPetCallSetting,
                                   @NonNull TextView txtPetMotionDetection, @NonNull TextView txtPetTimingFeed,
                                   @NonNull TextView txtPetTouchFeed, @NonNull TextView txtRecord,
                                   @NonNull TextView txtResolution, @NonNull TextView txtScreenshots) {
        this.rootView = rootView;
        this.imgBone = imgBone;
        this.imgBurger = imgBurger;
        this.imgFeed = imgFeed;
        this.imgIntercom = imgIntercom;
        this.imgPetCall = imgPetCall;
        this.imgPetCallSetting = imgPetCallSetting;
        this.imgPetDeviceAlbum = imgPetDeviceAlbum;
        this.imgPetMotionDetection = imgPetMotionDetection;
        this.imgPetTimingFeed = imgPetTimingFeed;
        this.imgPlayback = imgPlayback;
        this.imgPtzLeft = imgPtzLeft;
        this.imgPtzRight = imgPtzRight;
        this.imgRecord = imgRecord;
        this.imgResolution = imgResolution;
        this.imgScreenshots = imgScreenshots;
        this.imgSheetControl = imgSheetControl;
        this.ivWifiState = ivWifiState;
        this.linPetControl = linPetControl;
        this.linWifiInfo = linWifiInfo;
        this.progressPetFood = progressPetFood;
        this.rlValviVia = rlValviVia;
        this.tvPetBitrate = tvPetBitrate;
        this.txtPetCall = txtPetCall;
        this.txtPetCallSetting = txtPetCallSetting;
        this.txtPetMotionDetection = txtPetMotionDetection;
        this.txtPetTimingFeed = txtPetTimingFeed;
        this.txtPetTouchFeed = txtPetTouchFeed;
        this.txtRecord = txtRecord;
        this.txtResolution = txtResolution;
        this.txtScreenshots = txtScreenshots;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPetFoodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from any container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetFoodBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that parent
        // understands. Attaching happens separately below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pet_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPetFoodBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that its last value survives the break and
        // identifies the missing view.
        int id;
        // Each lookup sets id first, then breaks out of this block on null. Success leaves through
        // the return inside the block, so falling past its end always means a view was missing.
        missingId:
        {
            id = R.id.img_bone;
            ImageView imgBone = rootView.findViewById(id);
            if (imgBone == null) {
                break missingId;
            }

            id = R.id.img_burger;
            ImageView imgBurger = rootView.findViewById(id);
            if (imgBurger == null) {
                break missingId;
            }

            id = R.id.img_feed;
            ImageView imgFeed = rootView.findViewById(id);
            if (imgFeed == null) {
                break missingId;
            }

            // Resource ids are case-sensitive: this lookup needs the id spelled img_Intercom, with
            // the capital I.
            id = R.id.img_Intercom;
            ImageView imgIntercom = rootView.findViewById(id);
            if (imgIntercom == null) {
                break missingId;
            }

            id = R.id.img_pet_call;
            ImageView imgPetCall = rootView.findViewById(id);
            if (imgPetCall == null) {
                break missingId;
            }

            id = R.id.img_pet_call_setting;
            ImageView imgPetCallSetting = rootView.findViewById(id);
            if (imgPetCallSetting == null) {
                break missingId;
            }

            id = R.id.img_pet_device_album;
            ImageView imgPetDeviceAlbum = rootView.findViewById(id);
            if (imgPetDeviceAlbum == null) {
                break missingId;
            }

            id = R.id.img_pet_motion_detection;
            ImageView imgPetMotionDetection = rootView.findViewById(id);
            if (imgPetMotionDetection == null) {
                break missingId;
            }

            id = R.id.img_pet_timing_feed;
            ImageView imgPetTimingFeed = rootView.findViewById(id);
            if (imgPetTimingFeed == null) {
                break missingId;
            }

            id = R.id.img_playback;
            ImageView imgPlayback = rootView.findViewById(id);
            if (imgPlayback == null) {
                break missingId;
            }

            id = R.id.img_ptz_left;
            ImageView imgPtzLeft = rootView.findViewById(id);
            if (imgPtzLeft == null) {
                break missingId;
            }

            id = R.id.img_ptz_right;
            ImageView imgPtzRight = rootView.findViewById(id);
            if (imgPtzRight == null) {
                break missingId;
            }

            id = R.id.img_record;
            ImageView imgRecord = rootView.findViewById(id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.img_resolution;
            ImageView imgResolution = rootView.findViewById(id);
            if (imgResolution == null) {
                break missingId;
            }

            id = R.id.img_screenshots;
            ImageView imgScreenshots = rootView.findViewById(id);
            if (imgScreenshots == null) {
                break missingId;
            }

            id = R.id.img_sheet_control;
            ImageView imgSheetControl = rootView.findViewById(id);
            if (imgSheetControl == null) {
                break missingId;
            }

            id = R.id.iv_wifi_state;
            ImageView ivWifiState = rootView.findViewById(id);
            if (ivWifiState == null) {
                break missingId;
            }

            id = R.id.lin_pet_control;
            LinearLayout linPetControl = rootView.findViewById(id);
            if (linPetControl == null) {
                break missingId;
            }

            id = R.id.lin_wifi_info;
            LinearLayout linWifiInfo = rootView.findViewById(id);
            if (linWifiInfo == null) {
                break missingId;
            }

            id = R.id.progress_pet_food;
            // findViewById takes its target type from the variable. A view of another class under
            // this id therefore throws ClassCastException instead of taking the missing-id path.
            PetCircularProgressBar progressPetFood = rootView.findViewById(id);
            if (progressPetFood == null) {
                break missingId;
            }

            id = R.id.rl_pet_feed;
            RelativeLayout rlValviVia = rootView.findViewById(id);
            if (rlValviVia == null) {
                break missingId;
            }

            id = R.id.tv_pet_bitrate;
            TextView tvPetBitrate = rootView.findViewById(id);
            if (tvPetBitrate == null) {
                break missingId;
            }

            id = R.id.txt_pet_call;
            TextView txtPetCall = rootView.findViewById(id);
            if (txtPetCall == null) {
                break missingId;
            }

            id = R.id.txt_pet_call_setting;
            TextView txtPetCallSetting = rootView.findViewById(id);
            if (txtPetCallSetting == null) {
                break missingId;
            }

            id = R.id.txt_pet_motion_detection;
            TextView txtPetMotionDetection = rootView.findViewById(id);
            if (txtPetMotionDetection == null) {
                break missingId;
            }

            id = R.id.txt_pet_timing_feed;
            TextView txtPetTimingFeed = rootView.findViewById(id);
            if (txtPetTimingFeed == null) {
                break missingId;
            }

            id = R.id.txt_pet_touch_feed;
            TextView txtPetTouchFeed = rootView.findViewById(id);
            if (txtPetTouchFeed == null) {
                break missingId;
            }

            id = R.id.txt_record;
            TextView txtRecord = rootView.findViewById(id);
            if (txtRecord == null) {
                break missingId;
            }

            id = R.id.txt_resolution;
            TextView txtResolution = rootView.findViewById(id);
            if (txtResolution == null) {
                break missingId;
            }

            id = R.id.txt_screenshots;
            TextView txtScreenshots = rootView.findViewById(id);
            if (txtScreenshots == null) {
                break missingId;
            }

            // This point is reached only when every lookup returned non-null. The root itself is
            // cast to CoordinatorLayout here, so a root of another type fails at this last step,
            // after all children were found.
            return new FragmentPetFoodBinding((CoordinatorLayout) rootView, imgBone, imgBurger,
                    imgFeed, imgIntercom, imgPetCall, imgPetCallSetting, imgPetDeviceAlbum,
                    imgPetMotionDetection, imgPetTimingFeed, imgPlayback, imgPtzLeft, imgPtzRight,
                    imgRecord, imgResolution, imgScreenshots, imgSheetControl, ivWifiState,
                    linPetControl, linWifiInfo, progressPetFood, rlValviVia, tvPetBitrate, txtPetCall,
                    txtPetCallSetting, txtPetMotionDetection, txtPetTimingFeed, txtPetTouchFeed,
                    txtRecord, txtResolution, txtScreenshots);
        }
        // Example: if img_bone and img_burger exist but img_feed does not, id still holds
        // R.id.img_feed when the break runs. The message then ends with the full resource name of
        // img_feed in package:id/entry form, and views later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
