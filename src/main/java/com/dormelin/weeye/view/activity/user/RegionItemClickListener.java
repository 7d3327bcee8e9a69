/*
 * Returns the tapped region to the caller of RegionActivity, reached through the
 * RegionSearchWatcher holder. The item goes into the result Intent as a Serializable under
 * "regionInfo", the result code is -1 (Activity.RESULT_OK), and the activity finishes.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class RegionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RegionSearchWatcher holder;
    public final int type;

    public RegionItemClickListener(RegionSearchWatcher holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RegionActivity regionActivity = holder.activity;
        // The adapter item at this position must be a RegionInfo for the cast to succeed.
        RegionInfo regionInfo = (RegionInfo) adapter.getItem(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("regionInfo", regionInfo);
        intent.putExtras(bundle);
        regionActivity.setResult(-1, intent);
        regionActivity.finish();
    }
}
