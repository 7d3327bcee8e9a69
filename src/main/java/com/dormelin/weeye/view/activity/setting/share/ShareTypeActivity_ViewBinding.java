/*
 * Binds ShareTypeActivity's empty view, history list and refresh layout from source, and attaches
 * ShareTypeClickListener instances, told apart by index 0 and 1, to the QR-code and account share
 * buttons named in onViewClicked's @OnClick. Each required lookup throws if its id is missing, and
 * castView also throws on a wrong type; the two button views are kept in fields.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import app.listener.share.ShareTypeClickListener;

public class ShareTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View qrCodeShareView;

    public final View accountShareView;

    public ShareTypeActivity_ViewBinding(final ShareTypeActivity target, View source) {
        super(target, source);

        // emptyView is a plain View field, so it needs no cast.
        target.emptyView = Utils.findRequiredView(source, R.id.ll_empty, "field 'emptyView'");
        target.rvHistory = Utils.castView(Utils.findRequiredView(source,
                R.id.rv_history, "field 'rvHistory'"), R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_qr_code_share, "method 'onViewClicked'");
        qrCodeShareView = view;
        view.setOnClickListener(new ShareTypeClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.tv_account_share, "method 'onViewClicked'");
        accountShareView = view;
        view.setOnClickListener(new ShareTypeClickListener(target, 1));
    }
}
