package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.dormelin.weeye.databinding.FragmentDeviceAssignmentBinding;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;

import java.util.ArrayList;

import app.device.PreferenceStore;

/**
 * One family's page of DeviceAssignmentActivity: its rooms to put the devices in. The family comes
 * in the arguments ("FenrofenFamily"); tapping a room (AiSummaryListCallback 15) keeps the family
 * and room in the preferences, the first tile adds a room (ScreenTrackerState 1).
 */
public class DeviceAssignmentFragment extends BaseFragment {
    public FragmentDeviceAssignmentBinding binding;
    public FenrofenFamily family;
    /** The same family, under the name the room click reads it by. */
    public FenrofenFamily familyInfo;
    public ArrayList roomList = new ArrayList();
    public int selectedIndex = -1;
    public MultiTypeListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceAssignmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        family = arguments != null ? (FenrofenFamily) arguments.getSerializable("FenrofenFamily") : null;
        familyInfo = family;
        roomList.clear();
        if (family != null && family.getRoomList() != null) {
            roomList.addAll(family.getRoomList());
        }
        // The room chosen before stays chosen when this family is the chosen one.
        String familyId = PreferenceStore.defaultStore.decodeString(PreferenceStore.FAMILY_ID_KEY);
        String roomId = PreferenceStore.defaultStore.decodeString(PreferenceStore.ROOM_ID_KEY);
        if (family != null && TextUtils.equals(familyId, family.getFamilyId())) {
            for (int i = 0; i < roomList.size(); i++) {
                if (TextUtils.equals(roomId, ((FenrofenRoom) roomList.get(i)).getRoomId())) {
                    selectedIndex = i;
                }
            }
        }
        adapter = new MultiTypeListAdapter(R.layout.item_device_assignment_room, 9, roomList);
        adapter.selectedPosition = selectedIndex;
        adapter.clickListener = new AiSummaryListCallback(this, 15);
        binding.rvRoom.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvRoom.setAdapter(adapter);
        binding.rlTurnNewRoom.setOnClickListener(new ScreenTrackerState(this, 1));
    }
}
