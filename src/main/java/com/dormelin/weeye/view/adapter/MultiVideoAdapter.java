/*
 * Turns a list of PreviewController objects into a paged RecyclerView grid of live video tiles,
 * and implements the DeviceEventSink callbacks by forwarding them to the multi-video activity.
 * Binding copies each tile's widgets onto its controller. Attaching builds a new GL surface for
 * the tile, sizes it through applyItemLayout and resumes the preview. Detaching hides the preview
 * and removes that surface again. switchMode flips between the grid and one enlarged tile by
 * changing the layout manager's rows and columns together with the shared
 * CommonUtils2.isCheckingFirmware flag, and switchPreview moves the selected index. Tile sizes
 * come from isFullScreen, isEnlarged, columns and the screen fields, and refreshLayoutSizes
 * re-applies them to every bound tile.
 */
package com.dormelin.weeye.view.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.core.ScreenSize;
import app.device.CameraInfoUtils;
import app.device.Logger2;
import app.device.SdkUtils;
import app.callback11.SettingsHelper;
import app.playback.DeviceEventSink;
import app.playback.DeviceFragmentHost;
import app.playback.PanelClickListener;
import app.playback.PreviewController;
import app.text2.MiscUtils;

import org.json.JSONObject;

public final class MultiVideoAdapter extends RecyclerView.Adapter implements DeviceEventSink {
    /**
     * Holds the PreviewController objects, one per tile. Adapter positions and event indexes index
     * straight into this list, and elements are cast to PreviewController when read.
     */
    public ArrayList items;
    /**
     * Surfaces currently on screen. onViewAttachedToWindow adds each new surface, and
     * onViewDetachedFromWindow removes whatever is the first child of the tile's video layout.
     */
    public ArrayList videoViews;
    /**
     * Tiles per page. switchMode and switchPreview round an index down to a multiple of this to
     * find the first tile of its page.
     */
    public int numPerPage;
    public int columns;
    public int rows;
    /**
     * The selected tile. switchPreview stops sound and talk on this tile before moving the
     * selection, and keeps audio on only for the new one.
     */
    public int currentIndex;
    /**
     * In the enlarged mode this holds the enlarged tile's index. After switchMode returns to the
     * grid it holds a page number, i divided by numPerPage.
     */
    public int focusIndex;
    public PagerGridLayoutManager layoutManager;
    /**
     * True while a single tile fills the view. It is read by applyItemLayout for sizing and by
     * onViewAttachedToWindow for the aspect-ratio check.
     */
    public boolean isEnlarged;
    public boolean isFullScreen;
    public MultiVideoActivity multiActivity;
    public MultiVideoActivity activity;
    /**
     * Set only by refreshLayoutSizes. In full screen the width is the long side of the real
     * screen; otherwise both are the display size.
     */
    public int screenWidth;
    public int screenHeight;

