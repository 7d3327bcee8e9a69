/*
 * Gives the intelligent detection fragment typed access to its twenty-one views plus the root, all
 * resolved in one pass. Both inflate overloads inflate fragment_intelligent_detection and delegate
 * to bind. bind can also be called directly on a view that was inflated elsewhere. bind checks the
 * ids one at a time, in the same order as the fields, so the first missing id is the one the
 * thrown exception reports. This class sets no listeners, adapters or values on any view; it only
 * finds and holds them.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * View binding for the intelligent detection fragment (fragment_intelligent_detection): the master
 * switch, the detection frame, long distance and deployment time rows with their switches, the two
 * sensitivity bars with their level labels, and the AI type list. Each public field holds one view
 * from the inflated layout, all looked up once in bind, so none is ever null once an instance
 * exists.
 */
public final class FragmentIntelligentDetectionBinding implements ViewBinding {
    /**
     * Same object that bind received, narrowed to LinearLayout; it is exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each RelativeLayout field is the row found by the id of the same name in snake case, for
     * example layout_deployment_time. Click handling for these rows has to be set by the code
     * using the binding.
     */
    @NonNull
    public final RelativeLayout layoutDeploymentTime;

    @NonNull
    public final RelativeLayout layoutDetectionFrame;

    @NonNull
    public final LinearLayout layoutIntelligentItem;

    /**
     * Found by layout_level_number_long_distance_sensitivity, separately from the seek bars. Any
     * link between a bar's progress and these level-number layouts must be made by the binding's
     * user, because nothing here connects them.
     */
    @NonNull
    public final LinearLayout layoutLevelNumberLongDistanceSensitivity;

    @NonNull
    public final LinearLayout layoutLevelNumberSensitivity;

    @NonNull
    public final RelativeLayout layoutLongDistance;

    /**
     * layoutLongDistance2 and switchLongDistance2 come from their own ids with a 2 suffix. They
     * are distinct views from layoutLongDistance and switchLongDistance, and each pair needs its
     * own handling.
     */
    @NonNull
    public final RelativeLayout layoutLongDistance2;

    @NonNull
    public final LinearLayout layoutLongDistanceSensitivity;

    @NonNull
    public final RelativeLayout layoutRoi;

    /**
     * RecyclerView found by rv_ai. This class sets neither an adapter nor a layout manager, and a
     * RecyclerView shows no items until both are attached.
     */
    @NonNull
    public final RecyclerView rvAi;

    /**
     * Both seek bars take their range and starting progress from the layout XML, since nothing in
     * this class sets them.
     */
    @NonNull
    public final SeekBar seekBarLongDistanceSensitivity;

    @NonNull
    public final SeekBar seekBarPirSensitivity;

    /**
     * The four SwitchButton fields are the base library's own view type, found by their snake-case
     * ids. Their checked state and listeners are left entirely to the caller.
     */
    @NonNull
    public final SwitchButton switchDetectionFrame;

    @NonNull
    public final SwitchButton switchIntelligentDetection;

    @NonNull
    public final SwitchButton switchLongDistance;

    @NonNull
    public final SwitchButton switchLongDistance2;

    /**
     * Text views are held as plain references; any text they show before a caller sets it comes
     * from the layout.
     */
    @NonNull
    public final TextView tvDeploymentDes;

    @NonNull
    public final TextView tvDeploymentTime;

    @NonNull
    public final TextView tvIntelligentDes;

    @NonNull
    public final TextView tvLongDistance;

    @NonNull
    public final TextView tvLongDistanceDes;

