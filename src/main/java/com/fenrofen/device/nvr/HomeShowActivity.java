package com.fenrofen.device.nvr;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.SingleSelectAdapter;
import com.fenrofen.base.entity.app_bean.ItemBean;
import com.fenrofen.device.databinding.ActivityHomeShowBinding;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

import app.callback9.CallbackDispatcher;
import app.util.SettingsStore;

/**
 * Picks the NVR channel that the home page shows: one row per channel, the saved default
 * ("DefaultChannel-" + serial number) checked. A tap on a channel with a device makes it the
 * default (CallbackDispatcher saves it and moves the check).
 */
public class HomeShowActivity extends BaseActivity {

    public ActivityHomeShowBinding binding;
    public CameraInfo cameraInfo;
    /** name: the channel's device (or "Channel n"), tag: the channel number, value: 1 with a device. */
    public ArrayList<ItemBean> channelItems = new ArrayList<>();
    public String defaultChannel;
    public SingleSelectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        setTitle2(getString(R.string.com_channel));

        SettingsStore.init(this);
        defaultChannel = SettingsStore.getDefaultChannel(cameraInfo.getSnNum());
        buildChannelItems();

        adapter = new SingleSelectAdapter(this);
        adapter.setOnItemClickListener(new CallbackDispatcher(this, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(channelItems);
    }

    private void buildChannelItems() {
        List<CameraInfo> channels = cameraInfo.getNvrChannelList();
        int count = cameraInfo.getNvrMaxChannelNum();
        for (int i = 1; i <= count; i++) {
            ItemBean item = new ItemBean();
            item.tag = String.valueOf(i);
            item.name = getString(R.string.com_channel) + " " + i;
            if (channels != null) {
                for (CameraInfo channel : channels) {
                    if (channel.getNvrChannelId() == i) {
                        item.value = 1;
                        String name = channel.getNvrChannelName();
                        item.name = name != null && !name.isEmpty() ? name : channel.getDeviceName();
                    }
                }
            }
            item.selected = item.tag.equals(defaultChannel);
            channelItems.add(item);
        }
    }
}
