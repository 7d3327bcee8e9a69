/*
 * Toggles selection of a home in the join-home list, but only for homes whose join status is 0;
 * rows with any other status ignore taps.
 */
package app.listener.share;

import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.dormelin.weeye.bean.HomeForJoin;
import com.dormelin.weeye.view.adapter.HomeListJoinHomeAdapter;

public final class HomeJoinItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    BaseMultiSelectBean item = (BaseMultiSelectBean)adapter.getItem(position);
    HomeForJoin homeForJoin = (HomeForJoin)item;
    int joinStatus = ((FenrofenFamily)((BaseMultiSelectBean<FenrofenFamily>)homeForJoin).data).getJoinStatus();
    if (joinStatus == 0) {
      HomeListJoinHomeAdapter joinAdapter = (HomeListJoinHomeAdapter)adapter;
      // The bean flag and the row's checkbox are flipped together, so the list state and what the
      // user sees stay in step.
      item.isSelected = !item.isSelected;
      ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(item.isSelected);
      return;
    }
  }

}
