/*
 * Routes clicks on the home screen's menu button, menu popup, cloud and search controls to the
 * matching HomeFragment action, chosen by an action code fixed at construction. Several actions
 * first initialise SettingsStore with the activity; guest users get the login dialog instead of
 * the action. Menu actions read the current family from the AppSession singleton to decide what to
 * open or show. Popup entries dismiss the fragment's menuPopup before starting another activity.
 * Codes 3 and 4, 5 and 6, and 13 and 14 forward to the same fragment handler in pairs.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.AppSession;
import app.cloud.callback.CloudPackageUtils;
import app.device.CameraInfoUtils;
import app.device.PreferenceStore;
import app.util.OperationPointHelper;
import app.util.SettingsStore;

import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.family.activity.RoomManagerActivity;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.DeviceManagerActivity;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;

import java.util.ArrayList;

public final class HomeMenuClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // flag starts as true and is cleared only in code 7, when the fragment is not on position
        // 0.
        boolean flag = true;
        HomeFragment fragment = this.fragment;
        switch (action) {
            case 0:
                SettingsStore.getInstance();
                // SettingsStore is initialised with the host activity before isGuest is read. The
                // same guard is repeated in codes 1, 2 and 10.
                SettingsStore.init(fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    ((MainActivity) fragment.getActivity()).showLoginDialog();
                    return;
                }
                fragment.switchPage(0);
                fragment.viewModel.loadFamilies();
                return;
            case 1:
                SettingsStore.getInstance();
                SettingsStore.init(fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    ((MainActivity) fragment.getActivity()).showLoginDialog();
                    return;
                }
                // Only the first entry of the list returned for argument 6 is opened. An empty
                // list makes the click do nothing.
                ArrayList<OperationPointInfo> list = OperationPointHelper.getSinglePointList(6);
                if (!list.isEmpty()) {
                    CloudPackageUtils.openOperationPoint(fragment.requireContext(), list.get(0));
                    return;
                }
                return;
            case 2:
                SettingsStore.getInstance();
                SettingsStore.init(fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    ((MainActivity) fragment.getActivity()).showLoginDialog();
                    return;
                }
                // Code 2 repeats code 1 step for step.
                ArrayList<OperationPointInfo> list2 = OperationPointHelper.getSinglePointList(6);
                if (!list2.isEmpty()) {
                    CloudPackageUtils.openOperationPoint(fragment.requireContext(), list2.get(0));
                    return;
                }
                return;
            case 3:
                fragment.onAddClick();
                return;
            case 4:
                fragment.onAddClick();
                return;
            case 5:
                fragment.onMessageClick();
                return;
            case 6:
                fragment.onMessageClick();
                return;
            case 7:
                fragment.getClass();
                // Without a current family the click is ignored and the popup stays open.
                if (AppSession.getInstance().currentFamily == null) {
                    return;
                }
                fragment.menuPopup.dismiss();
                Intent intent = new Intent(fragment.getActivity(), DeviceManagerActivity.class);
                Bundle bundle = new Bundle();
                // type is true only when currentPosition is 0. For example, position 2 sends type
                // false along with position 2.
                if (fragment.currentPosition != 0) {
                    flag = false;
                }
                bundle.putBoolean("type", flag);
                bundle.putInt("position", fragment.currentPosition);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            case 8:
                fragment.getClass();
                if (AppSession.getInstance().currentFamily == null) {
                    return;
                }
                fragment.menuPopup.dismiss();
                Intent intent2 = new Intent(fragment.getActivity(), RoomManagerActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("room_manager_source", 0);
                intent2.putExtras(bundle2);
                fragment.startActivity(intent2);
                return;
            case 9:
                fragment.menuPopup.dismiss();
                // The popup is dismissed first, so it closes even when no displayable device
                // exists and nothing is started.
                if (CameraInfoUtils.filterDisplayDevices((ArrayList) AppSession.getInstance().currentFamily.getFamilyDeviceList()).size() > 0) {
                    Intent intent3 = new Intent();
                    Bundle bundle3 = new Bundle();
                    intent3.putExtras(bundle3);
                    intent3.setClass(fragment.requireActivity(), MultiVideoActivity.class);
                    fragment.startActivity(intent3);
                    return;
                }
                return;
            case 10:
                // Measuring with 0 specs (UNSPECIFIED) makes getMeasuredWidth return the menu's
                // natural width before it is shown. For example, a 300-pixel menu over a 48-pixel
                // anchor gives an offsetX of -252.
                fragment.menuView.measure(0, 0);
                // Align the popup's right edge with the anchor's right edge
                int offsetX = -(fragment.menuView.getMeasuredWidth() - fragment.menuAnchor.getWidth());
                SettingsStore.getInstance();
                SettingsStore.init(fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    ((MainActivity) fragment.getActivity()).showLoginDialog();
                    return;
                }
                // The manage items are set VISIBLE (0) when there is no current family or the user
                // owns it, and GONE (8) for non-owners.
                if (AppSession.getInstance().currentFamily == null || AppSession.getInstance().currentFamily.isOwner()) {
                    fragment.deviceManageItem.setVisibility(0);
                    fragment.roomManageItem.setVisibility(0);
                } else {
                    fragment.deviceManageItem.setVisibility(8);
                    fragment.roomManageItem.setVisibility(8);
                }
                // Multi-video is hidden when no family detail is loaded or the family has no
                // displayable devices. Otherwise it is shown only if the IoT config's
                // isShowFourVideos equals 1; any other value leaves its previous visibility in
                // place.
                if (fragment.viewModel.familyDetailData.getValue() == null || CameraInfoUtils.filterDisplayDevices(((FenrofenFamily) fragment.viewModel.familyDetailData.getValue()).getFamilyDeviceList()).size() <= 0) {
                    fragment.multiVideoItem.setVisibility(8);
                } else if (CloudConfigLoader.loadIotConfig(fragment.getActivity()).layout.isShowFourVideos.intValue() == 1) {
                    fragment.multiVideoItem.setVisibility(0);
                }
                // The popup drops down below menuAnchor, shifted horizontally by offsetX and 10
                // pixels down.
                fragment.menuPopup.showAsDropDown(fragment.menuAnchor, offsetX, 10);
                return;
            case 11:
                // Clears the stored cloud-entry value before opening the cloud status or coupon
                // screen.
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, "");
                Intent intent4 = CloudPackageUtils.getCouponOrCloudStatusIntent(fragment.requireContext(), true);
                intent4.putExtras(CloudPackageUtils.buildPackageBundle(null, null, 0, false, 5));
                fragment.startActivity(intent4);
                return;
            case 12:
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, "");
                Intent discountCouponIntent = CloudPackageUtils.getDiscountCouponIntent(fragment.requireContext());
                // Code 12 builds the bundle with 1 and 4, where code 11 uses 0 and 5; the other
                // arguments are the same.
                discountCouponIntent.putExtras(CloudPackageUtils.buildPackageBundle(null, null, 1, false, 4));
                fragment.startActivity(discountCouponIntent);
                return;
            case 13:
                fragment.onSearchClick();
                return;
            case 14:
                fragment.onSearchClick();
                return;
            case 15:
                // Clears the search text only; this branch starts no search.
                fragment.searchEdit.setText("");
                return;
            default:
                fragment.getClass();
                // Any code not listed above reaches this branch. It opens the multi-video screen
                // like code 9 but does not touch the popup.
                if (CameraInfoUtils.filterDisplayDevices((ArrayList) AppSession.getInstance().currentFamily.getFamilyDeviceList()).size() > 0) {
                    Intent intent5 = new Intent();
                    Bundle bundle4 = new Bundle();
                    intent5.putExtras(bundle4);
                    intent5.setClass(fragment.requireActivity(), MultiVideoActivity.class);
                    fragment.startActivity(intent5);
                    return;
                }
                return;
        }
    }
}
