/*
 * Butter Knife binding for the user detail screen: the constructor finds each view in source,
 * casts it to its field's type and assigns it to the target activity. Every lookup is required, so
 * a layout missing any of these ids fails when the binding is built, and the description strings
 * name the field or the onClick method in that error. Six clickable views each get a
 * LockUserDetailClickListener that holds the target and its own index from 0 to 5. These views are
 * kept in final fields of the binding.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LockUserDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View fingerprintView;
    public final View deleteView;
    public final View visitTimeView;
    public final View palmVeinView;
    public final View nickNameView;
    public final View passwordView;

    public LockUserDetailActivity_ViewBinding(final LockUserDetailActivity target, View source) {
        super(target, source);

        View view;
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.tv_fingerprint = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_fingerprint, "field 'tv_fingerprint'"),
                R.id.tv_fingerprint, "field 'tv_fingerprint'", TextView.class);
        // One lookup serves both the field and the listener, so the view assigned to
        // rl_fingerprint is the same object that carries the click listener. Delete, visit time
        // and palm vein follow the same pattern.
        view = Utils.findRequiredView(source, R.id.rl_fingerprint, "field 'rl_fingerprint' and method 'onClick'");
        target.rl_fingerprint = Utils.castView(view, R.id.rl_fingerprint, "field 'rl_fingerprint'", RelativeLayout.class);
        fingerprintView = view;
        view.setOnClickListener(new LockUserDetailClickListener(target, 0));
        target.tv_nfc = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_nfc, "field 'tv_nfc'"),
                R.id.tv_nfc, "field 'tv_nfc'", TextView.class);
        target.tv_time = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"),
                R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete,
                "field 'tv_delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new LockUserDetailClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.rl_visit_time, "field 'rl_visit_time' and method 'onClick'");
        target.rl_visit_time = Utils.castView(view, R.id.rl_visit_time, "field 'rl_visit_time'", RelativeLayout.class);
        visitTimeView = view;
        view.setOnClickListener(new LockUserDetailClickListener(target, 2));

        target.tv_palm_vein = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_palm_vein, "field 'tv_palm_vein'"),
                R.id.tv_palm_vein, "field 'tv_palm_vein'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_palm_vein, "field 'rl_palm_vein' and method 'onClick'");
        target.rl_palm_vein = Utils.castView(view, R.id.rl_palm_vein, "field 'rl_palm_vein'", RelativeLayout.class);
        palmVeinView = view;
        view.setOnClickListener(new LockUserDetailClickListener(target, 3));

        // The nickname and password rows have no field in the activity, so they are looked up only
        // to attach their listeners, with indexes 4 and 5.
        view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onClick'");
        nickNameView = view;
        view.setOnClickListener(new LockUserDetailClickListener(target, 4));
        view = Utils.findRequiredView(source, R.id.rl_password, "method 'onClick'");
        passwordView = view;
        view.setOnClickListener(new LockUserDetailClickListener(target, 5));
    }
}
