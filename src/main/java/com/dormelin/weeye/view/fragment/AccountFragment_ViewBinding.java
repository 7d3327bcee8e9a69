/*
 * Looks up the account screen's views by id in the constructor, stores them in AccountFragment's
 * fields, and attaches index-tagged AccountClickListener2 instances to the clickable ones. unbind
 * nulls every fragment field it set and removes every click listener it attached.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

/**
 * Binds the account screen views and attaches a click listener to each clickable view. The index
 * passed to AccountClickListener2 picks the action (0 head, 1 test network, 2 language, 3 upload
 * log, 4 user info, 5 more).
 */
public class AccountFragment_ViewBinding implements Unbinder {
    private AccountFragment target;

    /**
     * These six views are kept here only so unbind can detach their click listeners.
     * userInformationView and moreView have no matching field on the fragment.
     */
    public final View headView;
    public final View testNetworkView;
    public final View changeLanguageView;
    public final View uploadJniLogView;
    public final View userInformationView;
    public final View moreView;

    public AccountFragment_ViewBinding(final AccountFragment accountFragment, View view) {
        this.target = accountFragment;
        accountFragment.layoutAppDebug = Utils.findRequiredView(view, R.id.layoutAppDebug, "field 'layoutAppDebug'");
        // The description string names both the field and the click method, so a missing view
        // produces a message that mentions both.
        View findRequiredView = Utils.findRequiredView(view, R.id.simple_drawee_view_head, "field 'simpleDraweeViewHead' and method 'onViewClicked'");
        accountFragment.simpleDraweeViewHead = (SimpleDraweeView) Utils.castView(findRequiredView, R.id.simple_drawee_view_head, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
        // The raw view is kept, not the cast field, because the listener is attached to and later
        // removed from this same object.
        this.headView = findRequiredView;
        findRequiredView.setOnClickListener(new AccountClickListener2(accountFragment, 0));
        accountFragment.tvNickname = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        accountFragment.tvAccount = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.test_network, "field 'layoutTestNetwork' and method 'onViewClicked'");
        accountFragment.layoutTestNetwork = (LinearLayout) Utils.castView(findRequiredView2, R.id.test_network, "field 'layoutTestNetwork'", LinearLayout.class);
        this.testNetworkView = findRequiredView2;
        findRequiredView2.setOnClickListener(new AccountClickListener2(accountFragment, 1));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.change_language, "field 'changeLanguageLayout' and method 'onViewClicked'");
        accountFragment.changeLanguageLayout = (LinearLayout) Utils.castView(findRequiredView3, R.id.change_language, "field 'changeLanguageLayout'", LinearLayout.class);
        this.changeLanguageView = findRequiredView3;
        findRequiredView3.setOnClickListener(new AccountClickListener2(accountFragment, 2));
        accountFragment.layoutUploadLog = Utils.findRequiredView(view, R.id.layoutUploadLog, "field 'layoutUploadLog'");
        View findRequiredView4 = Utils.findRequiredView(view, R.id.upload_jni_log, "field 'uploadJNILog' and method 'onViewClicked'");
        // No cast is needed here, since the field accepts a plain View.
        accountFragment.uploadJNILog = findRequiredView4;
        this.uploadJniLogView = findRequiredView4;
        findRequiredView4.setOnClickListener(new AccountClickListener2(accountFragment, 3));
        accountFragment.newUI = (ViewGroup) Utils.castView(Utils.findRequiredView(view, R.id.new_ui, "field 'newUI'"), R.id.new_ui, "field 'newUI'", ViewGroup.class);
        // This view is bound only for its click. The fragment keeps no reference to it.
        this.userInformationView = Utils.findRequiredView(view, R.id.user_information_layout, "method 'onViewClicked'");
        this.userInformationView.setOnClickListener(new AccountClickListener2(accountFragment, 4));
        this.moreView = Utils.findRequiredView(view, R.id.more_layout, "method 'onViewClicked'");
        this.moreView.setOnClickListener(new AccountClickListener2(accountFragment, 5));
    }

    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // Calling unbind twice fails, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.layoutAppDebug = null;
        target.simpleDraweeViewHead = null;
        target.tvNickname = null;
        target.tvAccount = null;
        target.layoutTestNetwork = null;
        target.changeLanguageLayout = null;
        target.layoutUploadLog = null;
        target.uploadJNILog = null;
        target.newUI = null;
        // The listeners are detached so that the views no longer hold AccountClickListener2
        // objects, which reference the fragment.
        this.userInformationView.setOnClickListener(null);
        this.moreView.setOnClickListener(null);
        this.changeLanguageView.setOnClickListener(null);
        this.uploadJniLogView.setOnClickListener(null);
        this.testNetworkView.setOnClickListener(null);
        this.headView.setOnClickListener(null);
    }

}
