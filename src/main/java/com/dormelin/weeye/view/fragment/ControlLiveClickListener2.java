/*
 * Dispatches clicks for the preset and PTZ controls of the live control fragment, chosen by the
 * action number given at construction. Action 0 enters preset edit mode. Action 1 toggles between
 * edit mode and saving, using the Integer tag on the options button, where 1 means the next tap
 * saves. Other actions start a tour with a three-second timer, scroll to the next preset, show the
 * PTZ correction dialog, close cloud control, open the watch-position screen, or open the
 * drag-to-sort option sheet. All state, including the cached dialog, sheet, timer and temporary
 * save list, lives on the fragment and is reused across clicks.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import app.util.CommonUtils2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.drag.OptionTouchHelper;
import com.fenrofen.base.view.recyclerview.drag.RecyclerViewUtil;
import com.fenrofen.base.view.recyclerview.drag.TouchCallback;
import com.fenrofen.device.nvr.WatchPositionActivity;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.weeye.view.adapter.OptionSortAdapter;
import com.dormelin.weeye.view.pop.DragSortPop;
import com.dormelin.weeye.view.pop.PopupClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.util.CommonUtils;
import app.util.DialogUtils;
import app.comparators.PresetComparator;
import app.core.GsonUtil;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import io.reactivex.Observable;
import schedulers.Schedulers;
import app.callback11.DeviceManager;

public final class ControlLiveClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 6 have their own branches, and any other value opens the option sort sheet.
     */
    public final int action;
    public final ControlLiveFragment fragment;

    public ControlLiveClickListener2(ControlLiveFragment controlLiveFragment, int i) {
        this.action = i;
        this.fragment = controlLiveFragment;
    }

    @Override
    public final void onClick(View view) {
        ControlLiveFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Entering edit mode sets the options button tag to 1, so the next tap on that
                // button goes through the save branch of action 1.
                fragment.tv_prefabrication_opt.setVisibility(View.VISIBLE);
                // Devices with a motion zone get an empty label instead of the save text.
                fragment.tv_prefabrication_opt.setText(!CameraInfoUtils.hasMotionZone(fragment.playController.cameraInfo)
                        ? fragment.getResources().getString(R.string.com_save) : "");
                fragment.tv_prefabrication_opt.setTag(Integer.valueOf(1));
                fragment.rv_prefabrication.setVisibility(View.VISIBLE);
                fragment.rv_cloud_preset.setVisibility(View.VISIBLE);
                fragment.tv_watch_slot.setVisibility(View.GONE);
                fragment.tv_next_prefabrication.setVisibility(View.GONE);
                fragment.tv_add_prefabrication.setVisibility(View.GONE);
                fragment.prefabricationAdapter.resetSelection();
                fragment.prefabricationAdapter.setEditMode(true);
                // The preset layout is shown only when getZmf() equals 1.
                fragment.setPresetLayoutVisible(fragment.playController.cameraInfo.getZmf() == 1);
                fragment.tv_cloud_control_back.setVisibility(View.VISIBLE);
                fragment.tv_preset_back.setVisibility(View.GONE);
                return;
            case 1:
                // The clicked view's tag must be a non-null Integer. A value of 0 enters edit
                // mode, and any other value saves.
                if (((Integer) view.getTag()).intValue() == 0) {
                    fragment.prefabricationAdapter.resetSelection();
                    fragment.prefabricationAdapter.setEditMode(true);
                    fragment.tv_prefabrication_opt.setText(!CameraInfoUtils.hasMotionZone(fragment.playController.cameraInfo)
                            ? fragment.getResources().getString(R.string.com_save) : "");
                    fragment.tv_prefabrication_opt.setTag(Integer.valueOf(1));
                    fragment.rv_prefabrication.setVisibility(View.VISIBLE);
                    fragment.rv_cloud_preset.setVisibility(View.VISIBLE);
                    fragment.tv_watch_slot.setVisibility(View.GONE);
                    fragment.tv_next_prefabrication.setVisibility(View.GONE);
                    fragment.tv_add_prefabrication.setVisibility(View.GONE);
                    // Scrolls to the last preset. An empty points list is not scrolled.
                    if (fragment.prefabricationAdapter.points.size() > 0) {
                        fragment.rv_prefabrication.smoothScrollToPosition(fragment.prefabricationAdapter.points.size() - 1);
                    }
                    fragment.setPresetLayoutVisible(fragment.playController.cameraInfo.getZmf() == 1);
                    fragment.tv_cloud_control_back.setVisibility(View.VISIBLE);
                    fragment.tv_preset_back.setVisibility(View.GONE);
                } else {
                    fragment.prefabricationAdapter.setEditMode(false);
                    // The fragment's temporary list is cleared before it is reused, so points from
                    // an earlier save are not sent again.
                    ArrayList savePoints = fragment.presetTempList;
                    savePoints.clear();
                    ArrayList points = fragment.prefabricationAdapter.points;
                    // Only points of type 0 are saved
                    for (int i = 0; i < points.size(); i++) {
                        if (((PrefabricationPointBean) points.get(i)).getType().intValue() == 0) {
                            savePoints.add((PrefabricationPointBean) points.get(i));
                        }
                    }
                    // Only the collected type-0 points are sorted, using a PresetComparator built
                    // with 15. Points of other types are not sent.
                    Collections.sort(savePoints, new PresetComparator(15));
                    // Devices with a motion zone keep their own numbers. Otherwise three
                    // points get idx and uid 1, 2 and 3 in sorted order.
                    if (!CameraInfoUtils.hasMotionZone(fragment.playController.cameraInfo)) {
                        // Renumber the points starting from 1
                        for (int i = 0; i < savePoints.size(); i++) {
                            PrefabricationPointBean bean = (PrefabricationPointBean) savePoints.get(i);
                            bean.setIdx(i + 1);
                            bean.setUid(i + 1);
                        }
                    }
                    // The JSON is logged and then sent with the device ID and NVR channel. The
                    // result goes to ControlLiveCallback action 8.
                    String json = GsonUtil.toJson(savePoints);
                    FileLogger.logDebug("tag", "--->savePresetPointList = " + json);
                    DeviceManager.getInstance()
                            .savePresetPoints(fragment.playController.cameraInfo.getDeviceID(),
                                    fragment.playController.cameraInfo.getNvrChannelId(),
                                    json, new ControlLiveCallback(fragment, 8));
                    // The back buttons are swapped right away, without waiting for the save
                    // result.
                    fragment.tv_cloud_control_back.setVisibility(View.GONE);
                    fragment.tv_preset_back.setVisibility(View.VISIBLE);
                }
                return;
            case 2: {
                // Any earlier tour timer is disposed first, so repeated taps restart the
                // three-second window instead of stacking timers.
                EventSubscriber tourObserver = fragment.tourObserver;
                if (tourObserver != null) {
                    DisposableHelper.dispose(tourObserver);
                }
                // The tour button stays disabled and highlighted until ControlLiveListener 0 runs
                // three seconds later on the main thread.
                fragment.tv_tour.setEnabled(false);
                TextView tv_tour = fragment.tv_tour;
                Resources resources = fragment.getResources();
                tv_tour.setCompoundDrawablesWithIntrinsicBounds(null,
                        resources.getDrawable(R.drawable.ic_single_360_tour_new_p, null), null, null);
                fragment.tv_tour.setTextColor(fragment.getResources().getColor(R.color.color_main));
                // Runs the tour action after 3 seconds
                Observable timer = Observable.timer(3L, TimeUnit.SECONDS, Schedulers.mainThread());
                // Errors go to Functions.ON_ERROR_MISSING, and completion runs an empty action.
                EventSubscriber observer = new EventSubscriber(new ControlLiveListener(fragment, 0),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                timer.subscribe(observer);
                // Keeping the subscriber on the fragment lets the next tap dispose it.
                fragment.tourObserver = observer;
                // The tour starts at once. The timer only schedules ControlLiveListener 0.
                fragment.startTour();
                return;
            }
            case 3: {
                // nextPreset returns the adapter position that the list scrolls to.
                int position = fragment.prefabricationAdapter.nextPreset();
                fragment.rv_prefabrication.smoothScrollToPosition(position);
                return;
            }
            case 4: {
                // The dialog is built once and cached in popupDialog, and later taps call show()
                // on it again. Confirmation is handled by ControlLiveListener 7.
                Dialog dialog = fragment.popupDialog;
                if (dialog == null) {
                    fragment.popupDialog = DialogUtils.showLayoutDialog(fragment.playController.context,
                            fragment.getString(R.string.privacy_policy_kind_tips),
                            fragment.getString(R.string.device_setting_ptz_correct_tip), "", "",
                            new ControlLiveListener(fragment, 7), null, null, null, R.layout.dialog_util_confirm_5_2);
                } else {
                    dialog.show();
                }
                return;
            }
            case 5:
                fragment.showCloudControl(false);
                return;
            case 6: {
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, WatchPositionActivity.class);
                Bundle bundle = new Bundle();
                // The preset list is passed as a Serializable extra under the key
                // "presetPointList".
                bundle.putSerializable("presetPointList", fragment.prefabricationList);
                intent.putExtras(bundle);
                // requireContext throws IllegalStateException if the fragment is not attached.
                fragment.requireContext().startActivity(intent);
                return;
            }
            default: {
                // The sort popup is dismissed before the sheet is shown.
                fragment.sortPopup.dismiss();
                // Build the option sort sheet on first use
                if (fragment.optionSortSheet == null) {
                    // This one flag sets skipFirst on the sheet, hideFirstItem on the adapter and
                    // the TouchCallback argument, so all three follow the same setting.
                    boolean sortFlag = CameraInfoUtils.hasOptionSortFlag(fragment.playController.cameraInfo);
                    Context context = fragment.getContext();
                    DragSortPop sheet = new DragSortPop(context, R.style.BottomSheetDialogStyle);
                    sheet.items = new ArrayList<>();
                    sheet.random = new Random();
                    sheet.skipFirst = sortFlag;
                    View contentView = (ConstraintLayout) LayoutInflater.from(context)
                            .inflate(R.layout.layout_option_sort_bottom_sheet, null);
                    sheet.saveButton = (TextView) contentView.findViewById(R.id.btn_save);
                    sheet.resetButton = (TextView) contentView.findViewById(R.id.tv_reset);
                    sheet.closeImage = (ImageView) contentView.findViewById(R.id.iv_close);
                    sheet.setContentView(contentView);
                    sheet.recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
                    // Dark theme styling
                    if (CommonUtils2.pageCount == 1) {
                        View contentLayout = contentView.findViewById(R.id.v_content);
                        View titleLayout = contentView.findViewById(R.id.layout_sheet_title);
                        View saveLayout = contentView.findViewById(R.id.layout_save);
                        TextView titleText = (TextView) contentView.findViewById(R.id.tv_option_sort_title);
                        TextView descText = (TextView) contentView.findViewById(R.id.tv_option_sort_des);
                        contentLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark_radius16));
                        titleLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark_radius16));
                        saveLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark_radius16));
                        // -1 is the ARGB int for opaque white.
                        titleText.setTextColor(-1);
                        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context, R.color.font_dark_trans_40, descText);
                    }
                    // The options are laid out in a grid of 5 columns.
                    RecyclerViewUtil.grid(context, 5, sheet.recyclerView);
                    Context sheetContext = sheet.getContext();
                    OptionSortAdapter adapter = new OptionSortAdapter();
                    ArrayList items = new ArrayList<>();
                    adapter.items = items;
                    adapter.context = sheetContext;
                    adapter.hideFirstItem = sortFlag;
                    sheet.adapter = adapter;
                    ArrayList options = sheet.items;
                    // On first build, sheet.items is still empty, so the adapter starts empty
                    // until the refill below.
                    items.clear();
                    items.addAll(options);
                    adapter.notifyDataSetChanged();
                    sheet.recyclerView.setAdapter(sheet.adapter);
                    TouchCallback callback = new TouchCallback(sheet, sortFlag);
                    (sheet.touchHelper = new OptionTouchHelper(callback)).setEnableDrag(true);
                    sheet.touchHelper.setEnableSwipe(false);
                    sheet.touchHelper.attachToRecyclerView(sheet.recyclerView);
                    // Close, reset and save map to PopupClickListener actions 0, 1 and 2.
                    sheet.closeImage.setOnClickListener(new PopupClickListener(sheet, 0));
                    sheet.resetButton.setOnClickListener(new PopupClickListener(sheet, 1));
                    sheet.saveButton.setOnClickListener(new PopupClickListener(sheet, 2));
                    fragment.optionSortSheet = sheet;
                }
                DragSortPop sheet = fragment.optionSortSheet;
                // The options are rebuilt from the current control views on every open, so unsaved
                // drags from an earlier open are dropped.
                ArrayList options = ControlLiveFragment.getFeatureTags(fragment.controlViews);
                sheet.items = options;
                new ArrayList<>().addAll(options);
                OptionSortAdapter adapter = sheet.adapter;
                ArrayList items = adapter.items;
                items.clear();
                items.addAll(options);
                adapter.notifyDataSetChanged();
                DragSortPop shownSheet = fragment.optionSortSheet;
                // Both listeners are set again on every open, before show.
                shownSheet.fragmentRef = new ControlLiveListener(fragment, 4);
                shownSheet.listenerRef = new ControlLiveListener(fragment, 5);
                shownSheet.show();
                return;
            }
        }
    }
}
