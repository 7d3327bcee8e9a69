/*
 * Chains the home screen's guide overlays: when one overlay is dismissed, this listener picks the
 * next view to highlight and shows the next guide over it. Kind 0 follows the first step and
 * highlights a camera preview image. Any other kind highlights the set-all button and hands off to
 * GuideCallbackHandler. A ViewPairA supplies fallback targets, and the real target is searched in
 * the first device page's list, skipping a leading entry whose type ID is not positive and an
 * entry whose type ID is 500. In all mode the chain stops and only the device page's all-mode flag
 * is cleared.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.GuideLayoutFactory;
import app.ViewPairA;
import app.util.ConfigUtils;

import com.velrizo.smarteye.R;

import java.util.HashMap;

public final class GuideDismissListener implements com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener {
    /**
     * Selects the onDismiss branch: 0 for the step after the first guide, any other value for the
     * step after the second.
     */
    public final int kind;
    public final HomeFragment fragment;
    /**
     * Fallback targets used when no matching row view is found: first for kind 0, second for other
     * kinds.
     */
    public final ViewPairA target;

    public GuideDismissListener(HomeFragment homeFragment, ViewPairA viewPairA, int i) {
        this.kind = i;
        this.fragment = homeFragment;
        this.target = viewPairA;
    }


    @Override
    public final void onShown() {
        switch (this.kind) {
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                HashMap hashMap = homeFragment.deviceFragments;
                // Adapter position to inspect; it becomes 1 when the first camera entry's type ID
                // is zero or less. For example, type IDs [0, 7] select position 1, while [7, 0]
                // keep position 0.
                int i = 0;
                // In all mode the chain stops here, and only the device page's flag is reset.
                if (homeFragment.isAllMode && hashMap.get(0) != null) {
                    ((HomeDeviceFragment) hashMap.get(0)).isAllMode = false;
                } else {
                    View findViewWithTag = this.target.first;
                    if (hashMap != null && hashMap.containsKey(0)) {
                        HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) hashMap.get(0);
                        // A missing device page or an empty camera list means no further guide is
                        // shown.
                        if (homeDeviceFragment == null || homeDeviceFragment.roomDevicesAdapter.cameraList.isEmpty()) {
                            return;
                        }
                        if (homeDeviceFragment.roomDevicesAdapter.cameraList.get(0).getDevTypeID() <= 0) {
                            i = 1;
                        }
                        RecyclerView recyclerView = homeDeviceFragment.deviceRecyclerView;
                        if (recyclerView != null && homeDeviceFragment.roomDevicesAdapter != null) {
                            // findViewByPosition returns null for rows that are not laid out, and
                            // in that case the fallback view is kept.
                            View view = recyclerView.getLayoutManager().findViewByPosition(i);
                            // A type ID of 500 at the chosen position moves the lookup one row
                            // further; the size check guards the get. For example, the list [0,
                            // 500] gives i = 1 and then looks up position 2.
                            if (i < homeDeviceFragment.roomDevicesAdapter.cameraList.size() && homeDeviceFragment.roomDevicesAdapter.cameraList.get(i).getDevTypeID() == 500) {
                                view = homeDeviceFragment.deviceRecyclerView.getLayoutManager().findViewByPosition(i + 1);
                            }
                            if (view != null && view.findViewById(R.id.ivPreview) != null) {
                                findViewWithTag = view.findViewById(R.id.ivPreview);
                            }
                        }
                    }
                    // A missing or hidden target ends the chain without showing anything; 0 is
                    // View.VISIBLE.
                    if (findViewWithTag != null && findViewWithTag.getVisibility() == 0) {
                        com.binioter.guideview.GuideBuilder guideViewBuilder = new com.binioter.guideview.GuideBuilder();
                        guideViewBuilder.setTargetView(findViewWithTag);
                        guideViewBuilder.setAlpha(200);
                        guideViewBuilder.setHighTargetCorner(100);
                        guideViewBuilder.setHighTargetPadding(10);
                        // The next step reuses the same pair with kind 1, so its own dismissal
                        // takes the default branch below.
                        guideViewBuilder.setOnVisibilityChangedListener(new GuideDismissListener(homeFragment, this.target, 1));
                        guideViewBuilder.addComponent(new GuideLayoutFactory(21));
                        guideViewBuilder.createGuide().show(homeFragment.requireActivity());
                        return;
                    }
                    return;
                }
                return;
            default:
                HomeFragment homeFragment2 = this.fragment;
                HashMap hashMap2 = homeFragment2.deviceFragments;
                // When guides are disabled by config, the chain is cut short and only the all-mode
                // flag is cleared further down.
                if (!ConfigUtils.isGuideDisabled()) {
                    if (homeFragment2.isAllMode && hashMap2.get(0) != null) {
                        ((HomeDeviceFragment) hashMap2.get(0)).isAllMode = false;
                    } else {
                        View findViewWithTag3 = this.target.second;
                        if (hashMap2 != null && hashMap2.containsKey(0)) {
                            HomeDeviceFragment homeDeviceFragment2 = (HomeDeviceFragment) hashMap2.get(0);
                            // Same position choice as kind 0: 0 when the first entry's type ID is
                            // positive, otherwise 1.
                            int i2 = homeDeviceFragment2.roomDevicesAdapter.cameraList.get(0).getDevTypeID() > 0 ? 0 : 1;
                            RecyclerView recyclerView2 = homeDeviceFragment2.deviceRecyclerView;
                            if (recyclerView2 != null && homeDeviceFragment2.roomDevicesAdapter != null) {
                                View findViewByPosition = recyclerView2.getLayoutManager().findViewByPosition(i2);
                                if (homeDeviceFragment2.roomDevicesAdapter.cameraList.get(i2).getDevTypeID() == 500) {
                                    findViewByPosition = homeDeviceFragment2.deviceRecyclerView.getLayoutManager().findViewByPosition(i2 + 1);
                                }
                                if (findViewByPosition != null && findViewByPosition.findViewById(R.id.ivHomeSetAll) != null) {
                                    findViewWithTag3 = findViewByPosition.findViewById(R.id.ivHomeSetAll);
                                }
                            }
                        }
                        com.binioter.guideview.GuideBuilder guideViewBuilder2 = new com.binioter.guideview.GuideBuilder();
                        guideViewBuilder2.setTargetView(findViewWithTag3);
                        guideViewBuilder2.setAlpha(200);
                        guideViewBuilder2.setHighTargetCorner(100);
                        guideViewBuilder2.setHighTargetPadding(10);
                        // GuideCallbackHandler only clears the all-mode flag when dismissed, so
                        // this overlay is the last in the chain.
                        guideViewBuilder2.setOnVisibilityChangedListener(new GuideCallbackHandler(homeFragment2));
                        guideViewBuilder2.addComponent(new GuideLayoutFactory(22));
                        guideViewBuilder2.createGuide().show(homeFragment2.requireActivity());
                        return;
                    }
                    return;
                }
                if (hashMap2.get(0) != null) {
                    ((HomeDeviceFragment) hashMap2.get(0)).isAllMode = false;
                }
                return;
        }
    }
}
