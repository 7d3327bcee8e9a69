/*
 * Waits for a RecyclerView to finish layout and then, depending on which fragment hosts it, shows
 * a one-time guide anchored to views inside the list's first item. The constructor's integer picks
 * the branch and, with it, the fragment subclass the stored BaseFragment is cast to: 0 for
 * ControlPlayBackCloudFragmentNew, 1 for MessageDeviceFragment, 2 for
 * MessageDeviceHistoryFragment, and anything else for MessageSearchFragment. Each branch reads
 * CloudTracker flags to skip guides already seen, and removes itself from the view tree observer
 * once a guide is handed off or ruled out. Paths that return early without removing it leave it
 * registered, so it checks again on every later global layout.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import app.device.CloudTracker;
import app.util.DisplayUtils;
import app.guide.GuideLayoutFactory;
import app.cache2.EventReporter;
import app.ViewPair;
import app.ViewPairC;

// Once the list has been laid out, shows the guide tips anchored to its first item.
public final class RecyclerLayoutGuideListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Chooses the branch in onGlobalLayout and so fixes the concrete type the fragment must have;
     * a mismatched fragment fails at the cast.
     */
    public final int guideType;
    public final BaseFragment fragment;
    /**
     * Its first laid-out child supplies the guide anchors, and this listener is removed from its
     * observer.
     */
    public final RecyclerView recyclerView;

    public RecyclerLayoutGuideListener(BaseFragment fragment, RecyclerView recyclerView, int guideType) {
        this.guideType = guideType;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        switch (guideType) {
            case 0: {
                BaseFragment fragment = this.fragment;
                ControlPlayBackCloudFragmentNew fragmentNew = (ControlPlayBackCloudFragmentNew) fragment;
                RecyclerView view = this.recyclerView;
                BaseDeviceInfo info = fragmentNew.presenter.cameraInfo;
                // A guide is considered only when there is no camera info or its event count is
                // above zero; otherwise the listener removes itself and shows nothing.
                if (info == null || info.getEvt() > 0) {
                    // A stored true means the new cloud message tip was already seen, so listening
                    // stops.
                    boolean shouldSkip = CloudTracker.getBoolean("TIP_NEW_CLOUD_MESSAGE");
                    if (shouldSkip) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        return;
                    }
                    if (view.getLayoutManager() != null) {
                        // findViewByPosition gives null while adapter position 0 is not laid out;
                        // nothing happens then, and the next layout pass tries again.
                        View firstItem = view.getLayoutManager().findViewByPosition(0);
                        if (firstItem != null && firstItem.findViewById(R.id.txt_time_v) != null) {
                            boolean autoRefreshEnabled = fragmentNew.isAutoRefreshEnabled;
                            // With auto refresh off the listener stays registered, so this check
                            // repeats on later layouts.
                            if (autoRefreshEnabled) {
                                View first = firstItem.findViewById(R.id.iv_message_type);
                                View second = firstItem.findViewById(R.id.img_pre);
                                ViewPair vp = new ViewPair(first, second);
                                // The message type icon and the preview image become the two
                                // anchors of the cloud guide.
                                fragmentNew.showCloudGuide(vp);
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 1: {
                BaseFragment fragment = this.fragment;
                MessageDeviceFragment mdf = (MessageDeviceFragment) fragment;
                RecyclerView view = this.recyclerView;
                BaseDeviceInfo info = mdf.getMessagePresenter().cameraInfo;
                // Same event-count gate as the playback branch.
                if (info == null || info.getEvt() > 0) {
                    boolean hasLayout = view.getLayoutManager() != null;
                    if (hasLayout) {
                        // Both flags are read before the first item is checked, and only the first
                        // is consulted before branching.
                        boolean tipShown = CloudTracker.getBoolean("TIP_NEW_CLOUD_MESSAGE");
                        boolean guideShown = CloudTracker.getBoolean("guide_ai_description");
                        View firstItem = view.getLayoutManager().findViewByPosition(0);
                        if (firstItem == null || firstItem.findViewById(R.id.txt_time_v) == null) return;
                        View tvDesc = firstItem.findViewById(R.id.tvDescription);
                        boolean needsRefresh = mdf.getNeedsRefresh();
                        // If the cloud tip was already seen or no refresh is pending, the AI
                        // description guide is tried; otherwise the cloud message guide comes
                        // first. For example, tipShown false and needsRefresh true goes to the
                        // else branch.
                        if (tipShown || !needsRefresh) {
                            boolean descriptionVisible = (tvDesc.getVisibility() == 0);
                            // Visibility 0 is View.VISIBLE. Returning here skips removal, so the
                            // listener keeps checking on later layouts.
                            if (guideShown || !descriptionVisible) return;
                            View layoutMsg = firstItem.findViewById(R.id.layoutMessage);
                            CameraInfo cam = mdf.getMessagePresenter().cameraInfo;
                            // Only a master camera gets the highlight. The flag is stored before
                            // showing so the guide is not offered again, and the fragment is
                            // marked as having shown it.
                            if (cam != null && cam.isMaster()) {
                                mdf.aiGuideShown = true;
                                CloudTracker.putBoolean("guide_ai_description", true);
                                GuideBuilder builder = new GuideBuilder();
                                builder.setTargetView(layoutMsg);
                                // Dims the screen with alpha 200 and pads the highlighted message
                                // area by 10, with corners of 10 dp converted to pixels for this
                                // activity.
                                builder.setAlpha(200);
                                builder.setHighTargetPadding(10);
                                int dpPx = DisplayUtils.dpToPxInt(10, mdf.requireActivity());
                                builder.setHighTargetCorner(dpPx);
                                builder.setHighTargetGraphStyle(0);
                                // Receives the guide's visibility changes together with the
                                // fragment and the value 1.
                                MessageDeviceCallbacks callbacks = new MessageDeviceCallbacks(mdf, 1);
                                builder.setOnVisibilityChangedListener(callbacks);
                                GuideLayoutFactory factory = new GuideLayoutFactory(25);
                                builder.addComponent(factory);
                                builder.createGuide().show(mdf.requireActivity());
                            }
                            // Removal happens whether or not the camera was master, so a
                            // non-master camera never sees this guide from this listener.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            BaseDeviceInfo info2 = mdf.getMessagePresenter().cameraInfo;
                            if (info2 != null) {
                                String id = info2.getDeviceID();
                                // Passes the AI guide event with the device ID under the key
                                // devid, only when camera info is present.
                                OooOo00.OooOo00(EventReporter.aiGuideEvent, "devid", id);
                            }
                        } else {
                            View first2 = firstItem.findViewById(R.id.iv_message_type);
                            View second2 = firstItem.findViewById(R.id.img_pre);
                            // This fragment takes the anchors as an RxEvent object rather than a
                            // ViewPair.
                            com.fenrofen.base.common.RxEvent.ShowNewCloudMessageGuide vp2 = new com.fenrofen.base.common.RxEvent.ShowNewCloudMessageGuide(first2, second2);
                            mdf.showCloudGuide(vp2);
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 2: {
                BaseFragment fragment = this.fragment;
                MessageDeviceHistoryFragment mdhf = (MessageDeviceHistoryFragment) fragment;
                RecyclerView view = this.recyclerView;
                BaseDeviceInfo info = mdhf.presenter.cameraInfo;
                // Same event-count gate as the other message branches.
                if (info == null || info.getEvt() > 0) {
                    boolean hasLayout = view.getLayoutManager() != null;
                    if (hasLayout) {
                        boolean tipShown = CloudTracker.getBoolean("TIP_NEW_CLOUD_MESSAGE");
                        boolean guideShown = CloudTracker.getBoolean("guide_ai_description");
                        View firstItem = view.getLayoutManager().findViewByPosition(0);
                        if (firstItem == null || firstItem.findViewById(R.id.txt_time_v) == null) return;
                        View tvDesc = firstItem.findViewById(R.id.tvDescription);
                        boolean autoRefresh = mdhf.autoRefreshEnabled;
                        // Unlike the device branch, the auto refresh flag decides here whether the
                        // cloud guide comes first.
                        if (tipShown || !autoRefresh) {
                            boolean descriptionVisible = (tvDesc.getVisibility() == 0);
                            if (guideShown || !descriptionVisible) return;
                            View layoutMsg = firstItem.findViewById(R.id.layoutMessage);
                            // No master-camera check in this branch: the flag is stored and the
                            // guide shown every time this point is reached.
                            CloudTracker.putBoolean("guide_ai_description", true);
                            GuideBuilder builder = new GuideBuilder();
                            builder.setTargetView(layoutMsg);
                            builder.setAlpha(200);
                            builder.setHighTargetPadding(10);
                            int dpPx = DisplayUtils.dpToPxInt(10, mdhf.requireActivity());
                            builder.setHighTargetCorner(dpPx);
                            builder.setHighTargetGraphStyle(0);
                            MessageHistoryCallback2 callback = new MessageHistoryCallback2(mdhf, 1);
                            builder.setOnVisibilityChangedListener(callback);
                            GuideLayoutFactory factory = new GuideLayoutFactory(25);
                            builder.addComponent(factory);
                            builder.createGuide().show(mdhf.requireActivity());
                            // Removed only after the guide is shown, so a missing first item or
                            // hidden description leaves it listening.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            BaseDeviceInfo info2 = mdhf.presenter.cameraInfo;
                            if (info2 != null) {
                                String id = info2.getDeviceID();
                                OooOo00.OooOo00(EventReporter.aiGuideEvent, "devid", id);
                            }
                        } else {
                            View first2 = firstItem.findViewById(R.id.iv_message_type);
                            View second2 = firstItem.findViewById(R.id.img_pre);
                            ViewPair vp2 = new ViewPair(first2, second2);
                            // The history fragment decides on its own whether the cloud guide
                            // actually appears.
                            mdhf.showGuideIfNeeded(vp2);
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                return;
            }
            default: {
                BaseFragment fragment = this.fragment;
                RecyclerView view = this.recyclerView;
                // A separate flag records whether the AI search list tip was seen; when true the
                // listener stops at once.
                boolean shown = CloudTracker.getBoolean("TIP_NEW_AI_SEARCH_MESSAGE_LIST");
                if (shown) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                if (view.getLayoutManager() != null) {
                    View firstItem = view.getLayoutManager().findViewByPosition(0);
                    // The first item must contain a cardview, since that view is the anchor for
                    // this tip.
                    if (firstItem != null && firstItem.findViewById(R.id.cardview) != null) {
                        MessageSearchFragment fragm = (MessageSearchFragment) fragment;
                        // Outside the first load the listener stays registered and checks again on
                        // the next layout.
                        if (fragm.isFirstLoad) {
                            View first = firstItem.findViewById(R.id.cardview);
                            // Both anchors are the same cardview, so the tip highlights a single
                            // view.
                            View second = firstItem.findViewById(R.id.cardview);
                            ViewPairC vpc = new ViewPairC();
                            vpc.first = first;
                            vpc.second = second;
                            fragm.showGuideTipList(vpc);
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
                return;
            }
        }
    }
}
