/*
 * Shows one row per APN entry with its name. Each row's position is compared with selectedIndex:
 * earlier rows get a status icon, the row at the index gets a spinner, and later rows get neither.
 */
package app.devicesetup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.GetApnInfoBean;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

public final class ApnAdapter extends BaseListAdapter {
    /**
     * Position of the entry now being set. For example, with 2, rows 0 and 1 show the icon and row
     * 2 shows the spinner.
     */
    public int selectedIndex;

    public ApnAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public final void bindItem(SparseViewHolder sparseViewHolder, Object obj, int i) {
        GetApnInfoBean.ApnsListDTO apnItemObj = (GetApnInfoBean.ApnsListDTO) obj;

        TextView tvName = (TextView) sparseViewHolder.getView(R.id.tv_apn_name);
        ImageView ivStatus = (ImageView) sparseViewHolder.getView(R.id.iv_status);
        ProgressBar pbBar = (ProgressBar) sparseViewHolder.getView(R.id.pb_status_loading);

        tvName.setText(apnItemObj.getApn());
        // Both indicators start hidden, so only the branch below can turn one on.
        ivStatus.setVisibility(View.GONE);
        pbBar.setVisibility(View.GONE);

        if (i < selectedIndex) { // 位置已经设置的APN
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_label_home_my_service_delete);
        } else if (i == selectedIndex) { // 位置正在设置的APN
            pbBar.setVisibility(View.VISIBLE);
        }
    }

}
