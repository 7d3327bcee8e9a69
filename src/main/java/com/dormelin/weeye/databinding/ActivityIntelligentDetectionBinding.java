/*
 * Binds the views of the activity_intelligent_detection layout to typed final fields, so callers
 * reach each view without doing their own lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required id in a fixed order and wraps the included toolbar in its own
 * ActivityActionbarBinding. Only then does it call the private constructor, so a built instance
 * never holds a null view. A layout that lacks one of these ids, or uses a different view class
 * for one, fails inside bind rather than at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityIntelligentDetectionBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; bind casts the inflated root to
     * LinearLayout, so the layout's top element must stay a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout conProject;

    /**
     * icon1 to icon4, name1 to name4 and ll1 to ll4 are bound as separate fields, one per id.
     * Adding a fifth entry to the layout therefore needs a new field, a new constructor parameter
     * and a new lookup in bind.
     */
    @NonNull
    public final TextView icon1;

    @NonNull
    public final TextView icon2;

    @NonNull
    public final TextView icon3;

    @NonNull
    public final TextView icon4;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout layoutDeploymentTime;

    @NonNull
    public final RelativeLayout layoutDetectionFrame;

    @NonNull
    public final LinearLayout layoutIntelligentItem;

    @NonNull
    public final LinearLayout layoutSensitivity;

    @NonNull
    public final RelativeLayout ll1;

    @NonNull
    public final RelativeLayout ll2;

    @NonNull
    public final RelativeLayout ll3;

    @NonNull
    public final RelativeLayout ll4;

    /**
     * The llAi and llAlpha containers come in two sets of four whose id wording differs (packet
     * against package, person against people). Each field must keep pointing at the exact id
     * string used in bind.
     */
    @NonNull
    public final LinearLayout llAiCar;

    @NonNull
    public final LinearLayout llAiPacket;

    @NonNull
    public final LinearLayout llAiPerson;

    @NonNull
    public final LinearLayout llAiPet;

    @NonNull
    public final LinearLayout llAlphaCar;

    @NonNull
    public final LinearLayout llAlphaPackage;

    @NonNull
    public final LinearLayout llAlphaPeople;

    @NonNull
    public final LinearLayout llAlphaPet;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView name3;

    @NonNull
    public final TextView name4;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwitchButton switchCar;

    /**
     * Two SwitchButton types share this layout: the frame and detection switches are
     * com.fenrofen.base.view.SwitchButton, while the car, packet, person and pet switches use the
     * imported widget class. The layout and these field types must change together, or the cast in
     * bind fails.
     */
    @NonNull
    public final com.fenrofen.base.view.SwitchButton switchDetectionFrame;

    @NonNull
    public final com.fenrofen.base.view.SwitchButton switchIntelligentDetection;

    @NonNull
    public final SwitchButton switchPacket;

    @NonNull
    public final SwitchButton switchPerson;

    @NonNull
    public final SwitchButton switchPet;

    /**
     * Holds a nested binding rather than a View: the included toolbar layout is found by id and
     * handed to ActivityActionbarBinding.bind, and its inner views are reached through this
     * object.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvDeploymentTime;

    @NonNull
    public final TextView tvSettingAiAnalyze;

    @NonNull
    public final TextView tvUseGuide;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned a
     * view. The parameter order must match the argument list at the end of bind, because many
     * parameters share a type and a swap would still compile.
     */
    private ActivityIntelligentDetectionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout conProject, @NonNull TextView icon1, @NonNull TextView icon2,
            @NonNull TextView icon3, @NonNull TextView icon4, @NonNull ImageView ivArrow,
            @NonNull RelativeLayout layoutDeploymentTime,
            @NonNull RelativeLayout layoutDetectionFrame,
            @NonNull LinearLayout layoutIntelligentItem, @NonNull LinearLayout layoutSensitivity,
            @NonNull RelativeLayout ll1, @NonNull RelativeLayout ll2, @NonNull RelativeLayout ll3,
            @NonNull RelativeLayout ll4, @NonNull LinearLayout llAiCar,
            @NonNull LinearLayout llAiPacket, @NonNull LinearLayout llAiPerson,
            @NonNull LinearLayout llAiPet, @NonNull LinearLayout llAlphaCar,
            @NonNull LinearLayout llAlphaPackage, @NonNull LinearLayout llAlphaPeople,
            @NonNull LinearLayout llAlphaPet, @NonNull TextView name1, @NonNull TextView name2,
            @NonNull TextView name3, @NonNull TextView name4, @NonNull RecyclerView recyclerView,
            @NonNull SwitchButton switchCar,
            @NonNull com.fenrofen.base.view.SwitchButton switchDetectionFrame,
            @NonNull com.fenrofen.base.view.SwitchButton switchIntelligentDetection,
            @NonNull SwitchButton switchPacket, @NonNull SwitchButton switchPerson,
            @NonNull SwitchButton switchPet, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvDeploymentTime, @NonNull TextView tvSettingAiAnalyze,
            @NonNull TextView tvUseGuide) {
        this.rootView = rootView;
        this.conProject = conProject;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.ivArrow = ivArrow;
        this.layoutDeploymentTime = layoutDeploymentTime;
        this.layoutDetectionFrame = layoutDetectionFrame;
        this.layoutIntelligentItem = layoutIntelligentItem;
        this.layoutSensitivity = layoutSensitivity;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.llAiCar = llAiCar;
        this.llAiPacket = llAiPacket;
        this.llAiPerson = llAiPerson;
        this.llAiPet = llAiPet;
        this.llAlphaCar = llAlphaCar;
        this.llAlphaPackage = llAlphaPackage;
        this.llAlphaPeople = llAlphaPeople;
        this.llAlphaPet = llAlphaPet;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.recyclerView = recyclerView;
        this.switchCar = switchCar;
        this.switchDetectionFrame = switchDetectionFrame;
        this.switchIntelligentDetection = switchIntelligentDetection;
        this.switchPacket = switchPacket;
        this.switchPerson = switchPerson;
        this.switchPet = switchPet;
        this.toolBar = toolBar;
        this.tvDeploymentTime = tvDeploymentTime;
        this.tvSettingAiAnalyze = tvSettingAiAnalyze;
        this.tvUseGuide = tvUseGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind received, so after inflate it is the top of the freshly
        // inflated layout.
        return rootView;
    }

    @NonNull
    public static ActivityIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes have no
        // container to build layout parameters from until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, so parent only supplies layout parameters for the
        // root. Attaching is done by hand below, which keeps root pointing at the inflated layout
        // itself rather than at parent, as inflate would return with true.
        View root = inflater.inflate(R.layout.activity_intelligent_detection, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityIntelligentDetectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup that returns null breaks out of this labeled block, skipping the constructor
        // and falling through to the throw below; the success path leaves only by return.
        missingId: {
            // id is set before every lookup so that, when the block is left early, it still names
            // the view that was not found. Keep this assignment ahead of findViewById for any view
            // added here.
            id = R.id.con_project;
            // findViewById searches rootView and all its descendants, and its result is cast to
            // the declared type on assignment. A view with this id but another class therefore
            // throws ClassCastException instead of reaching the null check.
            ConstraintLayout conProject = rootView.findViewById(id);
            if (conProject == null) {
                break missingId;
            }

            id = R.id.icon1;
            TextView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            TextView icon2 = rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            TextView icon3 = rootView.findViewById(id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon4;
            TextView icon4 = rootView.findViewById(id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_deployment_time;
            RelativeLayout layoutDeploymentTime = rootView.findViewById(id);
            if (layoutDeploymentTime == null) {
                break missingId;
            }

            id = R.id.layout_detection_frame;
            RelativeLayout layoutDetectionFrame = rootView.findViewById(id);
            if (layoutDetectionFrame == null) {
                break missingId;
            }

            // This id is written in camel case while most others use underscores; the R.id name
            // must match the layout's id exactly, whatever the style.
            id = R.id.layoutIntelligentItem;
            LinearLayout layoutIntelligentItem = rootView.findViewById(id);
            if (layoutIntelligentItem == null) {
                break missingId;
            }

            id = R.id.layout_sensitivity;
            LinearLayout layoutSensitivity = rootView.findViewById(id);
            if (layoutSensitivity == null) {
                break missingId;
            }

            id = R.id.ll_1;
            RelativeLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            RelativeLayout ll2 = rootView.findViewById(id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            RelativeLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll_4;
            RelativeLayout ll4 = rootView.findViewById(id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.ll_ai_car;
            LinearLayout llAiCar = rootView.findViewById(id);
            if (llAiCar == null) {
                break missingId;
            }

            id = R.id.ll_ai_packet;
            LinearLayout llAiPacket = rootView.findViewById(id);
            if (llAiPacket == null) {
                break missingId;
            }

            id = R.id.ll_ai_person;
            LinearLayout llAiPerson = rootView.findViewById(id);
            if (llAiPerson == null) {
                break missingId;
            }

            id = R.id.ll_ai_pet;
            LinearLayout llAiPet = rootView.findViewById(id);
            if (llAiPet == null) {
                break missingId;
            }

            id = R.id.ll_alpha_car;
            LinearLayout llAlphaCar = rootView.findViewById(id);
            if (llAlphaCar == null) {
                break missingId;
            }

            id = R.id.ll_alpha_package;
            LinearLayout llAlphaPackage = rootView.findViewById(id);
            if (llAlphaPackage == null) {
                break missingId;
            }

            id = R.id.ll_alpha_people;
            LinearLayout llAlphaPeople = rootView.findViewById(id);
            if (llAlphaPeople == null) {
                break missingId;
            }

            id = R.id.ll_alpha_pet;
            LinearLayout llAlphaPet = rootView.findViewById(id);
            if (llAlphaPet == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = rootView.findViewById(id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = rootView.findViewById(id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.name3;
            TextView name3 = rootView.findViewById(id);
            if (name3 == null) {
                break missingId;
            }

            id = R.id.name4;
            TextView name4 = rootView.findViewById(id);
            if (name4 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.switch_car;
            // A view of the other SwitchButton class under this id fails the cast on this
            // assignment rather than the null check.
            SwitchButton switchCar = rootView.findViewById(id);
            if (switchCar == null) {
                break missingId;
            }

            id = R.id.switch_detection_frame;
            com.fenrofen.base.view.SwitchButton switchDetectionFrame = rootView.findViewById(id);
            if (switchDetectionFrame == null) {
                break missingId;
            }

            id = R.id.switch_intelligent_detection;
            com.fenrofen.base.view.SwitchButton switchIntelligentDetection = rootView.findViewById(id);
            if (switchIntelligentDetection == null) {
                break missingId;
            }

            id = R.id.switch_packet;
            SwitchButton switchPacket = rootView.findViewById(id);
            if (switchPacket == null) {
                break missingId;
            }

            id = R.id.switch_person;
            SwitchButton switchPerson = rootView.findViewById(id);
            if (switchPerson == null) {
                break missingId;
            }

            id = R.id.switch_pet;
            SwitchButton switchPet = rootView.findViewById(id);
            if (switchPet == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // Looked up as a plain View because the id marks an included layout, which is then
            // turned into its own binding.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any failure it raises for the
            // toolbar's inner views surfaces before tv_deployment_time and the later ids are
            // checked.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_deployment_time;
            TextView tvDeploymentTime = rootView.findViewById(id);
            if (tvDeploymentTime == null) {
                break missingId;
            }

            id = R.id.tv_setting_ai_analyze;
            TextView tvSettingAiAnalyze = rootView.findViewById(id);
            if (tvSettingAiAnalyze == null) {
                break missingId;
            }

            id = R.id.tv_use_guide;
            TextView tvUseGuide = rootView.findViewById(id);
            if (tvUseGuide == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // LinearLayout, and the arguments follow the constructor's parameter order, so a
            // reorder on either side must be mirrored on the other.
            return new ActivityIntelligentDetectionBinding((LinearLayout) rootView, conProject,
                    icon1, icon2, icon3, icon4, ivArrow, layoutDeploymentTime, layoutDetectionFrame,
                    layoutIntelligentItem, layoutSensitivity, ll1, ll2, ll3, ll4, llAiCar,
                    llAiPacket, llAiPerson, llAiPet, llAlphaCar, llAlphaPackage, llAlphaPeople,
                    llAlphaPet, name1, name2, name3, name4, recyclerView, switchCar,
                    switchDetectionFrame, switchIntelligentDetection, switchPacket, switchPerson,
                    switchPet, binding_toolBar, tvDeploymentTime, tvSettingAiAnalyze, tvUseGuide);
        }
        // Turns the last assigned id into its full resource name. For example, a layout lacking
        // only tv_use_guide passes all earlier checks, leaves id at R.id.tv_use_guide and yields a
        // name of the form package:id/tv_use_guide. If several ids are missing, only the first in
        // lookup order is reported: missing icon2 and name1 reports icon2.
        String missingId = rootView.getResources().getResourceName(id);
        // Every bind shown here reports a missing view as a NullPointerException whose message is
        // the fixed prefix joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
