/*
 * Lists user accounts, each row showing the account name and a delete icon, and narrows the shown
 * list by prefix through UserAccountFilter. Rows are always drawn from accounts. On its first run
 * the filter copies that starting list into allAccounts, and afterwards it replaces accounts with
 * either the full list or a filtered one. Row taps and delete taps both go through
 * AccountItemClickListener with the row position. The hosting Context must implement
 * AccountListCallback.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class AccountAdapter extends BaseAdapter implements Filterable {
    /**
     * The list rows are drawn from; the filter replaces it, so it may be the same list as
     * allAccounts or filteredAccounts.
     */
    public List<UserInfo> accounts;
    public ArrayList<UserInfo> filteredAccounts;
    public ArrayList<UserInfo> allAccounts;
    public UserAccountFilter filter;
    public final Context context;
    public final AccountListCallback callback;

    @Override
    public final int getCount() {
        if (accounts == null) return 0;
        return accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public AccountAdapter(Context context, ArrayList<UserInfo> postSeasonPlayer) {
        this.accounts = postSeasonPlayer;
        this.context = context;
        // The cast binds the adapter to its host: a Context that does not implement
        // AccountListCallback throws ClassCastException here.
        callback = (AccountListCallback) context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // 滚动过程中，重用的优化
        final AccountViewHolder holder;
        // 如果view为空，说明没有可重用的视图
        if (view == null) {
            // 那么则加载一个新视图
            view = View.inflate(context, R.layout.item_account, null);
            holder = new AccountViewHolder();
            holder.accountText = view.findViewById(R.id.accountNum_input);
            holder.deleteButton = view.findViewById(R.id.accountNum_delete);
            TextView divideLine = view.findViewById(R.id.divide_line);

            // 然后把view的引用tag到viewHolder
            view.setTag(holder);
            // 如果view不为空，则说明重用了view，直接取出view中的viewholder最佳
        } else {
            holder = (AccountViewHolder) view.getTag();
        }
        // Positions index accounts as it stands now, which after filtering is the filtered list,
        // not the constructor's list.
        UserInfo bean = accounts.get(position);
        holder.accountText.setText(bean.getUserAccount());

        // 绑定事件
        view.setOnClickListener(new AccountItemClickListener(this, position, 0));
        holder.deleteButton.setOnClickListener(new AccountItemClickListener(this, position, 1));
        return view;

    }

    @Override
    public final Filter getFilter() {
        // Created on first request and reused, so every query after that goes through the same
        // filter instance.
        if (filter == null)
            filter = new UserAccountFilter(this);

        return filter;
    }

}
