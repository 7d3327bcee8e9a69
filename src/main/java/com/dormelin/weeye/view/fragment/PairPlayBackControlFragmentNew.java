/*
 * Pair playback control panel nested inside a parent fragment that must implement PlaybackView;
 * onAttach stores that parent as listener. onCreateView reads the type argument and builds the
 * control views: a fixed set for type 1, a tag-driven set from PlayControlViews otherwise. It
 * spreads them five per ViewPager page with indicator dots and sets up the pager, and onResume
 * then resets their states. Each control view is constructed with this fragment. Download, delete,
 * speed, alarm and mute actions are forwarded to the listener, cast to BasePlayBackFragment or
 * PairCloudPlayBackFragment, or to the PlaybackController that playbackInfo holds for playType.
 * When playbackInfo is null at view creation, no controls are built, though the pager is still set
 * up.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.BottomSpeedDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAlarmEventView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCalendarView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairDeleteSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSwitchSingleMode;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;

import app.callback11.CallbackRouter;
import app.control.view.PlayControlViews;
import app.playback.PlaybackController;
import app.zaldavo.PlaybackManager;
import app.zaldavo.PlaybackView;
import app.util.DialogUtils;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class PairPlayBackControlFragmentNew extends BasePairControlFragmentNew {
    /**
     * Looked up again from rootView on each buildControlPages call, and emptied before new dots
     * are added.
     */
    public LinearLayout indicatorLayout;
    /**
     * The parent fragment, set in onAttach. Several methods cast it to BasePlayBackFragment or
     * PairCloudPlayBackFragment, so those paths throw ClassCastException if the parent is some
     * other PlaybackView.
     */
    public PlaybackView listener;
    public LayoutInflater mInflater;
    public PlaybackManager playbackInfo;
    /**
     * Taken from the type argument. A value of 1 selects the fixed control set and makes
     * deleteSdRecord cancel through PairCloudPlayBackFragment; the value also picks the controller
     * in stopPlayBackCloud.
     */
    public int playType;
    public View rootView;
    /**
     * Holds one inflated page per five controls and is rebuilt by buildControlPages.
     */
    public final ArrayList featurePages = new ArrayList();
    /**
     * Holds one dot per page, in page order; it is left empty when a build yields a single page.
     */
    public final ArrayList indicators = new ArrayList();

    /**
     * Forwards the flag unchanged to the listener's setPlaying; the call is ignored until onAttach
     * has set listener.
     */
    @Override
    public final void onMuteChanged(boolean autoSwithPhone) {
        if (this.listener != null) {
            this.listener.setPlaying(autoSwithPhone);
        }
    }

    /**
     * Updates every PairSwitchSingleMode in controlViews: fixedZoom takes the flag, and the label
     * and top icon switch between the fixed and zoom resources. Only the control's display and
     * flag change here.
     */
    public final void updateSwitchModeView(boolean isFiexd) {
        for (int i = 0; i < this.controlViews.size(); i++) {
            if (((BasePlayControlView) this.controlViews.get(i)) instanceof PairSwitchSingleMode) {
                PairSwitchSingleMode modeView = (PairSwitchSingleMode) this.controlViews.get(i);
                modeView.fixedZoom = isFiexd;
                if (isFiexd) {
                    modeView.tvPlayControl.setText(modeView.getContext().getString(R.string.device_double_camera_play_fixed));
                    modeView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, modeView.getResources().getDrawable(R.drawable.btn_pair_camera_fixed), (Drawable) null, (Drawable) null);
                } else {
                    modeView.tvPlayControl.setText(modeView.getContext().getString(R.string.device_double_camera_play_zoom));
                    modeView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, modeView.getResources().getDrawable(R.drawable.btn_pair_camera_zoom), (Drawable) null, (Drawable) null);
                }
            }
        }
    }

    /**
     * Opens ScreenShotsActivity for the current camera's deviceID and is skipped when the fragment
     * has no activity; playbackInfo and its cameraInfo must be non-null.
     */
    @Override
    public final void stopPicture() {
        if (getActivity() != null) {
            Intent captureIntent = new Intent(getActivity(), ScreenShotsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", this.playbackInfo.cameraInfo.getDeviceID());
            captureIntent.putExtras(bundle);
            startActivity(captureIntent);
        }
    }

    /**
     * Asks the controller for playType to refresh its days; a null controller is skipped.
     */
    @Override
    public final void stopPlayBackCloud() {
        PlaybackController controller = this.playbackInfo.getController(this.playType);
        if (controller != null) {
            controller.refreshDays();
        }
    }

    /**
     * Passes the action on to the host's alarm button handler.
     */
    @Override
    public final void stopPlayBackSd() {
        if (this.listener != null) {
            ((BasePlayBackFragment) this.listener).onAlarmButtonClick();
        }
    }

    /** Recording runs on the playback page that hosts this control fragment (the listener). */
    @Override
    public boolean isRecording() {
        return listener instanceof BasePlayBackFragment && ((BasePlayBackFragment) listener).isRecording(playType);
    }

    /**
     * Type 1 calls onCancelled on the cloud playback parent. Other types first show a tip dialog
     * whose callback is CallbackDispatcher with selector 20. Nothing happens before listener is
     * set.
     */
    @Override
    public final void deleteSdRecord() {
        if (this.listener != null) {
            if (this.playType == 1) {
                ((PairCloudPlayBackFragment) this.listener).onCancelled();
            } else {
                DialogUtils.showFragmentTipDialog(getActivity(), getString(R.string.privacy_policy_kind_tips), getString(R.string.playback_delete_tips), new CallbackDispatcher(this, 20));
            }
        }
    }

    /**
     * Opens a speed dialog with the host's range and the current rate of the host's controller for
     * its own currentType, not this fragment's playType. The chosen value goes to an
     * ActionCallback that holds the router and that controller. The host must have a controller
     * for currentType, or getPlaybackRate throws a NullPointerException.
     */
    @Override
    public final void onBindListener(CallbackRouter callbackRouter) {
        if (this.listener != null) {
            BasePlayBackFragment fragment = (BasePlayBackFragment) this.listener;
            PlaybackController controller = fragment.playBackState.getController(fragment.currentType);
            double speed = controller.getPlaybackRate();
            new BottomSpeedDialog(fragment.requireActivity(), fragment.getRange(), speed, 0,
                    new ActionCallback(3, callbackRouter, controller, false)).show();
        }
    }

    /**
     * Does nothing while the download panel is already visible. The first call binds the panel's
     * views and click listeners, guarded by downloadViewInitialized so listeners are not attached
     * twice. Every call that gets past the visibility check then puts the ruler into playback mode
     * and shows the panel.
     */
    @Override
    public final void downloadSdRecord() {
        if (this.listener != null) {
            BasePlayBackFragment fragment = (BasePlayBackFragment) this.listener;
            View downloadLayout = fragment.downloadLayout;
            if (downloadLayout == null || downloadLayout.getVisibility() != View.VISIBLE) {
                // Bind the download panel views once, then show the panel
                if (!fragment.downloadViewInitialized) {
                    fragment.downloadViewInitialized = true;
                    View view = fragment.getView();
                    fragment.downloadLayout = view.findViewById(R.id.rl_download);
                    fragment.tvDownloadStart = (TextView) view.findViewById(R.id.tv_download_start);
                    fragment.tvDownloadEnd = (TextView) view.findViewById(R.id.tv_download_end);
                    View closeView = view.findViewById(R.id.iv_download_close);
                    int padding = DisplayUtils.dpToPx(fragment.getContext(), 10.0f);
                    View parent = (View) closeView.getParent();
                    // Posted to the parent's message queue so it runs after the views are laid
                    // out, with 10 dp converted to pixels.
                    parent.post(new TouchAreaExpander(closeView, parent, padding, 0));
                    // The PlayBackClickListener selector tells the three buttons apart: 0 for
                    // close, 1 for cancel and 2 for download.
                    closeView.setOnClickListener(new PlayBackClickListener(fragment, 0));
                    view.findViewById(R.id.btn_download_cancel_bottom).setOnClickListener(new PlayBackClickListener(fragment, 1));
                    view.findViewById(R.id.btn_download_bottom).setOnClickListener(new PlayBackClickListener(fragment, 2));
                    fragment.rulerScrollListener = new PlaybackTimeUpdater(fragment, 0);
                }
                fragment.setRulerPlaybackMode(true);
                fragment.downloadLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the pages from controlViews: the page count is ceil(n / 5), and control i goes on
     * page i / 5. Example: 7 controls give ceil(1.4) = 2 pages, with controls 0 to 4 on the first
     * and 5 and 6 on the second. With no controls or no context, it returns after clearing
     * featurePages and leaves the indicators and the pager untouched.
     */
    public final void buildControlPages(LayoutInflater inflater) {
        this.featurePages.clear();
        if (this.controlViews != null && this.controlViews.size() != 0 && getContext() != null) {
            int plusSize = 0;
            if (this.controlViews.size() % 5 != 0) {
                plusSize = 5 - (this.controlViews.size() % 5);
            }
            for (int i = 0; i < plusSize; i++) {
            }
            int size = (int) Math.ceil(((double) this.controlViews.size()) / ((double) 5));
            for (int i2 = 0; i2 < size; i2++) {
                getContext();
                this.featurePages.add(inflater.inflate(R.layout.item_pair_control_feature, (ViewGroup) null));
            }
            for (int i3 = 0; i3 < this.controlViews.size(); i3++) {
                int index = i3 / 5;
                if (index < this.featurePages.size()) {
                    LinearLayout item = (LinearLayout) ((View) this.featurePages.get(index)).findViewById(R.id.ll_common_features);
                    BasePlayControlView tempView = (BasePlayControlView) this.controlViews.get(i3);
                    // A view can have only one parent, so each control is detached from its
                    // previous page before it is added; removeAllViews empties that whole old
                    // page.
                    LinearLayout parent = (LinearLayout) tempView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    // -1 is MATCH_PARENT and 17 is Gravity.CENTER; a weight of 1 makes the
                    // controls on a page share its row equally.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    params.gravity = 17;
                    params.weight = 1.0f;
                    tempView.setLayoutParams(params);
                    item.addView(tempView);
                }
            }
            int count = this.featurePages.size();
            this.indicators.clear();
            this.indicatorLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_indicator);
            if (this.indicatorLayout != null) {
                this.indicatorLayout.removeAllViews();
            }
            // No indicator dots for a single page. Indicators and indicatorLayout are both
            // cleared, so a rebuild starts from no dots.
            if (count != 1) {
                // Every dot is 16 by 3 dp. The first uses the selected drawable and later ones the
                // unselected drawable plus a 6 dp left margin, so page 0 starts as current.
                for (int i4 = 0; i4 < count; i4++) {
                    ImageView imageView = new ImageView(getContext());
                    if (i4 == 0) {
                        LinearLayout.LayoutParams params2 = com.google.android.gms.common.internal.OooOo00.OooO0o(imageView, R.drawable.shape_indicator_control_selected, -2, -2);
                        params2.width = DisplayUtils.dpToPx(getContext(), 16.0f);
                        params2.height = DisplayUtils.dpToPx(getContext(), 3.0f);
                        imageView.setLayoutParams(params2);
                    } else {
                        LinearLayout.LayoutParams params3 = com.google.android.gms.common.internal.OooOo00.OooO0o(imageView, R.drawable.shape_indicator_control_unselected, -2, -2);
                        params3.width = DisplayUtils.dpToPx(getContext(), 16.0f);
                        params3.height = DisplayUtils.dpToPx(getContext(), 3.0f);
                        params3.setMargins(DisplayUtils.dpToPx(getContext(), 6.0f), 0, 0, 0);
                        imageView.setLayoutParams(params3);
                    }
                    this.indicators.add(imageView);
                    if (this.indicatorLayout != null) {
                        this.indicatorLayout.addView(imageView);
                    }
                }
                // The pager is set up here only when there are several pages; onCreateView calls
                // setupPager again afterwards in either case.
                setupPager();
            }
        }
    }

    /**
     * Gives the pager a new GuidePagerAdapter (selector 11) and clears the old page listeners
     * before adding IndicatorPageListener (selector 10), so repeated calls leave a single such
     * listener on the pager.
     */
    public final void setupPager() {
        ((ViewPager) this.rootView.findViewById(R.id.vp_pair_control)).setAdapter(new GuidePagerAdapter(this, 11));
        ((ViewPager) this.rootView.findViewById(R.id.vp_pair_control)).clearOnPageChangeListeners();
        ((ViewPager) this.rootView.findViewById(R.id.vp_pair_control)).addOnPageChangeListener(new IndicatorPageListener(this, 10));
    }

    /**
     * The check runs before super.onAttach. requireParentFragment throws IllegalStateException
     * when the fragment is not nested in another fragment, and a parent that is not a PlaybackView
     * fails with a RuntimeException.
     */
    @Override
    public final void onAttach(Context context) {
        if (!(requireParentFragment() instanceof PlaybackView)) {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        this.listener = (PlaybackView) requireParentFragment();
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView2 = inflater.inflate(R.layout.fragment_pair_control, (ViewGroup) null);
        this.playType = getArguments().getInt("type");
        this.rootView = rootView2;
        this.mInflater = inflater;
        ButterKnife.bind(this, rootView2);
        if (this.playbackInfo != null) {
            // Type 1 uses a fixed set; the single-mode switch appears only when bit 0 of the
            // camera's spc value is set.
            if (this.playType == 1) {
                this.controlViews = new ArrayList();
                this.controlViews.add(new PairCalendarView(getContext(), this));
                if (this.playbackInfo.cameraInfo != null && (this.playbackInfo.cameraInfo.getSpc() & 1) > 0) {
                    this.controlViews.add(new PairSwitchSingleMode(getContext(), this));
                }
                this.controlViews.add(new PairAlarmEventView(getContext(), this));
                this.controlViews.add(new PairDeleteSdRecordView(getContext(), this));
                this.controlViews.add(new PairPictureVideoView(getContext(), this));
            } else {
                Context activity = getContext();
                CameraInfo cameraInfo = this.playbackInfo.cameraInfo;
                // Unlike the type 1 branch, this one reads cameraInfo without a null check.
                int devType = cameraInfo.getDevTypeID();
                String[] viewTags = PlayControlViews.calendarSplitViewTags;
                // The condition is true only when devType is 4 (not 2 and equal to 4). So a
                // devType of 4 uses calendarSplitViewTagsAlt, while 2 or 0 keep
                // calendarSplitViewTags.
                if (!(devType == 2 || devType != 4)) {
                    viewTags = PlayControlViews.calendarSplitViewTagsAlt;
                }
                this.controlViews = PlayControlViews.createPairControlViews(activity, cameraInfo, viewTags, this);
            }
            buildControlPages(inflater);
            // When currentIndex is above 0, the switch control shows fixed if errorCount equals
            // currentIndex. For example, currentIndex 2 with errorCount 2 gives fixed, and
            // errorCount 1 gives zoom.
            if (this.playbackInfo.currentIndex > 0) {
                updateSwitchModeView(this.playbackInfo.errorCount == this.playbackInfo.currentIndex);
            }
        }
        // Runs even when playbackInfo is null, so the pager always gets an adapter.
        setupPager();
        return rootView2;
    }

    /**
     * Each resume resets the control views' states through refreshControlViews.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshControlViews();
    }

    /**
     * Also called by PairCloudPlayBackFragment after it edits controlViews and rebuilds the pages
     * (twin PlaybackCloudNewBlackFragment.refreshControlViews; PairLiveControlFragment's onResume
     * calls its own the same way).
     */
    public final void refreshControlViews() {
        // destroyViews puts every view in its disabled state (the calendar and picture-video
        // views ignore it); the loop then shows those two in their normal state, as
        // PairLiveControlFragment does for the picture-video view.
        PlayControlViews.destroyViews(this.controlViews);
        Iterator it = this.controlViews.iterator();
        while (it.hasNext()) {
            BasePlayControlView view = (BasePlayControlView) it.next();
            if (view instanceof PairCalendarView) {
                ((PairCalendarView) view).showNormalState();
            }
            if (view instanceof PairPictureVideoView) {
                ((PairPictureVideoView) view).showNormalState();
            }
        }
    }
}
