/*
 * Butter Knife binding for AccountMoreActivity: it resolves each @BindView field of the target
 * from the root view and sets click listeners for the five ids in onViewClicked's @OnClick list.
 * Each listener is an AccountMoreClickListener on the target with an index: 0 about, 1 delete, 2
 * permission tips, 3 clear cache, 4 app version. Every lookup is required and fails when the view
 * is missing or of the wrong type; the quoted field or method text is used in that failure
 * message.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class AccountMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Views that received click listeners. clear_cache_layout and app_version_layout have no field
     * in the activity, so these fields are their only references.
     */
    public final View aboutView;
    public final View deleteView;
    public final View permissionTipsView;
    public final View clearCacheView;
    public final View appVersionView;

    public AccountMoreActivity_ViewBinding(AccountMoreActivity target, View view) {
        super(target, view);

        // findRequiredViewAsType does the lookup and the cast in one call; the other fields use
        // findRequiredView followed by castView.
        target.tvCacheSize = (TextView)Utils.findRequiredViewAsType(view, R.id.tv_cache_size,
                "field 'tvCacheSize'", TextView.class);
        target.ivUpdateDot = (ImageView)Utils.castView(Utils.findRequiredView(view,
                R.id.iv_update_dot, "field 'ivUpdateDot'"), R.id.iv_update_dot, "field 'ivUpdateDot'",
                ImageView.class);
        target.tvVersion = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_version,
                "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
        // about_layout is both a bound field and a click target, so its description names both the
        // field and onViewClicked.
        View aboutView = Utils.findRequiredView(view, R.id.about_layout,
                "field 'aboutLayout' and method 'onViewClicked'");
        target.aboutLayout = (LinearLayout)Utils.castView(aboutView,
                R.id.about_layout, "field 'aboutLayout'", LinearLayout.class);
        this.aboutView = aboutView;
        aboutView.setOnClickListener(new AccountMoreClickListener(target, 0));
        target.aboveAboutLine = (TextView)Utils.castView(Utils.findRequiredView(view,
                R.id.line_above_about_layout, "field 'aboveAboutLine'"),
                R.id.line_above_about_layout, "field 'aboveAboutLine'", TextView.class);
        target.switchWindow = (SwitchButton)Utils.castView(Utils.findRequiredView(view,
                R.id.switch_window_preview, "field 'switchWindow'"),
                R.id.switch_window_preview, "field 'switchWindow'", SwitchButton.class);
        target.openMqttButton = (SwitchButton)Utils.castView(Utils.findRequiredView(view,
                R.id.switch_open_mqttpush, "field 'openMqttButton'"),
                R.id.switch_open_mqttpush, "field 'openMqttButton'", SwitchButton.class);
        View deleteView = Utils.findRequiredView(view, R.id.tv_delete,
                "field 'deleteLayout' and method 'onViewClicked'");
        target.deleteLayout = (LinearLayout)Utils.castView(deleteView,
                R.id.tv_delete, "field 'deleteLayout'", LinearLayout.class);
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new AccountMoreClickListener(target, 1));
        target.windowLayout = (LinearLayout)Utils.castView(Utils.findRequiredView(view,
                R.id.window_layout, "field 'windowLayout'"),
                R.id.window_layout, "field 'windowLayout'", LinearLayout.class);
        View permissionTipsView = Utils.findRequiredView(view, R.id.permission_tips_layout,
                "field 'permissionTipsLayout' and method 'onViewClicked'");
        // permissionTipsLayout is declared as a plain View, so it is assigned without a cast.
        target.permissionTipsLayout = permissionTipsView;
        this.permissionTipsView = permissionTipsView;
        permissionTipsView.setOnClickListener(new AccountMoreClickListener(target, 2));
        // This view has no field in the activity; only its click listener (index 3) is set.
        View mClearCacheView = Utils.findRequiredView(view, R.id.clear_cache_layout,
                "method 'onViewClicked'");
        this.clearCacheView = mClearCacheView;
        mClearCacheView.setOnClickListener(new AccountMoreClickListener(target, 3));
        View appVersionView = Utils.findRequiredView(view, R.id.app_version_layout,
                "method 'onViewClicked'");
        this.appVersionView = appVersionView;
        appVersionView.setOnClickListener(new AccountMoreClickListener(target, 4));
    }
}
