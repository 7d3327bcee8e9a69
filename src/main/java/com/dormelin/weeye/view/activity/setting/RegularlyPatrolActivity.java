/*
 * Shows and edits a device's list of patrol times. onCreate gives a ChimePresenter this activity
 * as its view, runAfterLoad builds the PatrolAdapter, and loadData starts a device state query
 * behind a loading indicator. The header buttons switch the adapter between browse and edit mode,
 * and the Tag of rightText records which one is active (0 browse, 1 edit). Adding a time opens
 * TimeSetPopActivity with request code 28 and hands over the current list through the static
 * selectedTimes. onActivityResult then re-queries the device or reloads the list.
 */
package com.dormelin.weeye.view.activity.setting;

import schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.adapter.PatrolAdapter;

import java.util.ArrayList;

import com.fenrofen.base.common.RxBus;
import app.hunting.listener.ActivityMessageCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.dispatch6.ChimePresenter;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import app.util.DisplayUtils;

public class RegularlyPatrolActivity extends BaseActivity {

    @BindView(R.id.layout_time_list)
    View layoutTimeList;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.time_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.empty_view)
    View emptyView;
    public PatrolAdapter timeAdapter;
    public ChimePresenter presenter;
    public boolean editMode;
    /**
     * Static, and it holds the adapter's list object itself rather than a copy. It is set only
     * when that list has entries; otherwise it keeps whatever it held before.
     */
    public static ArrayList selectedTimes;
    private Disposable stringEventsDisposable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularly_patrol);
        // runAfterLoad comes before loadData so that timeAdapter and the recycler view exist
        // before the device query starts.
        presenter = new ChimePresenter(1);
        new Handler(new ActivityMessageCallback(presenter, 17));
        presenter.view = this;
        runAfterLoad();
        loadData();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_patrol_regular));
        // The adapter starts in browse mode with empty item and selection lists. The header clicks
        // and onActivityResult call clear() on these lists with no null check.
        timeAdapter = new PatrolAdapter();
        timeAdapter.editMode = false;
        timeAdapter.selectedItems = new ArrayList();
        timeAdapter.activity = this;
        timeAdapter.items = new ArrayList<>();
        mRecyclerView.setAdapter(timeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        btn_delete.setOnClickListener(new SettingClickHandler(this, 7));
        // Adapter events come back to this activity through RegularlyPatrolCallback, and the index
        // tells them apart: 3 for enable, 4 for select.
        timeAdapter.enableCallback = new RegularlyPatrolCallback(this, 3);
        timeAdapter.selectCallback = new RegularlyPatrolCallback(this, 4);
    }

    /**
     * Gives the delete button red text and a red bin icon when selected is true, and light text
     * with a plain bin icon otherwise. Entering edit mode starts it at false.
     */
    public final void updateDeleteButton(boolean selected) {
        if (selected) {
            tvDelete.setTextColor(getResources().getColor(R.color.color_red_ff6969, null));
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_red_delete, null), null, null);
        } else {
            tvDelete.setTextColor(getResources().getColor(R.color.font_light, null));
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_delete_trash_can_0, null), null, null);
        }
    }

    /**
     * When editMode is false, the right text is reset to the edit label with tag 0. An empty item
     * list hides both header controls and shows emptyView in place of tvDes. For example, 0 items
     * leave rightText and ivSmallSubmit gone, while 3 items hide emptyView and show tvDes.
     */
    public final void updateHeader() {
        if (!editMode) {
            rightText.setText(getString(R.string.com_edit));
            rightText.setTag(0);
            editMode = false;
        }
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        int padding = DisplayUtils.dpToPxInt(12, this);
        rightText.setPadding(padding, padding, padding, padding);
        ivSmallSubmit.setImageResource(R.drawable.ic_new_edit);
        ivSmallSubmit.setVisibility(View.VISIBLE);
        ArrayList times = timeAdapter.items;
        if (times != null && times.size() > 0) {
            emptyView.setVisibility(View.GONE);
            tvDes.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
            ivSmallSubmit.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.GONE);
        }
    }

    public final void loadData() {
        // The loading indicator goes up first, and RegularlyPatrolCallback index 2 is handed to
        // the device state query.
        setLoadingVisible(true);
        DeviceManager.getInstance().queryDeviceState(new RegularlyPatrolCallback(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Subscribes on every resume to String events from the bus, filtered and then delivered on
        // the main thread. The previous subscription is dropped first, so events reach one
        // subscriber; it stays live while paused, as the time picker posts while on top.
        if (stringEventsDisposable != null) {
            stringEventsDisposable.dispose();
        }
        Observable<String> stringEvents = RxBus.getInstance().toObservable(String.class);
        // doOnSubscribe stores the disposable as soon as the subscription starts. The dispose
        // calls at the next resume and in onDestroy act on that stored value.
        stringEvents.filter(new DialogAndFilterHandler(8)).observeOn(Schedulers.mainThread()).doOnSubscribe(d -> stringEventsDisposable = d).subscribe(new RegularlyPatrolCallback(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription that onResume keeps alive while paused, so no further bus events
        // reach this destroyed activity.
        if (stringEventsDisposable != null) {
            stringEventsDisposable.dispose();
            stringEventsDisposable = null;
        }
    }

    @OnClick({R.id.tv_right_text, R.id.iv_small_submit, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Done pressed: the screen returns to browse mode. The edit icon and add button come
            // back, delete is hidden, and the selection is cleared before the list redraws.
            case R.id.tv_right_text:
                rightText.setTag(0);
                rightText.setVisibility(View.GONE);
                ivSmallSubmit.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
                timeAdapter.editMode = false;
                timeAdapter.selectedItems.clear();
                timeAdapter.notifyDataSetChanged();
                break;
            // Edit icon pressed: rightText shows the done label with tag 1, and delete replaces
            // add in its off state. The adapter then redraws in edit mode with nothing selected.
            case R.id.iv_small_submit:
                rightText.setTag(1);
                rightText.setText(getString(R.string.com_done));
                rightText.setVisibility(View.VISIBLE);
                ivSmallSubmit.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
                updateDeleteButton(false);
                timeAdapter.editMode = true;
                timeAdapter.selectedItems.clear();
                timeAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_add:
                // Request code 28 is the value that onActivityResult matches when the picker
                // returns.
                if (timeAdapter.items != null && timeAdapter.items.size() > 0) {
                    selectedTimes = (ArrayList) timeAdapter.items;
                }
                Intent intent = new Intent();
                intent.setClass(this, TimeSetPopActivity.class);
                startActivityForResult(intent, 28);
                break;
        }
    }

    @Override
    public final void finish() {
        // Every finish reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any request re-queries the device through ReleaseTask index 26 and
        // refreshes the header. Other results act only for request 28, where the list is emptied
        // and reloaded. For example, RESULT_CANCELED from the time picker clears the items and
        // calls loadData again.
        if (resultCode == RESULT_OK) {
            DeviceManager.getInstance().queryDeviceState(new ReleaseTask(presenter, 26));
            updateHeader();
        } else {
            switch (requestCode) {
                case 28:
                    timeAdapter.items.clear();
                    emptyView.setVisibility(View.GONE);
                    loadData();
                    break;
                default:
            }
        }
    }

    @Override
    public final void onBeforeLoad() {
        throw null;
    }
}
