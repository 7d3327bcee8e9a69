/*
 * Wires OnlineHelpSelectActivity's views after the base binding. Each required view is looked up
 * by id and cast to its field type, and OnlineHelpClickListener is attached to the two clickable
 * views, index 0 for tv_sn_picture and 1 for tv_done. The description strings are what
 * ButterKnife's Utils puts in the exception thrown when a required view is missing or has the
 * wrong type.
 */
package com.dormelin.weeye.view.activity.user;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class OnlineHelpSelectActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * These fields hold the two views that received click listeners.
     */
    public final View snPictureView;
    public final View doneView;

    public OnlineHelpSelectActivity_ViewBinding(final OnlineHelpSelectActivity binder, View root) {
        super(binder, root);
        binder.recyclerView = Utils.findRequiredViewAsType(root,
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        binder.edtSn = Utils.castView(
                Utils.findRequiredView(root, R.id.edt_sn, "field 'edtSn'"), R.id.edt_sn,
                "field 'edtSn'", EditText.class);

        // Each clickable view is found once and used for both the field and the listener.
        View tvSnPictureView = Utils.findRequiredView(root, R.id.tv_sn_picture,
                "field 'tvSnPicture' and method 'onViewClicked'");
        binder.tvSnPicture = Utils.castView(tvSnPictureView, R.id.tv_sn_picture,
                "field 'tvSnPicture'", TextView.class);
        snPictureView = tvSnPictureView;
        // Index 0 maps the serial picture view to the activity's onViewClicked.
        snPictureView.setOnClickListener(new OnlineHelpClickListener(binder, 0));

        View tvDoneView = Utils.findRequiredView(root, R.id.tv_done,
                "field 'tvDone' and method 'onViewClicked'");
        binder.tvDone = Utils.castView(tvDoneView, R.id.tv_done, "field 'tvDone'",
                TextView.class);
        doneView = tvDoneView;
        // Index 1 maps the done view, which runs serial resolution in onViewClicked.
        doneView.setOnClickListener(new OnlineHelpClickListener(binder, 1));
    }
}
