/*
 * Binds RegisterActivity's views by id and attaches click listeners. Each field's view is looked
 * up as required and cast to its type. The timer label, submit button and back arrow each get a
 * RegisterClickListener tagged 0, 1 and 2, and these three clickable views are kept in the final
 * fields.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.VerifyEditText;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View timerLayout;
    public final View submitlayout;
    public final View goBacklayout;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);
        target.clearEtPwd = (EditText) Utils.findRequiredViewAsType(source, R.id.clear_et_pwd, "field 'clearEtPwd'", EditText.class);
        target.clearEtPwd1 = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.clear_et_pwd1, "field 'clearEtPwd1'"), R.id.clear_et_pwd1, "field 'clearEtPwd1'", EditText.class);
        target.verifyEditText = (VerifyEditText) Utils.castView(Utils.findRequiredView(source, R.id.verify_edit_text, "field 'verifyEditText'"), R.id.verify_edit_text, "field 'verifyEditText'", VerifyEditText.class);
        // The timer view is both a field and a click target, so it is looked up once and reused
        // for the cast and for the listener.
        View timerView = Utils.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft' and method 'onViewClick'");
        target.tvTimeLeft = (TextView)Utils.castView(timerView, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        timerLayout = timerView;
        timerLayout.setOnClickListener(new RegisterClickListener(target, 0));
        target.accountLayout =  Utils.findRequiredView(source, R.id.layout_input_account, "field 'accountLayout'");
        target.etNickname = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_nickname, "field 'etNickname'"), R.id.et_nickname, "field 'etNickname'", EditText.class);
        submitlayout = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        submitlayout.setOnClickListener(new RegisterClickListener(target, 1));
        goBacklayout = Utils.findRequiredView(source, R.id.iv_back_arrow, "method 'onViewClick'");
        goBacklayout.setOnClickListener(new RegisterClickListener(target, 2));
    }
}
