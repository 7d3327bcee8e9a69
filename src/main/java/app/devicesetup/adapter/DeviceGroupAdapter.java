/*
 * Lists the detail entries of one TypeNameValue group. Each row shows the entry's sub-name as a
 * title above a nested two-column grid of that entry's devices. group must be set before rows
 * appear; while it is null the list has zero rows. Each bind creates a new DeviceKindAdapter that
 * holds its own copy of the device list.
 */
package app.devicesetup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.TypeNameValue;

import java.util.ArrayList;
import java.util.List;

import callback.DeviceCallback;

public final class DeviceGroupAdapter extends RecyclerView.Adapter {
    public final BaseActivity activity;
    public TypeNameValue group;
    public DeviceSelectListener listener;

    public DeviceGroupAdapter(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }


    @Override
    public int getItemCount() {
        TypeNameValue typeNameValue = this.group;
        if (typeNameValue != null) {
            return typeNameValue.getDetail().size();
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupHeadViewHolder groupHeadViewHolder = (GroupHeadViewHolder) holder;
        // A null sub-name hides the title (8 is View.GONE); otherwise the title is shown (0 is
        // View.VISIBLE).
        if (this.group.getDetail().get(position).getDeviceSubName() != null) {
            groupHeadViewHolder.title.setVisibility(0);
            groupHeadViewHolder.title.setText(this.group.getDetail().get(position).getDeviceSubName());
        } else {
            groupHeadViewHolder.title.setVisibility(8);
        }
        // A fresh grid manager and child adapter are made on every bind, so nothing from an
        // earlier binding of the same row carries over.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        groupHeadViewHolder.recyclerView.setLayoutManager(layoutManager);
        DeviceKindAdapter adapter = new DeviceKindAdapter();
        // A new DeviceKindAdapter starts with devices null, so this always creates the list that
        // getItemCount later reads.
        if (adapter.devices == null) {
            adapter.devices = new ArrayList();
        }
        adapter.activity = activity;
        // addAll copies the references into the adapter's own list. Later changes to the detail's
        // list do not reach the grid until the next bind.
        List<Devices> devices = this.group.getDetail().get(position).getDevices();
        adapter.devices.clear();
        adapter.devices.addAll(devices);
        adapter.notifyDataSetChanged();

        // Clicks in the grid go to a DeviceCallback built from this adapter.
        adapter.clickListener = new DeviceCallback(this, 24);
        groupHeadViewHolder.recyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_head_add_device_kind, parent, false);
        GroupHeadViewHolder viewHolder = new GroupHeadViewHolder(inflate);
        viewHolder.title = inflate.findViewById(R.id.head_textview);
        viewHolder.recyclerView = inflate.findViewById(R.id.recycler_item);
        return viewHolder;
    }
}