    public final void applyItemLayout(PreviewController previewController) {
        // 16:9 stays in place when bps2 is absent, is an empty JSON object, or is not JSON at all,
        // because the outer catch restores it. If the width parses but the height does not, the
        // parsed width is kept with height 9.
        int videoHeight = 9, videoWidth = 16;
        // The first value of bps2 is a "WIDTHxHEIGHT" resolution.
        if (previewController.cameraInfo != null && previewController.cameraInfo.getBps2() != null) {
            String res = previewController.cameraInfo.getBps2();
            try {
                JSONObject root = new JSONObject(res);
                Iterator keys = root.keys();
                if (keys.hasNext()) {
                    String format = root.getString((String) keys.next());
                    try {
                        videoWidth = Integer.parseInt(format.split("x")[0]);
                        videoHeight = Integer.parseInt(format.split("x")[1]);
                    } catch (Exception e1) {
                    }
                }
            } catch (Exception e) {
                videoHeight = 9;
                videoWidth = 16;
            }
        }

        View loadingView = previewController.loadingView;
        View glSurfaceView = previewController.glSurfaceView;

        if (isFullScreen) {
            if (isEnlarged) {
                LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);
                loadingView.setLayoutParams(fullParams);
                if (glSurfaceView != null) {
                    // The integer test compares the width in 16ths with the height in 9ths.
                    // 1920x1080 gives 120 and 120, so the surface fills the screen. 640x480 gives
                    // 40 and 53, so the surface keeps the full height and is 1080*640/480 = 1440
                    // wide on a 1080-high screen.
                    if (videoWidth / 16 == videoHeight / 9) {
                        glSurfaceView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                    } else {
                        glSurfaceView.setLayoutParams(new LinearLayout.LayoutParams(screenHeight * videoWidth / videoHeight, screenHeight));
                    }
                }
            } else {
                // Grid tiles in full screen divide both sides by columns. A 2400x1080 screen with
                // 2 columns gives 1200x540 tiles, whatever the stream's ratio.
                loadingView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / columns, screenHeight / columns));
                if (glSurfaceView != null) {
                    glSurfaceView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / columns, screenHeight / columns));
                }
            }
        } else {
            LinearLayout.LayoutParams normalParams = null;
            if (isEnlarged) {
                // The height uses the shared ScreenSize.screenWidth rather than the local screenWidth, and scales it by the
                // video's ratio. For 1920x1080 on a 1080-wide screen this gives 607.
                normalParams = new LinearLayout.LayoutParams(screenWidth, ScreenSize.screenWidth * videoHeight / videoWidth);
            } else {
                // Grid tiles outside full screen are always 16:9. On a 1080-wide screen with 2
                // columns this gives 540 by 540*9/16 = 303.
                normalParams = new LinearLayout.LayoutParams(screenWidth / columns, (screenWidth / columns) * 9 / 16);
                if (glSurfaceView != null) {
                    glSurfaceView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / columns, screenWidth / columns * 9 / 16));
                }
            }

            // Both views get the same params object, so in this mode the surface ends with exactly
            // the loading view's size.
            loadingView.setLayoutParams(normalParams);
            if (glSurfaceView != null) {
                glSurfaceView.setLayoutParams(normalParams);
            }
        }
    }

    /**
     * Recomputes the screen fields for the given full-screen state, then re-sizes each bound tile.
     * In full screen, max and min make the width the long side, so a 1080x2400 display gives
     * 2400x1080 in either orientation.
     */
    public final void refreshLayoutSizes(boolean z) {
        ArrayList<PreviewController> arr = this.items;
        MultiVideoActivity multiVideoActivity = this.activity;
        this.isFullScreen = z;
        if (z) {
            this.screenWidth = Math.max(DisplayUtils.getRealScreenWidth(multiVideoActivity), DisplayUtils.getRealScreenHeight(multiVideoActivity));
            this.screenHeight = Math.min(DisplayUtils.getRealScreenWidth(multiVideoActivity), DisplayUtils.getRealScreenHeight(multiVideoActivity));
        } else {
            this.screenWidth = DisplayUtils.getDisplayWidth(multiVideoActivity);
            this.screenHeight = DisplayUtils.getDisplayHeight(multiVideoActivity);
        }
        // Tiles that were never bound have no loadingView, and applyItemLayout dereferences it
        // without a check, so those tiles are skipped.
        for (int i = 0; i < arr.size(); i++) {
            PreviewController previewController = arr.get(i);
            if (previewController.loadingView != null) {
                applyItemLayout(previewController);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Copies the holder's widgets onto the controller at this position, so the controller
        // drives the tile's loading, hint, status, mic and page widgets through its own fields. A
        // new GestureDetector built on the controller's retryTask replaces the old one on every
        // bind.
        MultiVideoViewHolder multiVideoViewHolder = (MultiVideoViewHolder) holder;
        PreviewController previewController = (PreviewController) this.items.get(i);
        LinearLayout linearLayout = multiVideoViewHolder.videoViewLayout;
        // The overlay layout is replaced only when the holder has one; otherwise the controller
        // keeps its earlier value.
        if (linearLayout != null) {
            previewController.overlayLayout = linearLayout;
        }
        previewController.loadingView = multiVideoViewHolder.previewContainer;
        previewController.gestureDetector = new GestureDetector(previewController.context, previewController.retryTask);
        previewController.loadingView.setOnTouchListener(new TouchDispatchListener(previewController, 8));
        previewController.playIcon = multiVideoViewHolder.blackImage;
        previewController.loadingIndicator = multiVideoViewHolder.loadingView;
        previewController.loadingText = multiVideoViewHolder.loadingProgressText;
        previewController.hintText = multiVideoViewHolder.reconnectionText;
        previewController.thumbnailView = multiVideoViewHolder.refreshButton;
        previewController.thumbnailView.setOnClickListener(new PanelClickListener(previewController, 0));
        previewController.statusText = multiVideoViewHolder.sleepText;
        previewController.micLayout = multiVideoViewHolder.recLayout;
        previewController.micText = multiVideoViewHolder.timeText;
        previewController.micIndicator = multiVideoViewHolder.timeProgressLayout;
        previewController.indexView = multiVideoViewHolder.selectedBorder;
        previewController.updateChannelVisibility(this.currentIndex);
        previewController.pageIndicator = multiVideoViewHolder.playContinueText;
        previewController.pageIndicator.setOnClickListener(new PanelClickListener(previewController, 1));
        // The adapter becomes the controller's listener, which links the controller to the event
        // methods this class implements.
        previewController.listener = this;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each tile is inflated once and all of its widgets are looked up here, so later binds
        // only copy references.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multi_video, viewGroup, false);
        MultiVideoViewHolder multiVideoViewHolder = new MultiVideoViewHolder(view);
        multiVideoViewHolder.previewContainer = (FrameLayout) view.findViewById(R.id.preview_container);
        multiVideoViewHolder.videoViewLayout = (LinearLayout) view.findViewById(R.id.ll_video_view);
        multiVideoViewHolder.selectedBorder = (TextView) view.findViewById(R.id.selected_border);
        multiVideoViewHolder.blackImage = (ImageView) view.findViewById(R.id.img_black);
        multiVideoViewHolder.loadingView = (ChrysanthemumView) view.findViewById(R.id.preview_loading_view);
        multiVideoViewHolder.loadingProgressText = (TextView) view.findViewById(R.id.tv_loading_progress);
        multiVideoViewHolder.reconnectionText = (TextView) view.findViewById(R.id.tv_reconnection_des);
        multiVideoViewHolder.refreshButton = (ImageView) view.findViewById(R.id.btn_refresh);
        multiVideoViewHolder.sleepText = (TextView) view.findViewById(R.id.text_sleep);
        multiVideoViewHolder.recLayout = (LinearLayout) view.findViewById(R.id.ll_rec);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_electricity);
        multiVideoViewHolder.timeProgressLayout = (RelativeLayout) view.findViewById(R.id.rl_time_progress);
        multiVideoViewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
        multiVideoViewHolder.playContinueText = (TextView) view.findViewById(R.id.tv_play_continue);
        multiVideoViewHolder.setIsRecyclable(true);
        return multiVideoViewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        MultiVideoViewHolder multiVideoViewHolder = (MultiVideoViewHolder) holder;
        super.onViewAttachedToWindow(multiVideoViewHolder);
        // A new surface is built on every attach and removed on detach. It is sized to the shared
        // ScreenSize values and tagged with the controller's channel index.
        int adapterPosition = multiVideoViewHolder.getAdapterPosition();
        PreviewController previewController = (PreviewController) this.items.get(adapterPosition);
        // Read-only controllers get no surface. They only have their timer cancelled and their
        // indicators hidden in the else branch.
        if (!previewController.isReadOnly) {
            PPSGLSurfaceView surfaceView = new PPSGLSurfaceView(FenrofenApplication.instance, ScreenSize.screenWidth, ScreenSize.screenHeight);
            surfaceView.setTag(Integer.valueOf(previewController.channelIndex));
            this.videoViews.add(surfaceView);
            multiVideoViewHolder.videoViewLayout.addView(surfaceView);
            DeviceFragmentHost deviceFragmentHost = previewController.playerController;
            previewController.glSurfaceView = surfaceView;
            // When a player is present, it is pointed at the new surface and both preview flags
            // are cleared before resumePreview runs.
            if (deviceFragmentHost != null) {
                deviceFragmentHost.playbackView = surfaceView;
                previewController.isPreviewing = false;
                previewController.isStopped = false;
            }
            BaseDeviceInfo baseDeviceInfo = previewController.cameraInfo;
            if (baseDeviceInfo != null && !TextUtils.isEmpty(baseDeviceInfo.getFey())) {
                // A non-empty fey value switches the surface to image type 2 and applies fisheye
                // parameters to the surface that was just set on glSurfaceView.
                previewController.glSurfaceView.setImageType(2);
                previewController.glSurfaceView.setFishEye(CameraInfoUtils.parseFishEyeParams(previewController.cameraInfo));
            }
            // Layout is applied before resumePreview, so the new surface already has its tile size
            // when the preview resumes.
            applyItemLayout(previewController);
            previewController.resumePreview();
            // When a tile other than the focused one is attached in the enlarged mode, the stream
            // aspect ratios of both tiles are compared.
            if (this.isEnlarged && adapterPosition != this.focusIndex) {
                PreviewController previewController2 = (PreviewController) this.items.get(this.focusIndex);
                BaseDeviceInfo baseDeviceInfo2 = previewController2.cameraInfo;
                // The names cross here: videoWidth2 and videoHeight end up holding the focused
                // tile's resolution, while videoWidth and videoHeight2 hold this tile's. All four
                // start at 16:9.
                int videoWidth = 16, videoHeight = 9, screenWidth, screenHeight;
                int videoWidth2 = 16;
                int videoHeight2 = 9;
                // For the focused tile, a failed height parse sets the height to 9 but keeps a
                // parsed width. Any JSON failure resets the tile to 16:9.
                if (baseDeviceInfo2 != null && baseDeviceInfo2.getBps2() != null) {
                    String res = previewController2.cameraInfo.getBps2();
                    try {
                        JSONObject root = new JSONObject(res);
                        Iterator keys = root.keys();
                        if (keys.hasNext()) {
                            String it = (String) keys.next();
                            String format = root.getString(it);
                            int videoWidth3 = 16;

                            try {
                                videoWidth3 = Integer.parseInt(format.split("x")[0]);
                                videoHeight = Integer.parseInt(format.split("x")[1]);
                            } catch (Exception e) {
                                videoHeight = 9;
                            }
                            videoWidth2 = videoWidth3;
                        }
                    } catch (Exception e) {
                        videoHeight = 9;
                        videoWidth2 = 16;
                    }
                }

                BaseDeviceInfo baseDeviceInfo3 = previewController.cameraInfo;
                if (baseDeviceInfo3 != null && baseDeviceInfo3.getBps2() != null) {
                    String res = previewController.cameraInfo.getBps2();
                    try {
                        JSONObject root = new JSONObject(res);
                        Iterator keys = root.keys();
                        if (keys.hasNext()) {
                            String it = (String) keys.next();
                            String format = root.getString(it);
                            // screenWidth and screenHeight here are locals that shadow the fields,
                            // so the adapter's sizes do not change. A failed parse keeps whatever
                            // part was parsed and otherwise falls back to 16:9.
                            screenWidth = 16;
                            screenHeight = 9;

                            try {
                                screenWidth = Integer.parseInt(format.split("x")[0]);
                                screenHeight = Integer.parseInt(format.split("x")[1]);
                            } catch (Exception e) {
                            }
                            videoWidth = screenWidth;
                            videoHeight2 = screenHeight;
                        }
                    } catch (Exception e) {
                    }
                }

                // Re-apply the display mode when this item is narrower than the focused one.
                if (((videoWidth * 1.0f) / videoHeight2) < ((videoWidth2 * 1.0f) / videoHeight)) {
                    // Example: a 1280x960 tile (ratio 1.33) attached while a 1920x1080 tile (ratio
                    // 1.78) is focused passes the test. The activity's selectedIndex then moves to
                    // this tile before adjustPreviewSize runs with the current orientation.
                    MultiVideoActivity activity = this.activity;
                    if (activity != null) {
                        activity.selectedIndex = adapterPosition;
                        activity.adjustPreviewSize(activity.orientation);
                    }
                }
            }
        } else {
            // A read-only tile has its timeout timer cancelled and cleared. Its loading, text,
            // hint and status views are set to INVISIBLE (4), which keeps their space in the
            // layout.
            CountDownTimer countDownTimer = previewController.timeoutTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                previewController.timeoutTimer = null;
            }
            previewController.loadingIndicator.setVisibility(4);
            previewController.loadingText.setVisibility(4);
            previewController.hintText.setVisibility(4);
            previewController.statusText.setVisibility(4);
            applyItemLayout(previewController);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        MultiVideoViewHolder multiVideoViewHolder = (MultiVideoViewHolder) holder;
        super.onViewDetachedFromWindow(multiVideoViewHolder);
        // getAdapterPosition can be -1 during removal, in which case only the views are cleared.
        int adapterPosition = multiVideoViewHolder.getAdapterPosition();
        LinearLayout linearLayout = multiVideoViewHolder.videoViewLayout;
        PreviewController previewController = adapterPosition == RecyclerView.NO_POSITION ? null : (PreviewController) this.items.get(adapterPosition);
        // The surface is removed when the tile is not read-only, or when its position is gone.
        // Read-only tiles never got a surface, so their layout is left alone.
        if (previewController == null || !previewController.isReadOnly) {
            if (previewController != null) {
                previewController.hidePreview();
            }
            // The surface is expected to be the first child, as attach added it. If that view is
            // not in the list, ArrayList.remove leaves videoViews unchanged.
            this.videoViews.remove(linearLayout.getChildAt(0));
            linearLayout.removeAllViews();
        }
    }

    /**
     * Passes the level to the activity's volume dialog when one exists, then refreshes the PTZ
     * listeners if autoRefresh is set. onOperationFinished, onTalkFinished, onBusyEnded and
     * onSelectionEnded end with the same conditional refresh.
     */
    @Override
    public final void onVolumeChanged(int i) {
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            SpeechVolumeDialog speechVolumeDialog = activity.volumeDialog;
            if (speechVolumeDialog != null) {
                speechVolumeDialog.setVolumeLevel(i);
            }
            if (activity.autoRefresh) {
                activity.refreshPtzListeners();
            }
        }
    }

    @Override
    public final void onOperationFinished() {
        MultiVideoActivity activity = this.activity;
        if (activity != null && activity.autoRefresh) {
            activity.refreshPtzListeners();
        }
    }

    /**
     * The registeredDevices entry is keyed by the normalized serial. It is reset to 0 only when
     * that key is already present, so a stopped device is never added to the map.
     */
    @Override
    public final void onPreviewStopped(int i) {
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            HashMap<String, Integer> map = activity.registeredDevices;
            // The preview controls are turned off only when the stopped preview is the one the
            // activity has focused.
            if (activity.currentIndex == i) {
                activity.updateControlsForDevice(false);
            }
            PreviewController previewController = (PreviewController) activity.controllers.get(i);
            if (previewController != null) {
                BaseDeviceInfo baseDeviceInfo = previewController.cameraInfo;
                if (baseDeviceInfo != null && map.containsKey(SdkUtils.normalizeSerial(baseDeviceInfo.getSnNum()))) {
                    map.put(SdkUtils.normalizeSerial(previewController.cameraInfo.getSnNum()), 0);
                }
            }
        }
    }

    @Override
    public final void onPageChanged(int i) {
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            activity.updateToolsVisibility(i);
        }
    }

    /**
     * The counterpart of onPreviewStopped: the controls are enabled only when the started index is
     * the activity's current index.
     */
    @Override
    public final void onPreviewStarted(int i) {
        MultiVideoActivity activity = this.activity;
        if (activity != null && activity.currentIndex == i) {
            activity.updateControlsForDevice(true);
        }
    }

    /**
     * Toggles between one enlarged tile and the grid. The branch follows the shared
     * CommonUtils2.isCheckingFirmware flag, which holds whether the enlarged mode is on; z is only
     * logged.
     */
    @Override
    public final void switchMode(int i, boolean z) {
        ArrayList<PreviewController> arr = this.items;
        PagerGridLayoutManager pagerGridLayoutManager = this.layoutManager;
        Logger2.logWarn("switchMode-1:", i + "");
        int pageCount = this.numPerPage;
        // This is the first tile of i's page. With numPerPage 4, i = 5 gives (5/4)*4 = 4.
        int pageStartIndex = (i / pageCount) * pageCount;
        Logger2.logWarn("switchMode-2:", pageStartIndex + "");
        Logger2.logError("wwk", "switchMode isEnlarge = " + z + " isMultiVideoLargeMode = " + CommonUtils2.isCheckingFirmware);
        StringBuilder sb = new StringBuilder("switchMode mColumns = ");
        sb.append(this.columns);
        sb.append(" mRows = ");
        SettingsHelper.appendStringInt(sb, "wwk", this.rows);
        // Going back to the grid: the flag is cleared, isFishEyeOn is reset on the other tiles,
        // and sizes are recomputed before rows and columns are restored. The view then scrolls to
        // i's page and switchPreview selects i again.
        if (CommonUtils2.isCheckingFirmware) {
            this.isEnlarged = false;
            CommonUtils2.isCheckingFirmware = false;
            for (int i2 = 0; i2 < arr.size(); i2++) {
                if (i2 != i) {
                    arr.get(i2).isFishEyeOn = false;
                }
            }
            refreshLayoutSizes(this.isFullScreen);
            pagerGridLayoutManager.setRows(this.rows);
            pagerGridLayoutManager.setColumns(this.columns);
            pagerGridLayoutManager.scrollToPosition(pageStartIndex);
            // Here focusIndex becomes a page number, for example 5/4 = 1, not a tile index.
            this.focusIndex = i / this.numPerPage;
            switchPreview(i);
        } else {
            // Enlarging: isFishEyeOn is set on the other tiles, i's selection border is hidden,
            // and the layout manager shows one cell scrolled to i. isEnlarged is set before
            // refreshLayoutSizes so that applyItemLayout uses the enlarged sizes.
            this.isEnlarged = true;
            CommonUtils2.isCheckingFirmware = true;
            for (int i3 = 0; i3 < arr.size(); i3++) {
                if (i3 != i) {
                    arr.get(i3).isFishEyeOn = true;
                }
            }
            arr.get(i).indexView.setVisibility(4);
            refreshLayoutSizes(this.isFullScreen);
            pagerGridLayoutManager.setRows(1);
            pagerGridLayoutManager.setColumns(1);
            pagerGridLayoutManager.scrollToPosition(i);
            this.focusIndex = i;
        }
        // Both branches tell the activity which tile is selected and re-apply its preview size for
        // the current orientation.
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            activity.selectedIndex = i;
            activity.adjustPreviewSize(activity.orientation);
        }
    }

    /**
     * Moves the selection to i. It stops sound and talk on the old tile, records i, passes the
     * video type of i's current stream to the activity, refreshes channel visibility across i's
     * page, and sets the mute state of every tile.
     */
    @Override
    public final void switchPreview(int i) {
        OooO00o_2.OooOOOo(i, "switchPreview--index: ", "MultiVideoAdapter");
        ArrayList<PreviewController> arr = this.items;
        // The old tile's sound and talk flags are cleared only when it has a player; without one
        // they stay set.
        if (arr.get(this.currentIndex).isSoundPlaying) {
            PreviewController previewController = arr.get(this.currentIndex);
            DeviceFragmentHost player = previewController.playerController;
            if (player != null) {
                previewController.isSoundPlaying = false;
                player.refreshSecureStatus();
                previewController.toggleMicAnimation(false);
            }
        }
        if (arr.get(this.currentIndex).isTalking) {
            PreviewController previewController2 = arr.get(this.currentIndex);
            DeviceFragmentHost player2 = previewController2.playerController;
            if (player2 != null) {
                previewController2.isTalking = false;
                player2.onPlayerError(2);
            }
        }
        this.currentIndex = i;
        PreviewController previewController3 = arr.get(i);
        VideoTypeInfo findVideoType = previewController3.findVideoType(previewController3.currentStreamId);
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            activity.switchPreview(i, findVideoType);
        }
        int pageCount = this.numPerPage;
        int pageStartIndex = (i / pageCount) * pageCount;
        // This is the last index of the page. numPerPage 4 and i = 5 give tiles 4 to 7, and
        // indexes at or past the list size are skipped, which covers a short last page.
        int i2 = (pageCount + pageStartIndex) - 1;
        OooO00o_2.OooOo0o(MiscUtils.buildWithInt(i2, "switchPreview--index--end: ", "; numPerPage: "), "MultiVideoAdapter", this.numPerPage);
        while (pageStartIndex <= i2) {
            if (pageStartIndex < arr.size()) {
                arr.get(pageStartIndex).updateChannelVisibility(this.currentIndex);
            }
            pageStartIndex++;
        }
        for (int i3 = 0; i3 < arr.size(); i3++) {
            if (i3 != i) {
                DeviceFragmentHost player3 = arr.get(i3).playerController;
                if (player3 != null) {
                    arr.get(i3).playerController.setMute(true);
                }
            } else {
                DeviceFragmentHost player4 = arr.get(i3).playerController;
                if (player4 != null) {
                    // The selected item is unmuted while isFirstLoad is set, as in
                    // PreviewController.applyStreamSwitch. Every other item is always muted.
                    arr.get(i3).playerController.setMute(!previewController3.isFirstLoad);
                }
            }
        }
    }

    /**
     * This checks the activity's currentIndex, not this adapter's. On a match with talk active,
     * talk is ended through onPlayerError(2) when a player exists, and the talk icon is reset even
     * when there is no player.
     */
    @Override
    public final void onTalkFinished(int i) {
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            int i2 = activity.currentIndex;
            if (i2 == i) {
                PreviewController previewController = (PreviewController) activity.controllers.get(i2);
                if (previewController.isTalking) {
                    DeviceFragmentHost player = previewController.playerController;
                    if (player != null) {
                        previewController.isTalking = false;
                        player.onPlayerError(2);
                    }
                    activity.updateTalkIcon(false);
                }
            }
            if (activity.autoRefresh) {
                activity.refreshPtzListeners();
            }
        }
    }

    @Override
    public final void onBusyEnded() {
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            activity.updateVoiceIcon(false);
            if (activity.autoRefresh) {
                activity.refreshPtzListeners();
            }
        }
    }

    @Override
    public final void onSelectionEnded() {
        MultiVideoActivity activity = this.activity;
        if (activity != null) {
            activity.updateTalkIcon(false);
            if (activity.autoRefresh) {
                activity.refreshPtzListeners();
            }
        }
    }
}
