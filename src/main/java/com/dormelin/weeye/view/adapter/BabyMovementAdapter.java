/*
 * Turns each baby-movement record into a one-line row label: a localized event name, a space, then
 * two two-digit fields of the record's time string joined by a colon. The strings come from the
 * inherited context.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BabyMovementData;

import java.util.List;

public final class BabyMovementAdapter extends BaseListAdapter {

    public BabyMovementAdapter(int layoutRes, List datas) {
        super(layoutRes, datas);
    }

    @Override
    public final void bindItem(SparseViewHolder sparseViewHolder, Object obj, int position) {
        BabyMovementData.Date baby = (BabyMovementData.Date) obj;
        StringBuilder sb = new StringBuilder();
        String type = baby.getType();
        // Type "28" and any unrecognized type both show the cover-face text; only "29" shows
        // face-down.
        if ("28".equals(type)) {
            sb.append(context.getString(R.string.device_setting_cover_face));
        } else if ("29".equals(type)) {
            sb.append(context.getString(R.string.device_setting_face_down));
        } else {
            sb.append(context.getString(R.string.device_setting_cover_face));
        }
        String time = baby.getT();
        // Reads characters 8–9 and 10–11, so the time string must be at least 12 characters long;
        // a shorter or null value throws here.
        String str = sb.append(" ").append(time.substring(8, 10)).append(":").append(time.substring(10, 12)).toString();
        TextView titleText = (TextView) sparseViewHolder.getView(R.id.tv_type_time);
        titleText.setText(str);
    }
}
