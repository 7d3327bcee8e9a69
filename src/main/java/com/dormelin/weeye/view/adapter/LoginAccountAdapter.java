/*
 * Lists saved UserInfo accounts in login rows, each with a delete icon. convert stores the row
 * position in the icon's tag and attaches a ClickActionListener of kind 14; onAccountItemClick
 * reads that tag back, looks up the account and opens a confirmation dialog whose two buttons each
 * get a LoginAccountDeleteListener for the same position.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.user.LoginActivity;

import app.util.CommonUtils2;

public class LoginAccountAdapter extends BaseQuickAdapter<UserInfo, LoginAccountAdapter.AccountViewHolder> {

    public LoginActivity loginActivity;

    public LoginAccountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(final AccountViewHolder vh, UserInfo o) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) vh;
        UserInfo userInfo = (UserInfo) o;
        // The icon is made visible on every bind, so no row keeps it hidden after recycling.
        accountViewHolder.accountDel.setVisibility(View.VISIBLE);
        accountViewHolder.account.setText(userInfo.getUserAccount());

        // The tag holds the layout position at bind time; onAccountItemClick resolves the account
        // from it, so rows must be rebound after the list changes for the tag to match the account
        // shown.
        accountViewHolder.accountDel.setTag(vh.getLayoutPosition());

        accountViewHolder.accountDel.setOnClickListener(new ClickActionListener(this, 14));
    }

    /**
     * The delete icon's click (ClickActionListener kind 14): asks before the account of the row in
     * the view's tag is deleted.
     */
    public static void onAccountItemClick(LoginAccountAdapter adapter, View view) {
        // The tag must be an Integer set by convert; unboxing a null tag would throw.
        int pos = (int) view.getTag();
        UserInfo userInfo = (UserInfo) adapter.getItem(pos);
        String userAccount = userInfo.getUserAccount();

        String title = adapter.mContext.getString(R.string.alert_tips);
        // Message reads the delete text, a space, the account and " ?", e.g. "Delete alice ?".
        String content = adapter.mContext.getString(R.string.alert_delete) + " " + userAccount + " ?";
        String positiveButton = adapter.mContext.getString(R.string.com_ok);
        String negativeButton = adapter.mContext.getString(R.string.com_cancel);
        // Both buttons get a listener for the same adapter and position; they differ only in the
        // last flag, false for the positive button and true for the negative one.
        CommonUtils2.createMessageDialog(adapter.mContext, title, content, positiveButton,
                new LoginAccountDeleteListener(adapter, pos, false), negativeButton,
                new LoginAccountDeleteListener(adapter, pos, true), false);
    }

    public class AccountViewHolder extends BaseViewHolder {
        @BindView(R.id.accountNum_input)
        public TextView account;
        @BindView(R.id.accountNum_delete)
        public ImageView accountDel;

        public AccountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

}
