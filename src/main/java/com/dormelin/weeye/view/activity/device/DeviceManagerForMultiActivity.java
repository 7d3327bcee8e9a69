/*
 * onCreate reads the extras into the fields and then calls runAfterLoad, which builds the whole
 * screen from them: the title bar's edit icon and done text, the empty-state view, the delete
 * button and, when there are devices, one draggable list over deviceList. The edit icon, the done
 * text and the delete button each get a DeviceManagerClickListener2, with kinds 0, 1 and 2.
 * setEditMode switches the bar, the delete button and dragging between browsing and editing.
 * finish hands hasModified back whatever way the screen is left.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.recyclerview.BoundaryAwareRecyclerView;
import com.dormelin.weeye.view.adapter.DeviceDragCallback;
import com.dormelin.weeye.view.adapter.MultiDeviceAdapter;
import com.dormelin.weeye.view.fragment.DeviceHomeViewModel;
import java.util.ArrayList;
import app.util.DisplayUtils;

/**
 * The device list of the split-screen view (MultiVideoActivity): the user picks which devices are
 * shown, reorders them by dragging, or deletes checked ones in edit mode. The list comes in the
 * "deviceList" extra; "isFromNvr" and "isFromBase5" key the saved selection by the NVR's channels
 * or the base station's sub-devices. The result carries "has_modify" when the selection changed.
 */
public class DeviceManagerForMultiActivity extends BaseActivity {

    /**
     * Starts as an empty list, so when the extra is missing the size checks in runAfterLoad see
     * zero rather than null.
     */
    public ArrayList deviceList = new ArrayList();
    public boolean hasModified;
    public boolean isFromNvr;
    public boolean isFromBase5;
    /** Only the main list is filled here; the alone and shared lists stay empty. */
    public MultiDeviceAdapter mainAdapter, aloneAdapter, sharedAdapter;
    public DeviceDragCallback mainDragHelper;
    public TextView deleteButton;
    public DeviceHomeViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        viewModel = new ViewModelProvider(this).get(DeviceHomeViewModel.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromNvr = extras.getBoolean("isFromNvr", false);
            isFromBase5 = extras.getBoolean("isFromBase5", false);
            // A missing or null "deviceList" extra leaves the empty default in place.
            ArrayList list = (ArrayList) extras.getSerializable("deviceList");
            if (list != null) {
                deviceList = list;
            }
        }
        // Runs only after the extras are read, because it uses isFromNvr, isFromBase5 and
        // deviceList.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        if (title != null) {
            title.setText(R.string.com_device_sort);
        }
        // The edit icon and the done text take turns on screen, so both views are needed; without
        // them there is no edit mode, and setEditMode returns early for the same reason.
        if (ivSubmit != null && rightText != null) {
            ivSubmit.setImageResource(R.drawable.ic_new_edit);
            int dpToPx = DisplayUtils.dpToPx(this, 13.0f);
            ivSubmit.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            rightText.setText(R.string.com_done);
            rightText.setTextColor(getResources().getColor(R.color.font_main, null));
            ivSubmit.setOnClickListener(new DeviceManagerClickListener2(this, 0));
            rightText.setOnClickListener(new DeviceManagerClickListener2(this, 1));
            ivSubmit.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
        }
        findViewById(R.id.layoutAlone).setVisibility(View.GONE);
        findViewById(R.id.layoutShared).setVisibility(View.GONE);
        // This check and the one below cover opposite cases: an empty list gets only the empty
        // view, and a non-empty list gets only the recycler list.
        if (deviceList.size() < 1) {
            findViewById(R.id.layoutEmptyDevice).setVisibility(View.VISIBLE);
        }
        // The button starts hidden and disabled; setEditMode changes only whether it is visible,
        // not whether it is enabled.
        deleteButton = (TextView) findViewById(R.id.tvDelete);
        deleteButton.setVisibility(View.GONE);
        deleteButton.setEnabled(false);
        deleteButton.setOnClickListener(new DeviceManagerClickListener2(this, 2));
        if (deviceList.size() > 0) {
            BoundaryAwareRecyclerView recyclerView = (BoundaryAwareRecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setParentScrollView((NestedScrollView) findViewById(R.id.scrollView));
            mainAdapter = new MultiDeviceAdapter(this);
            // The adapter is given the activity's own list object, so any reordering it does also
            // shows in deviceList.
            mainAdapter.deviceList = deviceList;
            mainAdapter.activity = this;
            // NVR channels switch on multiMode, and base-station sub-devices switch on relayMode.
            mainAdapter.multiMode = isFromNvr;
            mainAdapter.relayMode = isFromBase5;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mainAdapter);
            // mainDragHelper is kept in a field so that setEditMode can turn dragging off while
            // editing.
            mainDragHelper = new DeviceDragCallback(mainAdapter, recyclerView);
            new ItemTouchHelper(mainDragHelper).attachToRecyclerView(recyclerView);
        }
        // Registered even when the list is empty, unlike the adapter and the drag helper.
        viewModel.roomData.observe(this, new DeviceManagerObserver(this, 1));
    }

    /** Edit mode shows the done text and the delete button and stops dragging. */
    public final void setEditMode(boolean editing) {
        if (ivSubmit == null || rightText == null) {
            return;
        }
        ivSubmit.setVisibility(editing ? View.GONE : View.VISIBLE);
        rightText.setVisibility(editing ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(editing ? View.VISIBLE : View.GONE);
        // When there are no devices, mainAdapter and mainDragHelper are both null, so this one
        // check covers both; every row is redrawn for the new mode.
        if (mainAdapter != null) {
            mainDragHelper.dragEnabled = !editing;
            mainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void finish() {
        // Because finish is overridden, every way out, including the back button, returns
        // RESULT_OK with "has_modify".
        Intent data = new Intent();
        data.putExtra("has_modify", hasModified);
        setResult(RESULT_OK, data);
        super.finish();
    }
}