    /**
     * Private so that instances come only from bind, which has already checked every view is
     * present.
     */
    private FragmentIntelligentDetectionBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutDeploymentTime,
            @NonNull RelativeLayout layoutDetectionFrame,
            @NonNull LinearLayout layoutIntelligentItem,
            @NonNull LinearLayout layoutLevelNumberLongDistanceSensitivity,
            @NonNull LinearLayout layoutLevelNumberSensitivity,
            @NonNull RelativeLayout layoutLongDistance,
            @NonNull RelativeLayout layoutLongDistance2,
            @NonNull LinearLayout layoutLongDistanceSensitivity,
            @NonNull RelativeLayout layoutRoi,
            @NonNull RecyclerView rvAi,
            @NonNull SeekBar seekBarLongDistanceSensitivity,
            @NonNull SeekBar seekBarPirSensitivity,
            @NonNull SwitchButton switchDetectionFrame,
            @NonNull SwitchButton switchIntelligentDetection,
            @NonNull SwitchButton switchLongDistance,
            @NonNull SwitchButton switchLongDistance2,
            @NonNull TextView tvDeploymentDes,
            @NonNull TextView tvDeploymentTime,
            @NonNull TextView tvIntelligentDes,
            @NonNull TextView tvLongDistance,
            @NonNull TextView tvLongDistanceDes) {
        this.rootView = rootView;
        this.layoutDeploymentTime = layoutDeploymentTime;
        this.layoutDetectionFrame = layoutDetectionFrame;
        this.layoutIntelligentItem = layoutIntelligentItem;
        this.layoutLevelNumberLongDistanceSensitivity = layoutLevelNumberLongDistanceSensitivity;
        this.layoutLevelNumberSensitivity = layoutLevelNumberSensitivity;
        this.layoutLongDistance = layoutLongDistance;
        this.layoutLongDistance2 = layoutLongDistance2;
        this.layoutLongDistanceSensitivity = layoutLongDistanceSensitivity;
        this.layoutRoi = layoutRoi;
        this.rvAi = rvAi;
        this.seekBarLongDistanceSensitivity = seekBarLongDistanceSensitivity;
        this.seekBarPirSensitivity = seekBarPirSensitivity;
        this.switchDetectionFrame = switchDetectionFrame;
        this.switchIntelligentDetection = switchIntelligentDetection;
        this.switchLongDistance = switchLongDistance;
        this.switchLongDistance2 = switchLongDistance2;
        this.tvDeploymentDes = tvDeploymentDes;
        this.tvDeploymentTime = tvDeploymentTime;
        this.tvIntelligentDes = tvIntelligentDes;
        this.tvLongDistance = tvLongDistance;
        this.tvLongDistanceDes = tvLongDistanceDes;
    }

    /**
     * The narrowed return type lets callers use LinearLayout methods without a cast, while still
     * satisfying ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so layout_width and layout_height on the root tag are dropped;
     * the root gets default params when it is later attached.
     */
    @NonNull
    public static FragmentIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the fragment container as parent with attachToParent false is the usual fragment
     * case. The inflater builds the root's layout params against the parent but leaves adding the
     * view to whoever shows the fragment. With attachToParent true, a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static FragmentIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done by hand below, so that bind gets
        // the inflated root and not the parent, which inflate would return on attach.
        View root = inflater.inflate(R.layout.fragment_intelligent_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view under rootView in a fixed order and stops at the first missing
     * one; the id variable then names the view that was absent.
     */
    @NonNull
    public static FragmentIntelligentDetectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labelled block used in place of a jump: each failed lookup breaks out with id still set
        // to that view's id, skipping the constructor call entirely. For example, if layout_roi is
        // absent, the first eight lookups succeed, id holds layout_roi at the break, and the
        // exception names it.
        missingId: {
            id = R.id.layout_deployment_time;
            // findViewById searches the whole tree under rootView, including rootView itself, so a
            // view may sit at any depth. If an id appears twice, the first match in traversal
            // order is the one bound.
            RelativeLayout layoutDeploymentTime = rootView.findViewById(id);
            if (layoutDeploymentTime == null) {
                break missingId;
            }

            id = R.id.layout_detection_frame;
            RelativeLayout layoutDetectionFrame = rootView.findViewById(id);
            if (layoutDetectionFrame == null) {
                break missingId;
            }

            id = R.id.layout_intelligent_item;
            LinearLayout layoutIntelligentItem = rootView.findViewById(id);
            if (layoutIntelligentItem == null) {
                break missingId;
            }

            id = R.id.layout_level_number_long_distance_sensitivity;
            LinearLayout layoutLevelNumberLongDistanceSensitivity = rootView.findViewById(id);
            if (layoutLevelNumberLongDistanceSensitivity == null) {
                break missingId;
            }

            id = R.id.layout_level_number_sensitivity;
            LinearLayout layoutLevelNumberSensitivity = rootView.findViewById(id);
            if (layoutLevelNumberSensitivity == null) {
                break missingId;
            }

            id = R.id.layout_long_distance;
            RelativeLayout layoutLongDistance = rootView.findViewById(id);
            if (layoutLongDistance == null) {
                break missingId;
            }

            id = R.id.layout_long_distance2;
            RelativeLayout layoutLongDistance2 = rootView.findViewById(id);
            if (layoutLongDistance2 == null) {
                break missingId;
            }

            id = R.id.layout_long_distance_sensitivity;
            LinearLayout layoutLongDistanceSensitivity = rootView.findViewById(id);
            if (layoutLongDistanceSensitivity == null) {
                break missingId;
            }

            id = R.id.layout_roi;
            RelativeLayout layoutRoi = rootView.findViewById(id);
            if (layoutRoi == null) {
                break missingId;
            }

            id = R.id.rv_ai;
            RecyclerView rvAi = rootView.findViewById(id);
            if (rvAi == null) {
                break missingId;
            }

            id = R.id.seek_bar_long_distance_sensitivity;
            SeekBar seekBarLongDistanceSensitivity = rootView.findViewById(id);
            if (seekBarLongDistanceSensitivity == null) {
                break missingId;
            }

            id = R.id.seek_bar_pir_sensitivity;
            SeekBar seekBarPirSensitivity = rootView.findViewById(id);
            if (seekBarPirSensitivity == null) {
                break missingId;
            }

            id = R.id.switch_detection_frame;
            SwitchButton switchDetectionFrame = rootView.findViewById(id);
            if (switchDetectionFrame == null) {
                break missingId;
            }

            id = R.id.switch_intelligent_detection;
            SwitchButton switchIntelligentDetection = rootView.findViewById(id);
            if (switchIntelligentDetection == null) {
                break missingId;
            }

            id = R.id.switch_long_distance;
            SwitchButton switchLongDistance = rootView.findViewById(id);
            if (switchLongDistance == null) {
                break missingId;
            }

            id = R.id.switch_long_distance2;
            SwitchButton switchLongDistance2 = rootView.findViewById(id);
            if (switchLongDistance2 == null) {
                break missingId;
            }

            id = R.id.tv_deployment_des;
            TextView tvDeploymentDes = rootView.findViewById(id);
            if (tvDeploymentDes == null) {
                break missingId;
            }

            id = R.id.tv_deployment_time;
            TextView tvDeploymentTime = rootView.findViewById(id);
            if (tvDeploymentTime == null) {
                break missingId;
            }

            id = R.id.tv_intelligent_des;
            TextView tvIntelligentDes = rootView.findViewById(id);
            if (tvIntelligentDes == null) {
                break missingId;
            }

            id = R.id.tv_long_distance;
            TextView tvLongDistance = rootView.findViewById(id);
            if (tvLongDistance == null) {
                break missingId;
            }

            id = R.id.tv_long_distance_des;
            TextView tvLongDistanceDes = rootView.findViewById(id);
            if (tvLongDistanceDes == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast requires the layout's
            // root to be a LinearLayout and throws ClassCastException otherwise.
            return new FragmentIntelligentDetectionBinding((LinearLayout) rootView,
                    layoutDeploymentTime, layoutDetectionFrame, layoutIntelligentItem,
                    layoutLevelNumberLongDistanceSensitivity, layoutLevelNumberSensitivity,
                    layoutLongDistance, layoutLongDistance2, layoutLongDistanceSensitivity,
                    layoutRoi, rvAi, seekBarLongDistanceSensitivity, seekBarPirSensitivity,
                    switchDetectionFrame, switchIntelligentDetection, switchLongDistance,
                    switchLongDistance2, tvDeploymentDes, tvDeploymentTime, tvIntelligentDes,
                    tvLongDistance, tvLongDistanceDes);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in something
        // like id/layout_roi instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whenever a layout variant lacks one required id. No
        // partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
