/*
 * Looks up sixteen views of CloudPlanActivity in the given root and assigns them to its fields,
 * with typed lookups only and no click listeners. Each lookup throws when its id is absent or the
 * view has another type. The target's fields are set in constructor order, so any one missing id
 * stops the binding at that point.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.velrizo.smarteye.R;

/**
 * Binds CloudPlanActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class CloudPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * super runs first so the base class's own bindings are in place before these plan-specific
     * ones.
     */
    public CloudPlanActivity_ViewBinding(CloudPlanActivity target, View source) {
        super(target, source);
        // The day and event buttons and their RadioGroup are bound separately, so the activity can
        // read a single button or the whole group.
        target.rb_record_type_day = Utils.findRequiredViewAsType(source, R.id.rb_record_type_day, "field 'rb_record_type_day'", RadioButton.class);
        target.rb_record_type_event = Utils.findRequiredViewAsType(source, R.id.rb_record_type_event, "field 'rb_record_type_event'", RadioButton.class);
        target.rg_record_type = Utils.findRequiredViewAsType(source, R.id.rg_record_type, "field 'rg_record_type'", RadioGroup.class);
        // The price and service description views are plain TextViews that the activity fills
        // itself.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tvServiceDesc, "field 'tvServiceDesc'", TextView.class);
        target.tvTitleMonth = Utils.findRequiredViewAsType(source, R.id.tvTitleMonth, "field 'tvTitleMonth'", TextView.class);
        target.tvTitleSubscribe = Utils.findRequiredViewAsType(source, R.id.tvTitleSubscribe, "field 'tvTitleSubscribe'", TextView.class);
        // These nine feature labels, from real-time monitoring to one-click save, are bound one by
        // one, and each must exist in the layout.
        target.tv_cloud_real_time_monitoring = Utils.findRequiredViewAsType(source, R.id.tv_cloud_real_time_monitoring, "field 'tv_cloud_real_time_monitoring'", TextView.class);
        target.tv_cloud_24h_safe_guard = Utils.findRequiredViewAsType(source, R.id.tv_cloud_24h_safe_guard, "field 'tv_cloud_24h_safe_guard'", TextView.class);
        target.tv_cloud_storage = Utils.findRequiredViewAsType(source, R.id.tv_cloud_storage, "field 'tv_cloud_storage'", TextView.class);
        target.tv_cloud_look_back_anytime = Utils.findRequiredViewAsType(source, R.id.tv_cloud_look_back_anytime, "field 'tv_cloud_look_back_anytime'", TextView.class);
        target.tv_cloud_encrypted_uploading = Utils.findRequiredViewAsType(source, R.id.tv_cloud_encrypted_uploading, "field 'tv_cloud_encrypted_uploading'", TextView.class);
        target.tv_cloud_multiple_privacy_guarantees = Utils.findRequiredViewAsType(source, R.id.tv_cloud_multiple_privacy_guarantees, "field 'tv_cloud_multiple_privacy_guarantees'", TextView.class);
        target.tv_cloud_unlimited_storage_space = Utils.findRequiredViewAsType(source, R.id.tv_cloud_unlimited_storage_space, "field 'tv_cloud_unlimited_storage_space'", TextView.class);
        target.tv_cloud_one_click_save = Utils.findRequiredViewAsType(source, R.id.tv_cloud_one_click_save, "field 'tv_cloud_one_click_save'", TextView.class);
        // The privacy agreement text is bound last, and a missing id here still fails the whole
        // binding.
        target.tv_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    }
}
