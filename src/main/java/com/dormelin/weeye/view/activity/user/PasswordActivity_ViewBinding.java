/*
 * Connects PasswordActivity's view fields to the layout and routes clicks from three views into
 * the activity. Each view is looked up as required, so a layout that lacks one of these ids fails
 * at binding time rather than later with a null field. The three clickable views are kept in final
 * fields, and each gets a PasswordClickListener2 tagged 0 for the countdown label, 1 for the help
 * link and 2 for submit.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.VerifyEditText;

public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View timeLeftView;
    public final View noReceiveView;
    public final View submitView;

    public PasswordActivity_ViewBinding(final PasswordActivity passwordActivity, View view) {
        super(passwordActivity, view);

        passwordActivity.tvSendVerification = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send_verification, "field 'tvSendVerification'", TextView.class);
        passwordActivity.clearEcPwd = (ClearEditText) Utils.castView(Utils.findRequiredView(view, R.id.clear_ec_pwd, "field 'clearEcPwd'"), R.id.clear_ec_pwd, "field 'clearEcPwd'", ClearEditText.class);
        passwordActivity.clearEcPwd_1 = (ClearEditText) Utils.castView(Utils.findRequiredView(view, R.id.clear_ec_pwd_1, "field 'clearEcPwd_1'"), R.id.clear_ec_pwd_1, "field 'clearEcPwd_1'", ClearEditText.class);
        passwordActivity.verifyEditText = (VerifyEditText) Utils.castView(Utils.findRequiredView(view, R.id.verify_edit_text, "field 'verifyEditText'"), R.id.verify_edit_text, "field 'verifyEditText'", VerifyEditText.class);
        View timeLeft = Utils.findRequiredView(view, R.id.tv_time_left, "field 'tvTimeLeft' and method 'onViewClick'");
        passwordActivity.tvTimeLeft = (TextView) Utils.castView(timeLeft, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        this.timeLeftView = timeLeft;
        timeLeft.setOnClickListener(new PasswordClickListener2(passwordActivity, 0));
        View noReceive = Utils.findRequiredView(view, R.id.tips_no_receive, "field 'noReceiveText' and method 'onViewClick'");
        passwordActivity.noReceiveText = (TextView) Utils.castView(noReceive, R.id.tips_no_receive, "field 'noReceiveText'", TextView.class);
        this.noReceiveView = noReceive;
        noReceive.setOnClickListener(new PasswordClickListener2(passwordActivity, 1));

        // The submit button gets only a listener and no activity field; the view parameter is
        // reused to hold it.
        view = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClick'");
        this.submitView = view;
        view.setOnClickListener(new PasswordClickListener2(passwordActivity, 2));
    }
}
