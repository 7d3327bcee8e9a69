/*
 * Reacts to observed value changes for the home screen, with kind deciding what the value is. Kind
 * 0 receives the family list and fills the family manager popup. Kind 1 receives the current
 * family or null and rebuilds the titles and pages to a single all-devices page. Any other kind
 * receives a Boolean result, toasts it, and on success may stop the floating preview and reload
 * the families. The all-devices HomeDeviceFragment is cached under key 0 in childFragments, so
 * rebuilds reuse one instance instead of creating a new one each time.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.velrizo.smarteye.R;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.view.pop.HomeManagerPopupWindow;
import com.dormelin.weeye.view.pop.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.device.CameraInfoUtils;
import app.device.FileLogger;

public final class FamilyObserver implements Observer {
   public final int kind;
   public final HomeFragment fragment;

   public FamilyObserver(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            List families = (List)value;
            HomeManagerPopupWindow popup = this.fragment.managerPopup;
            ArrayList items = popup.items;
            // The popup data is replaced even by a null or empty list, but the items are rebuilt
            // only for a non-empty list, so the old names stay shown in that case.
            popup.data = families;
            if (families != null && families.size() > 0) {
               items.clear();
               for (FenrofenFamily family : (List<FenrofenFamily>)families) {
                  ListItem item = new ListItem();
                  item.text = family.getFamilyName();
                  items.add(item);
               }
               ((androidx.recyclerview.widget.RecyclerView.Adapter) popup.adapter).notifyDataSetChanged();
            }
            return;
         }
         case 1: {
            FenrofenFamily family = (FenrofenFamily)value;
            HomeFragment homeFragment = this.fragment;
            ArrayList titles = homeFragment.titles;
            Integer key = 0;
            HashMap childFragments = homeFragment.childFragments;
            ArrayList fragmentList = homeFragment.fragmentList;
            if (family == null) {
               DeviceHomeViewModel viewModel = homeFragment.viewModel;
               // A null family while the view model still holds a current family counts as a
               // failure. A toast is shown unless checkedPosition equals 1023, and the pages are
               // left as they are.
               if (viewModel.currentFamily != null) {
                  if (viewModel.checkedPosition != 1023) {
                     homeFragment.showToast(homeFragment.getString(R.string.toast_fail));
                  }
               } else {
                  // With no family at all, display mode 2 is used and the family name and
                  // four-video views are set to GONE.
                  homeFragment.setDisplayMode(2);
                  homeFragment.familyNameView.setVisibility(8);
                  homeFragment.fourVideoView.setVisibility(8);
                  titles.clear();
                  titles.add(homeFragment.getString(R.string.device_home_all_device));
                  fragmentList.clear();
                  if (childFragments.size() > 0) {
                     fragmentList.add((Fragment)childFragments.get(key));
                  } else {
                     // The first page is created with "is_all" set to true and cached under key 0,
                     // so later updates reuse it.
                     Fragment allDevices = new HomeDeviceFragment();
                     Bundle bundle = new Bundle();
                     bundle.putBoolean("is_all", true);
                     allDevices.setArguments(bundle);
                     fragmentList.add(allDevices);
                     childFragments.put(key, allDevices);
                  }
               }
            } else {
               homeFragment.setDisplayMode(1);
               homeFragment.familyNameView.setVisibility(0);
               homeFragment.familyNameView.setText(family.getFamilyName());
               // The four-video view becomes visible only when three things hold: the family has
               // displayable devices, the cloud config flag is 1, and region is 5. When the flag
               // is not 1, the visibility is left unchanged.
               if (CameraInfoUtils.filterDisplayDevices(family.getFamilyDeviceList()).size() > 0) {
                  if (CloudConfigLoader.loadIotConfig(homeFragment.getActivity()).layout.isShowFourVideos.intValue() == 1) {
                     if (ConfigUtils.region != 5) {
                        homeFragment.fourVideoView.setVisibility(8);
                     } else {
                        homeFragment.fourVideoView.setVisibility(0);
                     }
                  }
               } else {
                  homeFragment.fourVideoView.setVisibility(8);
               }

               titles.clear();
               titles.add(homeFragment.getString(R.string.device_home_all_device));
               fragmentList.clear();
               if (childFragments.size() > 0) {
                  fragmentList.add((Fragment)childFragments.get(key));
               } else {
                  Fragment allDevices = new HomeDeviceFragment();
                  Bundle bundle = new Bundle();
                  bundle.putBoolean("is_all", true);
                  allDevices.setArguments(bundle);
                  fragmentList.add(allDevices);
                  childFragments.put(key, allDevices);
               }
            }

            // Both the pager adapter and the tab adapter are notified on every kind 1 update,
            // including the path that rebuilt nothing.
            homeFragment.pagerAdapter.notifyDataSetChanged();
            homeFragment.pageTabs.getAdapter().observable.notifyChanged();
            return;
         }
         default:
            // Unboxing throws a NullPointerException if the observed value is null.
            if ((Boolean)value) {
               CommonUtils2.showToastRes(R.string.toast_operation_success);
               HomeFragment homeFragment = this.fragment;
               Context context = homeFragment.requireActivity();
               String deviceId = homeFragment.viewModel.selectedDeviceId;
               // The floating preview service is stopped only when it is running for the selected
               // device. selectedDeviceId must be non-null, because equals is called on it.
               if (PreviewService.getInstance() != null && PreviewService.getInstance().cameraInfo != null
                     && deviceId.equals(PreviewService.getInstance().cameraInfo.getDeviceID())
                     && CommonUtils2.isPreviewServiceRunning(context)) {
                  FileLogger.logWarn("PreviewService", "\u5173\u95ed\u60ac\u6d6e\u7a97");
                  context.stopService(new Intent(context, PreviewService.class));
               }

               FileLogger.logWarn("tag", "getFamilyList--4");
               homeFragment.viewModel.loadFamilies();
            } else {
               CommonUtils2.showToastRes(R.string.toast_fail);
            }
            return;
      }
   }
}
