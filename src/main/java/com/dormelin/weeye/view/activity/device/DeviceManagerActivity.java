/*
 * Drives a screen that sorts and edits the current family's cameras, grouped into up to three
 * lists. onCreate quits when the session has no current family; otherwise onBeforeLoad reads the
 * "position" extra and fills the lists, and then runAfterLoad builds the views. Each non-empty
 * list gets its own DeviceManagerAdapter, attached to a CameraDragCallback through an
 * ItemTouchHelper. setEditMode then switches all present adapters and drag helpers together
 * between drag mode and edit mode. finish clears every device's check flag and posts a false
 * result on the app EventBus.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.recyclerview.BoundaryAwareRecyclerView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.CameraDragCallback;
import com.dormelin.weeye.view.adapter.DeviceManagerAdapter;
import com.dormelin.weeye.view.fragment.DeviceHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;
import app.AppSession;
import app.EventBus;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

public class DeviceManagerActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Source list. It holds the room's device list for position > 0 and the family device list for
     * position 0, and it stays the initial empty list when there are no extras or the room index
     * is out of range.
     */
    public List devices = new ArrayList();
    /**
     * Devices shown in the main recycler. In room mode these are all of the room's devices; in
     * family mode only those with a non-empty room id.
     */
    public final ArrayList roomDevices = new ArrayList();
    /**
     * Family-mode devices that have no room id and whose isMaster() is true.
     */
    public final ArrayList aloneDevices = new ArrayList();
    /**
     * Family-mode devices that have no room id and whose isMaster() is false.
     */
    public final ArrayList sharedDevices = new ArrayList();

    public View aloneLayout, sharedLayout;
    /**
     * An adapter stays null when its list is empty, so every use below checks it first.
     */
    public DeviceManagerAdapter mainAdapter, aloneAdapter, sharedAdapter;
    /**
     * Each helper is created together with its adapter, so a helper is non-null whenever its
     * adapter is.
     */
    public CameraDragCallback mainDragHelper, aloneDragHelper, sharedDragHelper;

    /**
     * True only when the "position" extra is 0, or when there are no extras at all. It decides
     * whether the alone and shared sections are built or hidden.
     */
    public boolean isFamilyMode = true;
    /**
     * Id of the room picked by position. It stays empty in family mode and becomes part of the
     * main sort key.
     */
    public String currentRoomId = "";

    /**
     * Set up hidden and disabled in runAfterLoad; setEditMode only toggles its visibility, so it
     * must be called after runAfterLoad.
     */
    public TextView deleteButton;

    public DeviceHomeViewModel viewModel;

    /**
     * With z true, the edit icon is swapped for the done text and the delete button is shown.
     * Every present adapter gets both swipe flags set and drag turned off. With z false, the swap
     * is reversed, swipedRight is cleared while swipedLeft stays true, and drag is turned back on.
     * Nothing changes unless both inherited views ivSubmit and rightText exist.
     */
    public final void setEditMode(boolean z) {
        if (this.ivSubmit != null) {
            TextView textView = this.rightText;
            if (textView != null) {
                if (z) {
                    this.ivSubmit.setVisibility(View.GONE);
                    this.rightText.setVisibility(View.VISIBLE);
                    this.deleteButton.setVisibility(View.VISIBLE);
                    DeviceManagerAdapter deviceManagerAdapter = this.mainAdapter;
                    if (deviceManagerAdapter != null) {
                        deviceManagerAdapter.swipedRight = true;
                        deviceManagerAdapter.swipedLeft = true;
                        deviceManagerAdapter.notifyDataSetChanged();
                        this.mainDragHelper.dragEnabled = false;
                    }
                    DeviceManagerAdapter deviceManagerAdapter2 = this.aloneAdapter;
                    if (deviceManagerAdapter2 != null) {
                        deviceManagerAdapter2.swipedRight = true;
                        deviceManagerAdapter2.swipedLeft = true;
                        deviceManagerAdapter2.notifyDataSetChanged();
                        this.aloneDragHelper.dragEnabled = false;
                    }
                    DeviceManagerAdapter deviceManagerAdapter3 = this.sharedAdapter;
                    if (deviceManagerAdapter3 != null) {
                        deviceManagerAdapter3.swipedRight = true;
                        deviceManagerAdapter3.swipedLeft = true;
                        deviceManagerAdapter3.notifyDataSetChanged();
                        this.sharedDragHelper.dragEnabled = false;
                        return;
                    }
                    return;
                }
                this.ivSubmit.setVisibility(View.VISIBLE);
                this.rightText.setVisibility(View.GONE);
                this.deleteButton.setVisibility(View.GONE);
                DeviceManagerAdapter deviceManagerAdapter4 = this.mainAdapter;
                if (deviceManagerAdapter4 != null) {
                    deviceManagerAdapter4.swipedRight = false;
                    deviceManagerAdapter4.swipedLeft = true;
                    deviceManagerAdapter4.notifyDataSetChanged();
                    this.mainDragHelper.dragEnabled = true;
                }
                DeviceManagerAdapter deviceManagerAdapter5 = this.aloneAdapter;
                if (deviceManagerAdapter5 != null) {
                    deviceManagerAdapter5.swipedRight = false;
                    deviceManagerAdapter5.swipedLeft = true;
                    deviceManagerAdapter5.notifyDataSetChanged();
                    this.aloneDragHelper.dragEnabled = true;
                }
                DeviceManagerAdapter deviceManagerAdapter6 = this.sharedAdapter;
                if (deviceManagerAdapter6 != null) {
                    deviceManagerAdapter6.swipedRight = false;
                    deviceManagerAdapter6.swipedLeft = true;
                    deviceManagerAdapter6.notifyDataSetChanged();
                    this.sharedDragHelper.dragEnabled = true;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);

        // The view model is scoped to this activity, and runAfterLoad observes its roomData.
        this.viewModel = new ViewModelProvider(this).get(DeviceHomeViewModel.class);

        // With no current family the screen closes at once. The overridden finish still runs,
        // loops over the still-empty device list and posts the false result.
        if (AppSession.getInstance().currentFamily == null) {
            finish();
            return;
        }
        // The order matters: onBeforeLoad fills the device lists that runAfterLoad counts, sorts
        // and binds.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void finish() {
        // Every device in the source list has its check flag cleared before the false result is
        // sent through CommonHelper.notifyResult.
        if (this.devices != null && this.devices.size() > 0) {
            for (CameraInfo cameraInfo : (List<CameraInfo>) this.devices) {
                cameraInfo.setCheck(false);
            }
        }
        CommonHelper.notifyResult(false, EventBus.getInstance());
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        // checkedCount is static and shared by every adapter, so it is reset on each load.
        DeviceManagerAdapter.checkedCount = 0;

        if (getIntent() != null && getIntent().getExtras() != null) {
            int extra = getIntent().getExtras().getInt("position", 0);
            // A missing "position" key also reads as 0, giving family mode.
            isFamilyMode = extra == 0;
            if (AppSession.getInstance().currentFamily != null) {
                String familyId = AppSession.getInstance().currentFamily.getFamilyId();
            }
            // Position n maps to room index n - 1. For example, position 2 selects room index 1
            // and needs at least 2 rooms. If there are fewer, the method returns with the lists
            // empty, and runAfterLoad then shows the empty layout.
            if (extra > 0) {
                if (AppSession.getInstance().currentFamily.getRoomList().size() >= extra) {
                    currentRoomId = AppSession.getInstance().currentFamily.getRoomList().get(extra - 1).getRoomId();
                    devices = AppSession.getInstance().currentFamily.getRoomList().get(extra - 1).getRoomDeviceList();
                    // Copied into roomDevices so that sorting reorders this list rather than the
                    // one assigned to devices.
                    roomDevices.addAll(devices);
                    return;
                }
                return;
            }

            this.devices = AppSession.getInstance().currentFamily.getFamilyDeviceList();
            if (this.devices != null && this.devices.size() > 0) {
                for (CameraInfo cameraInfo : (List<CameraInfo>) this.devices) {
                    // Family mode splits each device exactly once. A device with a room id goes to
                    // the main list; otherwise isMaster() chooses the alone list (true) or the
                    // shared list (false).
                    if (!TextUtils.isEmpty(cameraInfo.getRoomId())) {
                        this.roomDevices.add((CameraInfo) cameraInfo);
                    } else {
                        if (!cameraInfo.isMaster()) {
                            this.sharedDevices.add((CameraInfo) cameraInfo);
                        } else {
                            this.aloneDevices.add((CameraInfo) cameraInfo);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        if (this.title != null) {
            this.title.setText(R.string.com_device_sort);
        }
        if (this.ivSubmit != null && this.rightText != null) {
            this.ivSubmit.setVisibility(View.VISIBLE);
            this.ivSubmit.setImageResource(R.drawable.ic_new_edit);
            // 13 dp is converted to pixels for the current screen density and applied as equal
            // padding on all four sides of the edit icon.
            int dpToPx = DisplayUtils.dpToPx(this, 13.0f);
            this.ivSubmit.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            this.rightText.setText(R.string.com_done);
            this.rightText.setTextColor(getResources().getColor(R.color.font_main, null));
            // The three listeners share one class and differ only by their int argument: 0 for the
            // edit icon, 1 for the done text, 2 for the delete button.
            this.ivSubmit.setOnClickListener(new DeviceManagerClickListener(this,0));
            this.rightText.setOnClickListener(new DeviceManagerClickListener(this,1));
            this.ivSubmit.setVisibility(View.GONE);

        }
        this.aloneLayout = findViewById(R.id.layoutAlone);
        this.sharedLayout = findViewById(R.id.layoutShared);
        View findViewById = findViewById(R.id.layoutEmptyDevice);
        // The empty-state layout is shown only when the source list is empty; nothing in this
        // method hides it again.
        if (this.devices.size() < 1) {
            findViewById.setVisibility(View.VISIBLE);
        }
        this.deleteButton = (TextView) findViewById(R.id.tvDelete);
        this.deleteButton.setVisibility(View.GONE);
        this.deleteButton.setEnabled(false);
        this.deleteButton.setOnClickListener(new DeviceManagerClickListener(this,2));
        if (this.roomDevices.size() > 0) {
            // The main list is built only when roomDevices is non-empty, so mainAdapter and
            // mainDragHelper can stay null.
            BoundaryAwareRecyclerView findViewById2 = (BoundaryAwareRecyclerView) findViewById(R.id.recyclerView);
            findViewById2.setParentScrollView((NestedScrollView) findViewById(R.id.scrollView));
            this.mainAdapter = new DeviceManagerAdapter(this);
            // Sort key: "0" for the whole family, "3" followed by the room id for a single room
            String format = !this.isFamilyMode ? "3" + this.currentRoomId : "0";
            DeviceManagerAdapter deviceManagerAdapter = this.mainAdapter;
            deviceManagerAdapter.filterMode = format;
            // The sort runs in place before the list is handed to the adapter, and filterMode
            // keeps the same key. For example, room id "r5" gives the key "3r5".
            CommonUtils2.sortDevices(format, this.roomDevices);
            this.mainAdapter.devices = this.roomDevices;
            this.mainAdapter.activity = this;
            findViewById2.setLayoutManager(new LinearLayoutManager(this));
            findViewById2.setAdapter(this.mainAdapter);
            // ItemTouchHelper delivers drag events to this callback, and setEditMode turns them
            // off by clearing dragEnabled.
            this.mainDragHelper = new CameraDragCallback(this.mainAdapter, findViewById2);
            new ItemTouchHelper(this.mainDragHelper).attachToRecyclerView(findViewById2);
        }
        if (this.isFamilyMode) {
            if (this.aloneDevices.size() > 0) {
                BoundaryAwareRecyclerView findViewById3 = (BoundaryAwareRecyclerView) findViewById(R.id.recyclerViewAlone);
                findViewById3.setParentScrollView((NestedScrollView) findViewById(R.id.scrollView));
                this.aloneAdapter = new DeviceManagerAdapter(this);
                // The alone list is sorted with key "1", and its adapter's filterMode is set to
                // the same key.
                CommonUtils2.sortDevices("1", this.aloneDevices);
                DeviceManagerAdapter deviceManagerAdapter2 = this.aloneAdapter;
                deviceManagerAdapter2.devices = this.aloneDevices;
                deviceManagerAdapter2.filterMode = "1";
                deviceManagerAdapter2.activity = this;
                findViewById3.setLayoutManager(new LinearLayoutManager(this));
                findViewById3.setAdapter(this.aloneAdapter);
                this.aloneDragHelper = new CameraDragCallback(this.aloneAdapter, findViewById3);
                new ItemTouchHelper(this.aloneDragHelper).attachToRecyclerView(findViewById3);
            } else {
                // A family-mode section with no devices is hidden, leaving its adapter and helper
                // null.
                this.aloneLayout.setVisibility(View.GONE);
            }
            if (this.sharedDevices.size() > 0) {
                BoundaryAwareRecyclerView findViewById4 = (BoundaryAwareRecyclerView) findViewById(R.id.recyclerViewShared);
                findViewById4.setParentScrollView((NestedScrollView) findViewById(R.id.scrollView));
                this.sharedAdapter = new DeviceManagerAdapter(this);
                // The shared list is sorted with key "2", mirroring the alone section.
                CommonUtils2.sortDevices("2", this.sharedDevices);
                DeviceManagerAdapter deviceManagerAdapter3 = this.sharedAdapter;
                deviceManagerAdapter3.devices = this.sharedDevices;
                deviceManagerAdapter3.filterMode = "2";
                deviceManagerAdapter3.activity = this;
                findViewById4.setLayoutManager(new LinearLayoutManager(this));
                findViewById4.setAdapter(this.sharedAdapter);
                this.sharedDragHelper = new CameraDragCallback(this.sharedAdapter, findViewById4);
                new ItemTouchHelper(this.sharedDragHelper).attachToRecyclerView(findViewById4);
            } else {
                this.sharedLayout.setVisibility(View.GONE);
            }
        } else {
            // Room mode shows only the main list, so both family-only sections are hidden.
            this.aloneLayout.setVisibility(View.GONE);
            this.sharedLayout.setVisibility(View.GONE);
        }

        // The observer is tied to this activity's lifecycle and receives the view model's roomData
        // updates.
        this.viewModel.roomData.observe(this, new DeviceManagerObserver(this,0));
    }

}
