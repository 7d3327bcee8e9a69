/*
 * Routes HomeFragment events to the fragment and its DeviceHomeViewModel, with one dispatcher per
 * kind code. The same instance can serve as a value consumer for stream results, as a popup menu
 * listener or as a plain action. kind selects what accept and onItemClick do, while run always
 * reloads the fragment data. Handlers read and write fragment state such as isGridMode,
 * initialized and the popups, and the shared AppSession current family, which several menu actions
 * need to be non-null before they do anything.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.family.activity.FamilyManagerActivity;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.dormelin.weeye.view.activity.device.DeviceManagerActivity;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.pop.OnMenuItemClickListener;

import app.AppSession;
import app.BooleanHolderA;
import app.CameraFlagPair;
import app.ViewPairA;
import app.device.CameraInfoUtils;
import app.device.CloudTracker;
import app.util.function.Action;
import app.util.function.ValueConsumer;
import app.devicesetup.adapter.CommonHelper;
import sdkcore.UserManager;
import app.util.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragmentActionDispatcher implements ValueConsumer, OnMenuItemClickListener, Action {
    /**
     * accept handles kinds 0, 1, 2, 4 and 5 and sends any other kind to showEmptyState;
     * onItemClick handles kinds 3 and 7 and treats any other kind as the add-device menu.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentActionDispatcher(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                CameraFlagPair pair = (CameraFlagPair) obj;
                HomeFragment fragment = this.fragment;
                // Devices reload only while the fragment is attached and the pair carries a camera
                // with its flag set; any other combination is ignored.
                if (!fragment.isDetached() && fragment.isAdded() && pair.camera != null && pair.flag) {
                    fragment.viewModel.refreshDevices();
                    return;
                }
                return;
            case 1:
                ViewPairA pair4 = (ViewPairA) obj;
                HomeFragment fragment4 = this.fragment;
                // The initialized flag is set before applyViewPair, so only the first ViewPairA is
                // applied and later ones are dropped.
                if (!fragment4.initialized) {
                    fragment4.initialized = true;
                    fragment4.applyViewPair(pair4);
                    return;
                }
                return;
            case 2:
                this.fragment.refreshHomeState();
                return;
            case 4:
                // RxEvent.RefreshDevices (a home or room changed) asks the same as BooleanHolderA.
                boolean pullServer = obj instanceof RxEvent.RefreshDevices ? ((RxEvent.RefreshDevices) obj).isNeedPullServer : ((BooleanHolderA) obj).flag;
                HomeFragment fragment5 = this.fragment;
                DeviceHomeViewModel viewModel = fragment5.viewModel;
                // The refresh runnable is posted before the reload starts. pullServer true reloads
                // the family list, and false only refreshes the devices of the current data.
                viewModel.refreshHandler.post(new HomeRefreshRunnable2(viewModel, 2));
                if (pullServer) {
                    viewModel.loadFamilies();
                    return;
                } else {
                    viewModel.refreshDevices();
                    return;
                }
            case 5:
                this.fragment.reloadData();
                return;
            default:
                // Any kind without its own case, including the menu kinds 3 and 7, shows the empty
                // state if it reaches accept.
                this.fragment.showEmptyState();
                return;
        }
    }

    @Override
    public final void onItemClick(int index) {
        switch (kind) {
            case 3:
                HomeFragment fragment = this.fragment;
                // Item 0 flips between grid and list mode. For example, when isGridMode goes from
                // false to true, the first menu item gets the grid view label, viewModel.loading
                // becomes true, and the current family is refreshed in the new layout.
                if (index == 0) {
                    if (AppSession.getInstance().currentFamily == null) {
                        return;
                    }
                    boolean z = !fragment.isGridMode;
                    fragment.isGridMode = z;
                    if (z) {
                        fragment.viewModePopup.updateFirstItem(fragment.getString(R.string.device_home_grid_view));
                    } else {
                        fragment.viewModePopup.updateFirstItem(fragment.getString(R.string.device_home_list_view));
                    }
                    boolean mode = fragment.isGridMode;
                    fragment.viewModel.loading = mode;
                    fragment.setGridMode(mode);
                    fragment.viewModel.refreshCurrentFamily();
                } else if (index == 1) {
                    // Multi-video opens only when the fragment is attached, a family is selected
                    // and filterDisplayDevices leaves at least one device; the extras bundle is
                    // empty.
                    if (!fragment.isAdded() || fragment.isDetached()) {
                        return;
                    } else if (AppSession.getInstance().currentFamily == null) {
                        return;
                    } else {
                        ArrayList deviceList = (ArrayList) AppSession.getInstance().currentFamily.getFamilyDeviceList();
                        if (CameraInfoUtils.filterDisplayDevices(deviceList).size() > 0) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.putExtras(bundle);
                            intent.setClass(fragment.requireActivity(), MultiVideoActivity.class);
                            fragment.startActivity(intent);
                        }
                    }
                } else if (index != 2) {
                    if (index == 3) {
                        if (AppSession.getInstance().currentFamily == null) {
                            return;
                        }
                        fragment.actionPopup.dismiss();
                        Intent intent2 = new Intent(fragment.getActivity(), DeviceManagerActivity.class);
                        Bundle bundle2 = new Bundle();
                        // "type" is true only on the first page. For example, currentPosition 0
                        // sends type true and position 0, and currentPosition 2 sends type false
                        // and position 2.
                        bundle2.putBoolean("type", fragment.currentPosition == 0);
                        bundle2.putInt("position", fragment.currentPosition);
                        intent2.putExtras(bundle2);
                        fragment.startActivity(intent2);
                    }
                } else {
                    CloudConfigLoader.isCustomerServiceSupported(fragment.getContext());
                    if (AppSession.getInstance().currentFamily == null) {
                        return;
                    }
                    fragment.actionPopup.dismiss();
                    Intent intent3 = new Intent(fragment.getActivity(), DeviceManagerActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("type", fragment.currentPosition == 0);
                    bundle3.putInt("position", fragment.currentPosition);
                    intent3.putExtras(bundle3);
                    fragment.startActivity(intent3);
                }
                // The early returns above skip this dismiss, so the view-mode popup stays open
                // when no family is selected or the fragment is detached.
                fragment.viewModePopup.dismiss();
                return;
            case 7:
                HomeFragment fragment7 = this.fragment;
                // Index -1 opens family management, but only while the fragment still has an
                // activity.
                if (index == -1) {
                    if (fragment7.getActivity() != null) {
                        fragment7.startActivity(new Intent(fragment7.getActivity(), FamilyManagerActivity.class));
                    }
                } else {
                    List<FenrofenFamily> list = fragment7.familyPopup.data;
                    // An index past the end of the popup data is ignored. For example, with 3
                    // families, index 3 only dismisses the popup.
                    if (list != null && list.size() > index) {
                        DeviceHomeViewModel viewModel = fragment7.viewModel;
                        FenrofenFamily family = (FenrofenFamily) fragment7.familyPopup.data.get(index);
                        FenrofenFamily current = viewModel.currentFamily;
                        // The switch happens only when no family with an id is current or the
                        // chosen id differs, so picking the current family again changes nothing.
                        if (current == null || current.getFamilyId() == null || !viewModel.currentFamily.getFamilyId().equals(family.getFamilyId())) {
                            viewModel.firstLoad = true;
                            viewModel.fromRefresh = false;
                            viewModel.currentFamily = family;
                            AppSession.getInstance().currentFamily = viewModel.currentFamily;
                            // init must run before SettingsStore.preferences is read.
                            SettingsStore.init(fragment7.requireContext());
                            String familyId = viewModel.currentFamily.getFamilyId();
                            SharedPreferences.Editor editor = SettingsStore.preferences.edit();
                            StringBuilder builder = new StringBuilder();
                            String s;
                            // The stored value combines the user id, or an empty string when
                            // CommonHelper has no user info, with "_" and the family id through
                            // OooO0oO.
                            if (CommonHelper.getUserInfo() != null) {
                                UserManager.getInstance();
                                s = String.valueOf(UserManager.getUserInfo().getUserID());
                            } else {
                                s = "";
                            }
                            editor.putString("current_family_id",
                                    androidx.camera.camera2.internal.o00O0O_2.OooO0oO(builder, s, "_", familyId))
                                    .apply();
                            // The new family is saved before it is published. postValue hands the
                            // current family, its grouped device list and its detail to the
                            // observers on the main thread.
                            viewModel.queryDeviceAbilities(viewModel.families);
                            viewModel.currentFamilyData.postValue(viewModel.currentFamily);
                            viewModel.deviceListData.postValue(viewModel.groupDevices(viewModel.currentFamily.getFamilyDeviceList()));
                            viewModel.familyDetailData.postValue(viewModel.currentFamily);
                        }
                    }
                }
                fragment7.familyPopup.dismiss();
                return;
            default:
                // IS_BT_FIRST defaults to 1. While it is 1, item 0 opens the scan and item 1 the
                // setup; any other value swaps them. For example, with a stored 0, item 0 opens
                // setup.
                int intValue = CloudTracker.defaultStore.decodeInt("IS_BT_FIRST", 1);
                HomeFragment fragment3 = this.fragment;
                if (intValue != 1) {
                    if (index == 0) {
                        fragment3.openBluetoothSetup();
                    } else if (index == 1) {
                        fragment3.openBluetoothScan();
                    }
                } else if (index == 0) {
                    fragment3.openBluetoothScan();
                } else if (index == 1) {
                    fragment3.openBluetoothSetup();
                }
                // The add popup is dismissed for every index, including ones that start nothing.
                fragment3.addPopup.dismiss();
                return;
        }
    }

    /**
     * run ignores kind and does the same reload as accept with kind 5.
     */
    @Override
    public final void run() {
        this.fragment.reloadData();
    }
}
