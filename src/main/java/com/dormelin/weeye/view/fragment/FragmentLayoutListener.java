/*
 * Acts once views are laid out in three fragments. Mode 0 shows the AI search guide tip in
 * MessageSearchFragment, mode 1 caps the width of NewMsgSquareFragment's indicator, and the
 * default mode posts a home device row's preview and set-all views through EventBus. Modes 0 and
 * default stay registered until the row they need exists, then remove themselves, so they can run
 * over several layout passes. Mode 1 removes itself on its first call.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import app.EventBus;
import app.ViewPairA;
import app.ViewPairB;
import app.device.CloudTracker;
import app.util.DisplayUtils;

// Global layout listener shared by several fragments; mode picks the behaviour.
public final class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must match the fragment type cast in onGlobalLayout; a mismatch throws ClassCastException.
     */
    public final int mode;
    public final Fragment fragment;

    public FragmentLayoutListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                MessageSearchFragment fragment0 = (MessageSearchFragment) fragment;
                // Once the tip flag is stored as true, this listener only unregisters and shows
                // nothing.
                if (CloudTracker.getBoolean("TIP_NEW_AI_SEARCH_MESSAGE")) {
                    fragment0.recyclerViewExample.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else if (fragment0.recyclerViewExample.getLayoutManager() != null) {
                    // 获取列表布局管理器
                    View view = fragment0.recyclerViewExample.getLayoutManager().findViewByPosition(0);
                    // On an early pass the first row may not be bound yet; then nothing happens
                    // and a later layout pass tries again.
                    if (view != null && view.findViewById(R.id.cl_ai_example) != null) {
                        ViewPairB viewPairB = new ViewPairB();
                        viewPairB.first = fragment0.cl_ai_search;
                        viewPairB.second = view.findViewById(R.id.cl_ai_example);
                        fragment0.showGuideTip(viewPairB);
                        fragment0.recyclerViewExample.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
                break;
            case 1:
                NewMsgSquareFragment fragment1 = (NewMsgSquareFragment) fragment;
                // It is removed before measuring, so the width check runs once even if
                // setLayoutParams below causes another layout.
                fragment1.magicIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getContext is checked first because requireContext throws when the fragment is
                // detached.
                if (fragment1.getContext() != null) {
                    int magicIndicatorWidth = fragment1.magicIndicator.getWidth();
                    int maxWidths = DisplayUtils.spToPx(fragment1.requireContext(), 230.0F);
                    // The indicator is capped at 230 sp in pixels: a wider measured width is
                    // replaced by the cap, and a narrower one is kept.
                    if (magicIndicatorWidth > maxWidths) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment1.magicIndicator.getLayoutParams();
                        layoutParams.width = maxWidths;
                        fragment1.magicIndicator.setLayoutParams(layoutParams);
                    }
                }
                break;
            default:
                HomeDeviceFragment fragment2 = (HomeDeviceFragment) fragment;
                // A missing layout manager, a negative pendingPosition or an empty device list
                // makes the pass do nothing, and the listener stays registered.
                if (fragment2.deviceRecyclerView.getLayoutManager() != null && fragment2.pendingPosition >= 0) {
                    // 获取列表布局管理器
                    if (!fragment2.roomDevicesAdapter.cameraList.isEmpty()) {
                        View view1 = fragment2.deviceRecyclerView.getLayoutManager().findViewByPosition(fragment2.pendingPosition);
                        // A device of type 500 at the selected row is skipped for the next row,
                        // when a next row exists.
                        // selectedPosition itself is moved, so the shift persists across passes.
                        if (fragment2.pendingPosition + 1 < fragment2.roomDevicesAdapter.cameraList.size()
                                && ((CameraInfo) fragment2.roomDevicesAdapter.cameraList.get(fragment2.pendingPosition)).getDevTypeID() == 500) {
                            // For example, with five devices and the device at pendingPosition 2
                            // of type 500, row 3 is used; at position 4 there is no next row, so 4
                            // is kept.
                            fragment2.pendingPosition = fragment2.pendingPosition + 1;
                            view1 = fragment2.deviceRecyclerView.getLayoutManager().findViewByPosition(fragment2.pendingPosition);
                        }
                        // findViewByPosition returns null for a row not laid out yet, and the
                        // listener then waits for a later pass.
                        if (view1 != null && view1.findViewById(R.id.ivPreview) != null) {
                            // When isAllMode is false no event is posted, but the listener is
                            // still removed below.
                            if (fragment2.isAllMode) {
                                EventBus eventBus = EventBus.getInstance();
                                ViewPairA viewPairA = new ViewPairA();
                                viewPairA.first = view1.findViewById(R.id.ivPreview);
                                viewPairA.second = view1.findViewById(R.id.ivHomeSetAll);
                                eventBus.post(viewPairA);
                            }
                            fragment2.deviceRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
                break;
        }
    }
}
