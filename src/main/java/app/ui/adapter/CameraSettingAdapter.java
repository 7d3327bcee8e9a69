/*
 * Renders each outer item, itself a list, as a nested vertical RecyclerView of setting rows. It
 * wires the inner adapter's listeners back to this adapter together with the row position and the
 * inner list.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.name.DateSeekTask;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.dormelin.weeye.view.activity.setting.CameraSettingCallbacks;
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter;

import java.util.List;

public final class CameraSettingAdapter extends BaseListAdapter {
    public CameraSettingCallbacks onItemClick;

    public CameraSettingCallbacks onItemLongClick;

    public CameraSettingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item, int position) {
        // Each item must be a List, or this cast throws ClassCastException.
        List list = (List) item;
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_item);
        // A new layout manager and inner adapter are created on every bind, replacing whatever a
        // recycled holder had.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        SettingMultiItemAdapter adapter = new SettingMultiItemAdapter(R.layout.camera_setting_item4, 2, list);
        rv.setAdapter(adapter);
        adapter.clickListener = new DateSeekTask(this, position, list);
        adapter.permissionState = new ChimeClickListener(this, position, list, 21);
    }

}
