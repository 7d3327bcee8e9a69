/*
 * Binds ChimeMainActivity's layout views to its fields and sets click listeners on two of them.
 * Each ChimeMainClickHandler carries a kind, 0 for the add-device text and 1 for the back arrow.
 * It keeps the two clicked views in fields.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import app.view.listener.ChimeMainClickHandler;

public class ChimeMainActivity_ViewBinding extends BaseActivity_ViewBinding {

    public final View addDeviceView;
    public final View backView;

    public ChimeMainActivity_ViewBinding(final ChimeMainActivity chimeMainActivity, View view) {
        super(chimeMainActivity, view);
        // Butter Knife's required lookups throw when the id is missing from the layout, so binding
        // fails at once rather than leaving a null field.
        chimeMainActivity.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        chimeMainActivity.swipeRefreshLayout = (SwipeRefreshLayout) Utils.castView(Utils
                .findRequiredView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout,
                "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        chimeMainActivity.noDeviceLayout = (LinearLayout) Utils.castView(Utils
                .findRequiredView(view, R.id.layout_no_devices, "field 'noDeviceLayout'"), R.id.layout_no_devices, "field 'noDeviceLayout'",
                LinearLayout.class);
        // A single lookup serves both the addDeviceText field and its click listener.
        View addView = Utils.findRequiredView(view, R.id.addNoSuit, "field 'addDeviceText' and method 'onClick'");
        chimeMainActivity.addDeviceText = (TextView) Utils.castView(addView, R.id.addNoSuit,
                "field 'addDeviceText'", TextView.class);
        addDeviceView = addView;
        // Kind 0 belongs to the add-device view, whose binding names onClick.
        addView.setOnClickListener(new ChimeMainClickHandler(chimeMainActivity, 0));
        // The back arrow is bound only for its listener, kind 1, whose binding names onBackClick;
        // it has no field on the activity.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
        backView = view2;
        view2.setOnClickListener(new ChimeMainClickHandler(chimeMainActivity, 1));
    }

}
