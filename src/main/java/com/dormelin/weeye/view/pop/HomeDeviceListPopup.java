/*
 * Shows a device action menu next to an anchor view while dimming the host activity. The
 * constructor inflates the menu, shows or hides the add-card and share rows, wires each row to a
 * CameraOptionClickListener and calls setupPreview, which snapshots the anchor, decides whether
 * the menu fits below it and fills the matching top or bottom layout. The show overrides drop the
 * activity window alpha to 0.4 and dismiss restores it to 1.0, so each show needs a later dismiss
 * to undo the dim.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.CardImageAdapter;
import com.dormelin.weeye.view.fragment.ActionCallback;
import com.dormelin.weeye.view.fragment.DeviceCallback;

import java.util.ArrayList;

import app.util.CommonUtils;
import app.util.ConfigUtils;

public final class HomeDeviceListPopup extends PopupWindow {
    public final Context context;
    public final LinearLayout addCardLayout;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final View rootView;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout topContainer;
    public final RelativeLayout bottomContainer;
    /**
     * Estimated menu height in pixels from the last setupPreview call, derived from the row count
     * rather than measured.
     */
    public int popupHeight;
    /**
     * Its isMaster flag controls the share row and the row count in setupPreview.
     */
    public final CameraInfo cameraInfo;

    public HomeDeviceListPopup(androidx.fragment.app.FragmentActivity activity, int deviceType, CameraInfo cameraInfo, View anchor, ActionCallback callback) {
        super(activity);
        Context ctx = activity;
        this.context = ctx;
        this.cameraInfo = cameraInfo;
        View root = LayoutInflater.from(ctx).inflate(R.layout.pop_home_device_list, null);
        this.rootView = root;
        this.addCardLayout = (LinearLayout) root.findViewById(R.id.ll_add_card);
        LinearLayout shareLayout = (LinearLayout) root.findViewById(R.id.ll_share);
        LinearLayout deleteLayout = (LinearLayout) root.findViewById(R.id.ll_delete);
        this.topImage = (ImageView) root.findViewById(R.id.iv_top);
        this.bottomImage = (ImageView) root.findViewById(R.id.iv_bottom);
        this.topLayout = (LinearLayout) root.findViewById(R.id.ll_top);
        this.bottomLayout = (LinearLayout) root.findViewById(R.id.ll_bottom);
        this.topContainer = (RelativeLayout) root.findViewById(R.id.rl_top);
        this.bottomContainer = (RelativeLayout) root.findViewById(R.id.rl_bottom);

        // Only device type 1 gets the add-card row; setupPreview applies the same rule again.
        if (deviceType == 1) {
            this.addCardLayout.setVisibility(0);
        } else {
            this.addCardLayout.setVisibility(8);
        }
        if (cameraInfo.isMaster()) {
            shareLayout.setVisibility(0);
        } else {
            shareLayout.setVisibility(8);
        }

        // Rows map to CameraOptionClickListener kinds 0, 1 and 2, which become showCardPanel
        // indices.
        this.addCardLayout.setOnClickListener(new CameraOptionClickListener(this, callback, cameraInfo, 0));
        shareLayout.setOnClickListener(new CameraOptionClickListener(this, callback, cameraInfo, 1));
        deleteLayout.setOnClickListener(new CameraOptionClickListener(this, callback, cameraInfo, 2));

        // Called with no parent and no DeviceCallback, so no card strip is built here; it only
        // picks the top or bottom layout and sets popupHeight.
        setupPreview(deviceType, false, anchor, null, null);

        setContentView(this.rootView);
        // Under ConfigUtils.isRegionTest the menu spans the full width (-1, MATCH_PARENT);
        // otherwise it wraps its content (-2).
        if (ConfigUtils.isRegionTest()) {
            setWidth(-1);
        } else {
            setWidth(-2);
        }
        setHeight(-2);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    // Returns true when there is room below the anchor and the top layout is used.
    public boolean setupPreview(int homeTemperature, boolean memoryCapture, View anchor,
                                View parent, DeviceCallback deviceCallback) {
        // Turns on the anchor's drawing cache ahead of the snapshot taken further down.
        anchor.setDrawingCacheEnabled(true);
        RecyclerView recyclerView = null;
        // Row count: 2 as a base, plus 1 for type 1 (add card), minus 1 when the camera is not
        // master (share hidden), giving 1 to 3.
        int buttonCount = 2;
        if (homeTemperature == 1) {
            this.addCardLayout.setVisibility(0);
            buttonCount++;
            // A card strip is built only when a parent is supplied; a parent that is not a
            // RecyclerView yields an empty strip.
            if (parent != null) {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                if (parent instanceof RecyclerView) {
                    this.addCardLayout.setVisibility(0);
                    ViewGroup group = (RecyclerView) parent;
                    // Each non-null child is snapshotted through its own drawing cache, which is
                    // switched off again right after the bitmap is created.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View child = group.getChildAt(i);
                        if (child != null) {
                            child.setDrawingCacheEnabled(true);
                            Bitmap converted = Bitmap.createBitmap(child.getDrawingCache());
                            child.setDrawingCacheEnabled(false);
                            bitmaps.add(converted);
                        }
                    }
                }
                // A horizontal list (orientation 0) of the captured bitmaps; deleteListener is
                // attached only if a DeviceCallback was given.
                recyclerView = new RecyclerView(this.context, null);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                CardImageAdapter adapter2 = new CardImageAdapter(bitmaps);
                if (deviceCallback != null) {
                    adapter2.deleteListener = deviceCallback;
                }
                recyclerView.setAdapter(adapter2);
            }
        } else {
            this.addCardLayout.setVisibility(8);
        }

        if (!this.cameraInfo.isMaster()) {
            buttonCount--;
        }
        int buttonHeight = 50 * buttonCount;
        Context anchorCtx = anchor.getContext();
        DisplayMetrics dm = anchorCtx.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // Space from the anchor's visible bottom edge to the screen bottom, in the same pixel
        // units as heightPixels.
        int spaceBelow = screenHeight - rect.bottom;
        // Menu height in dp is 165 plus 50 per row: 3 rows give 315 dp and 1 row gives 215 dp,
        // before conversion to pixels.
        int macros_menu_height = 165 + buttonHeight;
        int popupHeightPx = CommonUtils.dpToPx(anchor.getContext(), macros_menu_height);
        Bitmap previewBitmap = CommonUtils.captureRoundedViewBitmap(anchor);
        View localTopLayout = this.topLayout;
        View localBottomLayout = this.bottomLayout;
        boolean showBelow = true;
        // Strictly more space than the menu needs uses the top layout; equal or less falls back to
        // the bottom layout and returns false.
        if (spaceBelow > popupHeightPx) {
            localTopLayout.setVisibility(0);
            localBottomLayout.setVisibility(8);
            this.topImage.setImageBitmap(previewBitmap);
            RelativeLayout localTopContainer = this.topContainer;
            // Clearing the container first keeps repeated setupPreview calls from stacking several
            // card strips.
            localTopContainer.removeAllViews();
            if (recyclerView != null) {
                // In region test mode, unless memoryCapture is set, the card strip replaces the
                // anchor preview image.
                if (ConfigUtils.isRegionTest() && !memoryCapture) {
                    this.topImage.setVisibility(8);
                }
                localTopContainer.addView(recyclerView);
            }
        } else {
            localTopLayout.setVisibility(8);
            localBottomLayout.setVisibility(0);
            this.bottomImage.setImageBitmap(previewBitmap);
            RelativeLayout localBottomContainer = this.bottomContainer;
            localBottomContainer.setVisibility(0);
            localBottomContainer.removeAllViews();
            if (recyclerView != null) {
                if (ConfigUtils.isRegionTest() && !memoryCapture) {
                    this.bottomImage.setVisibility(8);
                }
                localBottomContainer.addView(recyclerView);
            } else {
                // With no card strip the bottom container is hidden so it takes no space.
                localBottomContainer.setVisibility(8);
            }
            if (ConfigUtils.isRegionTest() && !memoryCapture) {
                // Region test without memoryCapture drops the bottom layout's weight and makes it
                // wrap its content height.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) localBottomLayout.getLayoutParams();
                layoutParams.weight = 0.0f;
                layoutParams.height = -2;
                localBottomLayout.setLayoutParams(layoutParams);
            }
            showBelow = false;
        }
        this.popupHeight = popupHeightPx;
        return showBelow;
    }

    @Override
    public final void dismiss() {
        Context ctx = this.context;
        // Only an Activity context has a window to undim; alpha 1.0 fully restores it before the
        // popup closes.
        if (ctx != null && (ctx instanceof Activity)) {
            Window window = ((Activity) ctx).getWindow();
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0f;
            window.setAttributes(lp);
        }
        super.dismiss();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        Context ctx = this.context;
        if (ctx != null && (ctx instanceof Activity)) {
            Window window = ((Activity) ctx).getWindow();
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the whole activity window to 40% opacity behind the menu until dismiss resets
            // it.
            lp.alpha = 0.4f;
            window.setAttributes(lp);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        Context ctx = this.context;
        if (ctx != null && (ctx instanceof Activity)) {
            Window window = ((Activity) ctx).getWindow();
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            // Same dimming as showAsDropDown, for callers that place the menu at explicit
            // coordinates.
            lp.alpha = 0.4f;
            window.setAttributes(lp);
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
