/*
 * Shows visitor messages in a vertical list with pull-to-refresh. ButterKnife binds the list and
 * refresh layout in onCreateView. onViewCreated creates an HttpResponseHolder tagged 9 whose data
 * list is the same list the adapter displays, so items the holder adds appear after refreshList.
 * onResume asks the holder for the message list, and refreshList stops the spinner, redraws, and
 * on the first load scrolls to the newest message.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.VisitorMessageAdapter;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.callback11.HttpResponseHolder;

public class VisitorMessageFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public VisitorMessageAdapter adapter;
    public boolean firstLoad = true;
    public HttpResponseHolder holder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_visitor_message, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // holder is created in onViewCreated, which runs before onResume.
        holder.requestVoiceMsgList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList data = new ArrayList<>();
        holder = new HttpResponseHolder(9);
        // This same list becomes the adapter's messages, so the holder and adapter share one list.
        holder.data = data;
        holder.arrayIndex = 1;
        holder.array = VisitorMessageFragment.this;
        swipeRefreshLayout.setColorSchemeResources(R.color.color_main, R.color.color_main);

        // Pull-to-refresh goes to a CallbackDispatcher tagged 27.
        swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(VisitorMessageFragment.this, 27));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        FragmentActivity activity = getActivity();
        VisitorMessageAdapter messageAdapter = new VisitorMessageAdapter();
        // The adapter tells its rows apart by view type: 1 for text, 2 for voice.
        messageAdapter.textViewType = 1;
        messageAdapter.voiceViewType = 2;
        messageAdapter.activity = activity;
        messageAdapter.messages = (ArrayList) holder.data;
        adapter = messageAdapter;

        // 拿到CameraInfo信息
        adapter.cameraInfo = DeviceManager.getInstance().cameraInfo;

        recyclerView.setAdapter(adapter);
    }

    public void refreshList() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        if (firstLoad) {
            // Scrolls to the last index, so five messages scroll to position 4. This happens once
            // per fragment instance.
            recyclerView.scrollToPosition(((ArrayList) holder.data).size() - 1);
            firstLoad = false;
        }
    }
}
