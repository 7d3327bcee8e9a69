/*
 * Handles a tap on a family list row. It stores the adapter item at the tapped position as the
 * session's default family, then navigates to the family home settings route.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.AppSession;
import app.util.CommonUtils3;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.FenrofenFamily;

public final class FamilyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AppSession.getInstance().defaultFamily = (FenrofenFamily) baseQuickAdapter.getItem(i);
        CommonUtils3.navigate("/module_family/home/setting");
    }
}
