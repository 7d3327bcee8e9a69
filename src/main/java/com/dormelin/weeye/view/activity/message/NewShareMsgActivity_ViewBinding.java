/*
 * Connects NewShareMsgActivity's annotated view fields and its back-button handler to views in the
 * layout. The constructor looks each view up by id, failing with the quoted description if one is
 * missing, and routes back-button clicks through a debouncing listener to onBackClick. unbind
 * reverses this by nulling the fields and the listener, and throws if it runs a second time
 * because target is cleared first.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class NewShareMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewShareMsgActivity target;

    private View backView;

    public NewShareMsgActivity_ViewBinding(NewShareMsgActivity target) {
        // With only the activity given, the window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    public NewShareMsgActivity_ViewBinding(final NewShareMsgActivity target, View source) {
        super(target, source);
        this.target = target;

        target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
        target.deleteTv = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv'");
        target.deleteImg = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteImg'");

        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewShareMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomV = null;
        target.deleteTv = null;
        target.deleteImg = null;

        // Removing the listener stops the view from holding a reference to the activity after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
