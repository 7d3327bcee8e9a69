/*
 * Handles clicks for the baby monitoring screen: one listener class serves many views, and
 * actionId picks the branch that onClick runs against the held BabyMrdaFragment. Branches open the
 * quick-entrance grid, the album, music controls (play, previous, next, cycle mode, timer), the
 * baby selector popup, the add-baby flow, PTZ calibration, the life report and a tip dialog. Many
 * branches first drop rapid repeat clicks via CommonUtils3.isFastClick and need presenter.audioOn
 * and a non-zero sdStatus. Dialogs and popups are stored back on the fragment, so later clicks can
 * reuse, refresh or toggle them rather than stacking new ones.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.base.view.widget.CustomDialogBuilder;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.BabyInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity;
import com.dormelin.weeye.view.activity.device.LifeReportActivity;
import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;
import com.dormelin.weeye.view.pop.MoreMenuPopup;
import com.dormelin.weeye.view.pop.QuickEntranceDialog;

import app.media.DialogCancelListener;
import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import app.core.DensityUtil;
import app.json.JsonArrayWrapper;
import app.ui2.ActionClickListener;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * One instance is made per clickable view; values 0 to 14 have their own case, and any other
 * actionId takes the default branch, which does the same as 13.
 */
public final class ActionFactory implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is fixed at construction, so one view always triggers the
     * same action.
     */
    public final int actionId;
    /**
     * All state read or written by onClick lives on this fragment, including its presenter and the
     * dialog fields it caches.
     */
    public final BabyMrdaFragment fragment;

    public ActionFactory(BabyMrdaFragment instance, int id) {
        this.actionId = id;
        this.fragment = instance;
    }

    @Override
    public final void onClick(View v) {
        BabyMrdaFragment instance = fragment;
        switch (actionId) {
            // Sends the presenter's CameraInfo as the serializable "cameraInfo" extra to
            // LifeReportActivity.
            default:
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", instance.presenter.getCameraInfo());
                instance.startActivity(new Intent(instance.getActivity(), LifeReportActivity.class).putExtras(bundle));
                return;
            case 0:
                // Nothing happens on a rapid repeat click or while presenter.audioOn is false.
                if (!CommonUtils3.isFastClick() && instance.presenter.audioOn) {
                    Dialog dialog = instance.quickEntranceDialog;
                    // A dialog that is already showing is left alone; a dismissed or never-created
                    // one is replaced by a newly built dialog.
                    if (dialog == null || !dialog.isShowing()) {
                        Context context = instance.getContext();
                        QuickEntranceDialog quickEntranceDialog = new QuickEntranceDialog(context, R.style.custom_dialog2);
                        quickEntranceDialog.keysJson = "";
                        quickEntranceDialog.refreshing = false;
                        quickEntranceDialog.context = context;
                        quickEntranceDialog.nightLightState = instance.rgbLightState;
                        // The camera comes from the DeviceManager singleton, not the presenter;
                        // when it is null the dialog gets no content view and no window size, but
                        // it is still stored and shown.
                        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
                        quickEntranceDialog.cameraInfo = cameraInfo;
                        if (cameraInfo != null) {
                            // The camera's stc string is parsed below as a JSON array of entry
                            // keys, one grid cell per key.
                            String stc = quickEntranceDialog.keysJson = cameraInfo.getStc();
                            View inflate = quickEntranceDialog.getLayoutInflater().inflate(R.layout.dialog_baby_quick_entrance, (ViewGroup)null);
                            // Inflated with a null root, and the whole root gets
                            // ClickActionListener action 22.
                            inflate.setOnClickListener(new ClickActionListener(quickEntranceDialog, 22));
                            quickEntranceDialog.container = (LinearLayout)inflate.findViewById(R.id.ll_main);
                            try {
                                quickEntranceDialog.iconViews = new ArrayList<>();
                                // If parsing or reading an entry throws JSONException, the catch
                                // only logs it; rows already added stay, and the dialog is still
                                // shown.
                                JsonArrayWrapper jsonArray = new JsonArrayWrapper(stc, 0);
                                // layoutParams2 makes zero-width, weight-1 spacers; layoutParams3
                                // gives each wrap-content cell weight 1, so cells and gaps share
                                // the row width.
                                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, 1, 1.0f);
                                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2, 1.0f);
                                LinearLayout linearLayout = null;
                                // Every icon is a 64dp square, converted once to pixels for this
                                // context.
                                int dpToPx = DensityUtil.dp2px(64, context);
                                // Rows of three; the last row is padded with "0" entries
                                for (int i = 0; i < jsonArray.length() + (3 - jsonArray.length() % 3) % 3; i++) {
                                    // A row is only attached to container when the next one
                                    // starts; the last row is attached after the loop.
                                    if (i % 3 == 0) {
                                        if (linearLayout != null) {
                                            quickEntranceDialog.container.addView(linearLayout);
                                        }
                                        // Each row starts with a spacer and each cell adds one
                                        // after it, giving spacer, cell, spacer, cell, spacer,
                                        // cell, spacer. With 4 keys the loop runs 4 + (3 - 4 % 3)
                                        // % 3 = 6 times: two rows, the second holding one key and
                                        // two "0" cells.
                                        linearLayout = new LinearLayout(context);
                                        View view = new View(context);
                                        linearLayout.addView(view, layoutParams2);
                                    }
                                    // Padding cells past the end of the array use the key "0" and
                                    // go through the same icon, label and click setup as real
                                    // keys.
                                    String item = "0";
                                    if (i < jsonArray.length()) {
                                        item = jsonArray.get(i).toString();
                                    }
                                    LinearLayout linearLayout2 = new LinearLayout(context);
                                    // Orientation 1 is vertical and gravity 17 is center, so the
                                    // icon sits above its label, centred.
                                    linearLayout2.setOrientation(1);
                                    linearLayout2.setGravity(17);
                                    ImageView imageView = new ImageView(context);
                                    // The icon depends on both the key and whether isKeyEnabled
                                    // reports it enabled; a result of 0 means no image is set, but
                                    // the cell keeps its click listener and label.
                                    int iconRes = quickEntranceDialog.getIconResId(item, quickEntranceDialog.isKeyEnabled(item));
                                    if (iconRes != 0) {
                                        imageView.setImageResource(iconRes);
                                    }
                                    // The key travels with the listener, so a tap reports which
                                    // entry was pressed.
                                    imageView.setOnClickListener(new ActionClickListener(1, quickEntranceDialog, item));
                                    // iconViews holds the image views in grid order, padding cells
                                    // included.
                                    quickEntranceDialog.iconViews.add(imageView);
                                    linearLayout2.addView(imageView, dpToPx, dpToPx);
                                    linearLayout2.addView(quickEntranceDialog.createLabelView(item));
                                    linearLayout.addView(linearLayout2, layoutParams3);
                                    View view2 = new View(context);
                                    linearLayout.addView(view2, layoutParams2);
                                }
                                // Attaches the final row, which the loop itself never adds.
                                if (linearLayout != null) {
                                    quickEntranceDialog.container.addView(linearLayout);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            quickEntranceDialog.setContentView(inflate);
                            WindowManager.LayoutParams attributes = quickEntranceDialog.getWindow().getAttributes();
                            // -1 is MATCH_PARENT, so the dialog window is set to fill the screen
                            // in both dimensions.
                            attributes.width = -1;
                            attributes.height = -1;
                        }
                        // Stored on the fragment so the next click can see through isShowing that
                        // it is open.
                        instance.quickEntranceDialog = quickEntranceDialog;
                        quickEntranceDialog.setOnDismissListener(new PlaybackDismissListener(0, instance));
                        instance.quickEntranceDialog.show();
                        return;

                    } else {
                        return;
                    }
                } else
                    return;
            case 1:
                // Case 10 runs the same openVlogOrAlbum call.
                instance.openVlogOrAlbum();
                return;
            case 2:
                if (!CommonUtils3.isFastClick()) {
                    // Music stops only when the click is not a rapid repeat and audio is on.
                    if (fragment.presenter.audioOn) {
                        instance.stopMusic();
                    }
                }
                return;
            case 3:
                if (!CommonUtils3.isFastClick() && instance.presenter.audioOn) {
                    // Without an SD card (sdStatus 0) only a toast is shown, before the view tag
                    // is read.
                    if (instance.sdStatus == 0) {
                        instance.showToast(R.string.toast_detect_no_sd);
                    } else if (((Integer) v.getTag()).intValue() != 0) {
                        // The play icon is switched to state 0 before either playback path starts.
                        instance.updatePlayIcon(0);
                        // A positive mpf value plays through DeviceManager.startPlaybackWithInfo; otherwise
                        // the song is played from the SD card, which needs sdStatus to be
                        // non-zero.
                        if (instance.presenter.getCameraInfo().getMpf() > 0) {
                            DeviceManager deviceManager = DeviceManager.getInstance();
                            String str = instance.currentMusicKey;
                            deviceManager.startPlaybackWithInfo(str, deviceManager.cameraInfo, new BabyMusicCallback(instance, 3));
                        } else if (instance.sdStatus == 0) {
                            instance.showToast(R.string.toast_detect_no_sd);
                        } else {
                            DeviceManager.getInstance().playMainStream(instance.currentMusicKey, new BabyMusicCallback(instance, 2));
                        }
                    } else {
                        // Any earlier play-song dialog is dismissed before a new one is built, so
                        // the fragment holds at most one.
                        Dialog dialog2 = instance.playSongDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        BabyMrdaFragment babyMrdaFragment = instance;
                        // Confirming runs BabyMrdaOptionListener option 0; the previous and next
                        // buttons use options 1 and 2 with the same texts.
                        instance.playSongDialog = DialogUtils.showBabyDialog(babyMrdaFragment.getContext(), babyMrdaFragment.getString(R.string.privacy_policy_kind_tips), babyMrdaFragment.getString(R.string.alert_play_songs), babyMrdaFragment.getString(R.string.com_ok), babyMrdaFragment.getString(R.string.com_cancel), new BabyMrdaOptionListener(instance, 0), new DialogAndFilterHandler(23));
                    }
                }
                return;
            case 4:
                if (!CommonUtils3.isFastClick() && instance.presenter.audioOn) {
                    if (instance.sdStatus == 0) {
                        instance.showToast(R.string.toast_detect_no_sd);
                        return;
                    } else if (TextUtils.isEmpty(instance.getPreviousMusicId())) {
                        return;
                    } else {
                        // Once songConfirmed is set, confirmation is skipped; otherwise the dialog
                        // below decides, through option 1, what happens next.
                        if (instance.songConfirmed) {
                            instance.toggleMusicPlay();
                            return;
                        }
                        // Unlike the play-song dialog, this one is built once and reused on later
                        // clicks.
                        if (instance.previousSongDialog == null) {
                            BabyMrdaFragment babyMrdaFragment = instance;
                            instance.previousSongDialog = DialogUtils.showBabyDialog(babyMrdaFragment.getContext(), babyMrdaFragment.getString(R.string.privacy_policy_kind_tips), babyMrdaFragment.getString(R.string.alert_play_songs), babyMrdaFragment.getString(R.string.com_ok), babyMrdaFragment.getString(R.string.com_cancel), new BabyMrdaOptionListener(instance, 1), new DialogAndFilterHandler(24));
                        }
                        // Calling show only when it is not already visible keeps repeat clicks
                        // from re-showing an open dialog.
                        if (instance.previousSongDialog.isShowing()) {
                            return;
                        }
                        instance.previousSongDialog.show();
                        return;
                    }
                }
                return;
            case 5:
                if (!CommonUtils3.isFastClick() && instance.presenter.audioOn) {
                    if (instance.sdStatus == 0) {
                        instance.showToast(R.string.toast_detect_no_sd);
                        return;
                    } else if (TextUtils.isEmpty(instance.getNextMusicId())) {
                        return;
                    } else {
                        // Mirrors the previous-track branch: a confirmed song skips the dialog,
                        // otherwise the option-2 dialog is built once and shown.
                        if (instance.songConfirmed) {
                            instance.playNextMusic();
                            return;
                        }
                        if (instance.nextSongDialog == null) {
                            BabyMrdaFragment babyMrdaFragment2 = instance;
                            instance.nextSongDialog = DialogUtils.showBabyDialog(babyMrdaFragment2.getContext(), babyMrdaFragment2.getString(R.string.privacy_policy_kind_tips), babyMrdaFragment2.getString(R.string.alert_play_songs), babyMrdaFragment2.getString(R.string.com_ok), babyMrdaFragment2.getString(R.string.com_cancel), new BabyMrdaOptionListener(instance, 2), new DialogAndFilterHandler(25));
                        }
                        if (instance.nextSongDialog.isShowing()) {
                            return;
                        }
                        instance.nextSongDialog.show();
                        return;
                    }
                }
                return;
            case 6:
                // Only a master camera user gets the baby selector; for anyone else the click does
                // nothing.
                if (instance.presenter.getCameraInfo().isMaster()) {
                    PopupWindow popupWindow = instance.babyPopup;
                    // The click toggles the popup: an open popup is dismissed, and a closed one
                    // opens only if there are babies to list.
                    if (popupWindow == null || !popupWindow.isShowing()) {
                        ArrayList arrayList = instance.babyList;
                        if (arrayList != null && !arrayList.isEmpty()) {
                            // The arrow icon flips to point up while the list is open.
                            instance.ivMoreDown.setImageResource(R.drawable.ic_baby_more_up);
                            MoreMenuPopup moreMenuPopup = instance.babyPopup;
                            ArrayList arrayList2 = instance.babyList;
                            String str2 = instance.babyId;
                            // The popup and its adapter are given the same list, which is
                            // refreshed on every open.
                            moreMenuPopup.items = arrayList2;
                            MultiTypeListAdapter multiTypeListAdapter = moreMenuPopup.adapter;
                            multiTypeListAdapter.items = arrayList2;
                            multiTypeListAdapter.notifyDataSetChanged();
                            // Marks the baby whose id equals babyId, for example selectedPosition
                            // 2 when it is the third entry; if none match, selectedPosition keeps
                            // its earlier value.
                            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                                if (((BabyInfo) arrayList2.get(i2)).getId().equals(str2)) {
                                    multiTypeListAdapter.selectedPosition = i2;
                                    multiTypeListAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            // Drops the popup below babyDescLayout, offset downward by 4dp
                            // converted to pixels.
                            instance.babyPopup.showAsDropDown(instance.babyDescLayout, 0, DisplayUtils.dpToPx(instance.getContext(), 4.0f));
                            return;
                        }
                        return;
                    }
                    instance.babyPopup.dismiss();
                    return;
                }
                return;
            case 7:
                if (!CommonUtils3.isFastClick()) {
                    if (instance.presenter.getCameraInfo().isMaster()) {
                        // Master users go to BabyAddGenderActivity; request code 10001 returns the
                        // result to the fragment's onActivityResult.
                        instance.startActivityForResult(new Intent(instance.getActivity(), BabyAddGenderActivity.class), 10001);
                        return;
                    } else if (instance.addBabyTipDialog == null) {
                        BabyMrdaFragment babyMrdaFragment3 = instance;
                        instance.addBabyTipDialog = DialogUtils.showBabySecondDialog(babyMrdaFragment3.getContext(), babyMrdaFragment3.getString(R.string.privacy_policy_kind_tips), babyMrdaFragment3.getString(R.string.com_add_baby_prompt), babyMrdaFragment3.getString(R.string.com_ok), null, null, null);
                    }
                    if (instance.addBabyTipDialog.isShowing()) {
                        return;
                    }
                    instance.addBabyTipDialog.show();
                }
                return;
            case 8:
                if (!CommonUtils3.isFastClick() && instance.presenter.audioOn) {
                    if (instance.sdStatus != 0) {
                        // Cycles through musicCyclicalModes and wraps to 0 after the last; with
                        // three modes the index goes 0, 1, 2, 0.
                        if (instance.cyclicalModeIndex == instance.musicCyclicalModes.size() - 1) {
                            instance.applyMusicCyclical(0);
                            return;
                        } else {
                            instance.applyMusicCyclical(instance.cyclicalModeIndex + 1);
                            return;
                        }
                    } else {
                        instance.showToast(R.string.toast_detect_no_sd);
                        return;
                    }
                }
                return;
            case 9:
                if (!CommonUtils3.isFastClick() && instance.presenter.audioOn) {
                    if (instance.sdStatus == 0) {
                        instance.showToast(R.string.toast_detect_no_sd);
                        return;
                    }
                    // The bottom sheet and its adapter are built only on the first click; later
                    // clicks just re-mark the current time setting before showing it again.
                    if (instance.bottomDialog == null) {
                        View inflate2 = LayoutInflater.from(instance.getContext()).inflate(R.layout.bottom_dialog_list, null, false);
                        instance.bottomDialog = new BottomDialog(instance.getContext(), inflate2, true);
                        RecyclerView recyclerView = (RecyclerView) inflate2.findViewById(R.id.rv_list);
                        // The adapter starts with musicTimeSetting selected and highlights that
                        // item using the music-blue background and text colour.
                        instance.itemSelectAdapter = new ItemSelectSecondAdapter(instance.getContext(), instance.musicTimeSetting);
                        ItemSelectSecondAdapter itemSelectSecondAdapter = instance.itemSelectAdapter;
                        itemSelectSecondAdapter.selectedBackgroundRes = R.drawable.bg_btn_baby_music2_radius10;
                        itemSelectSecondAdapter.selectedTextColorRes = R.color.color_baby_blue_music2;
                        instance.getContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(instance.getContext()));
                        recyclerView.setAdapter(instance.itemSelectAdapter);
                        // The list rows come from musicTimeOptions, and taps are handled by
                        // SettingItemClickListener.
                        instance.itemSelectAdapter.setNewData((List) instance.musicTimeOptions);
                        instance.itemSelectAdapter.setOnItemClickListener(new SettingItemClickListener(instance));
                    } else {
                        ItemSelectSecondAdapter itemSelectSecondAdapter2 = instance.itemSelectAdapter;
                        if (itemSelectSecondAdapter2 != null) {
                            itemSelectSecondAdapter2.selectedItem = instance.musicTimeSetting;
                            itemSelectSecondAdapter2.notifyDataSetChanged();
                        }
                    }
                    instance.bottomDialog.show();
                    return;
                }
                return;
            case 10:
                instance.openVlogOrAlbum();
                return;
            case 11:
                // Hides the album time label; nothing else changes.
                fragment.tvTimeAlbum.setVisibility(View.INVISIBLE);
                return;
            case 12:
                fragment.showPtzCalibrationDialog();
                return;
            case 13:
                Bundle lifeReportBundle = new Bundle();
                lifeReportBundle.putSerializable("cameraInfo", instance.presenter.getCameraInfo());
                instance.startActivity(new Intent(instance.getActivity(), LifeReportActivity.class).putExtras(lifeReportBundle));
                return;
            case 14:
                // The tip dialog is built once; the build also shows it, so the check below skips
                // a second show on that first click.
                if (instance.mrdaTipDialog == null) {
                    Context tipContext = instance.getContext();
                    String title = instance.getString(R.string.privacy_policy_kind_tips);
                    String message = instance.getString(R.string.device_baby_mrda_tip);
                    String positiveText = instance.getString(R.string.com_i_see);
                    int color = instance.getResources().getColor(R.color.color_baby_blue);
                    DialogClickAction clickAction = new DialogClickAction(19);
                    MessageDialog tipDialog;
                    try {
                        CustomDialogBuilder builder = new CustomDialogBuilder(tipContext);
                        builder.title = title;
                        builder.message = message;
                        if (positiveText != null) {
                            builder.positiveText = positiveText;
                            builder.positiveListener = clickAction;
                            builder.positiveColor = color;
                        }
                        tipDialog = builder.build();
                        // Back and outside touches are disabled, so the positive button is the
                        // only way to close the tip.
                        tipDialog.setCancelable(false);
                        tipDialog.setCanceledOnTouchOutside(false);
                        tipDialog.show();
                    } catch (Exception e) {
                        tipDialog = null;
                    }
                    instance.mrdaTipDialog = tipDialog;
                }
                if (!instance.mrdaTipDialog.isShowing()) {
                    instance.mrdaTipDialog.show();
                }
                return;
        }
    }
}
