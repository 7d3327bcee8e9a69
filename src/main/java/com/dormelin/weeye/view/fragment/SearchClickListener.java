/*
 * Handles the clicks on the message search screen, with caseIndex choosing the action. Indexes 0
 * to 2 hide the AI feedback panel and report feedback code 1, 2 or 3 with the presenter's query
 * text, adding the keyword when it is a valid string. Index 3 clears the search box, 4 calls
 * fragment.finish(), 5 opens a device-selection bottom sheet, and any other value runs
 * searchAi(true). The sheet is built on first use and cached in fragment.videoTypeDialog. After
 * that, each open rebinds its result consumer, sets the save button's state and check marks from
 * fragment.selectedCameras, and shows the sheet.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.SelectDeviceAdapter;
import com.dormelin.weeye.view.pop.PopClickListener;
import com.dormelin.weeye.view.pop.VideoTypeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import analytics.AnalyticsHub;
import app.device.FileLogger;
import app.dispatch.CameraTask;
import app.util.CommonUtils3;
import app.util.DisplayUtils;
import com.dormelin.weeye.view.activity.message.MessageSearchActivityNew;

public final class SearchClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final MessageSearchFragment fragment;

    public SearchClickListener(MessageSearchFragment messageSearchFragment, int i) {
        this.caseIndex = i;
        this.fragment = messageSearchFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.caseIndex) {
            case 0: {
                MessageSearchFragment fragment = this.fragment;
                // The panel is hidden before the report is sent, so it cannot be tapped again for
                // the same result.
                fragment.layout_ai_feedback.setVisibility(8);
                if (CommonUtils3.isValidString(fragment.searchKeyword)) {
                    AnalyticsHub.reportFeedbackWithKeyword(1, fragment.presenter.queryText, fragment.searchKeyword);
                } else {
                    AnalyticsHub.reportFeedback(1, fragment.presenter.queryText);
                }
                return;
            }
            case 1: {
                MessageSearchFragment fragment = this.fragment;
                fragment.layout_ai_feedback.setVisibility(8);
                if (CommonUtils3.isValidString(fragment.searchKeyword)) {
                    AnalyticsHub.reportFeedbackWithKeyword(2, fragment.presenter.queryText, fragment.searchKeyword);
                } else {
                    AnalyticsHub.reportFeedback(2, fragment.presenter.queryText);
                }
                return;
            }
            case 2: {
                MessageSearchFragment fragment = this.fragment;
                fragment.layout_ai_feedback.setVisibility(8);
                if (CommonUtils3.isValidString(fragment.searchKeyword)) {
                    AnalyticsHub.reportFeedbackWithKeyword(3, fragment.presenter.queryText, fragment.searchKeyword);
                } else {
                    AnalyticsHub.reportFeedback(3, fragment.presenter.queryText);
                }
                return;
            }
            case 3:
                this.fragment.searchEditText.setText("");
                return;
            case 4:
                this.fragment.finish();
                return;
            case 5: {
                MessageSearchFragment fragment = this.fragment;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the cast requires the host to be MessageSearchActivityNew.
                FileLogger.logDebug("dev", "AiSearchType = " + ((MessageSearchActivityNew) fragment.requireActivity()).aiSearchType);
                ArrayList selectDeviceList = fragment.selectedCameras;
                FileLogger.logDebug("dev", "selectDeviceList size = " + selectDeviceList.size());
                if (fragment.videoTypeDialog == null) {
                    // build the device selection bottom sheet once
                    FragmentActivity activity = fragment.requireActivity();
                    // The adapter keeps this same list reference, so later changes reach the
                    // cached sheet only if this list object itself is changed.
                    ArrayList deviceList = fragment.deviceList;
                    int aiSearchType = ((MessageSearchActivityNew) fragment.requireActivity()).aiSearchType;
                    VideoTypeDialog dialog = new VideoTypeDialog(activity, R.style.BottomSheetDialogStyle);
                    View contentView = (ConstraintLayout) LayoutInflater.from(activity)
                            .inflate(R.layout.layout_select_device_bottom_sheet, null);
                    dialog.titleView = (TextView) contentView.findViewById(R.id.tv_select_all);
                    dialog.subtitleView = (TextView) contentView.findViewById(R.id.btn_save);
                    ((ImageView) contentView.findViewById(R.id.iv_close))
                            .setOnClickListener(new PopClickListener(dialog, 0));
                    int screenHeight = DisplayUtils.getScreenHeight(activity);
                    dialog.setContentView(contentView);
                    RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    // The height limits set below exist only on ConstraintLayout params, so any
                    // other parent stops here with an exception instead of ignoring them.
                    if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                        throw new RuntimeException("Only children of ConstraintLayout.LayoutParams supported");
                    }
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                    // Holds the list at two fifths of the screen (min and max height); a 2000 px screen gives 800 px.
                    params.matchConstraintMaxHeight = params.matchConstraintMinHeight = screenHeight * 2 / 5;
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    Context context = dialog.getContext();
                    SelectDeviceAdapter adapter = new SelectDeviceAdapter();
                    adapter.context = context;
                    adapter.devices = deviceList;
                    dialog.adapter = adapter;
                    recyclerView.setAdapter(adapter);
                    // Item events from the adapter go to a CameraTask that holds the dialog.
                    dialog.adapter.listener = new CameraTask(dialog, 29);
                    dialog.titleView.setOnClickListener(new PopClickListener(dialog, 1));
                    dialog.subtitleView.setOnClickListener(new PopClickListener(dialog, 2));
                    // Caching the dialog means later opens skip inflation and keep the same
                    // adapter and listeners.
                    fragment.videoTypeDialog = dialog;
                }
                VideoTypeDialog dialog = fragment.videoTypeDialog;
                // The consumer is replaced on every open, so results go to this fragment through
                // MessageSearchConsumer branch 5.
                dialog.fragment = new MessageSearchConsumer(fragment, 5);
                // Save is enabled only when at least one camera is already selected; an empty
                // selection leaves it disabled.
                dialog.subtitleView.setEnabled(selectDeviceList.size() > 0);
                SelectDeviceAdapter adapter = dialog.adapter;
                List list = adapter.devices;
                // mark devices that are already selected
                for (int i = 0; i < list.size(); i++) {
                    BaseDeviceInfo info = (CameraInfo) list.get(i);
                    for (int j = 0; j < selectDeviceList.size(); j++) {
                        // Compares every device with every selected camera, so 10 devices and 3
                        // selections make 30 comparisons. Objects.equals also treats two null IDs
                        // as a match.
                        if (Objects.equals(((CameraInfo) selectDeviceList.get(j)).getDeviceID(), info.getDeviceID())) {
                            info.setCheck(true);
                        }
                    }
                }
                // The whole list is redrawn at once, since any row's check mark may have changed.
                adapter.notifyDataSetChanged();
                fragment.videoTypeDialog.show();
                return;
            }
            default:
                this.fragment.searchAi(true);
                return;
        }
    }
}
