/*
 * Base for playback tabs that builds a paged grid of playback controls and a slide-in list of
 * alarm events. initView wires the alarm RecyclerView supplied by the subclass, groups the
 * controls from PlayControlViewUtil into pages of six, adds one dot per page and attaches the
 * pages to the ViewPager. It needs fragmentView and presenter set beforehand. The host activity
 * must implement SingleVideoPlayContract.View and receives alarm seeks. Dragging the list pauses
 * auto-scroll to the selected record until a handler message re-enables it two seconds after
 * scrolling stops.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.ScreenshotView;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.adapter.AlarmRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PlaybackFragmentNew extends BasePlayFragment implements AlarmRecyclerAdapter.VideoEventImplement {

    @BindView(R.id.rl_alarm)
    public RelativeLayout rl_alarm;

    private AlarmRecyclerAdapter mAdapter;
    private Animation mPushInAnimation;
    private Animation mPushOutAnimation;

    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the alarm list may auto-scroll to the selected record; a drag clears it and
     * mScrollHandle restores it.
     */
    private boolean isCanRefreshItem = true;

    private final int MSG_PROGRESS = 0x1234;

    protected View fragmentView;

    protected List<View> views;

    /**
     * Control views in display order, padded with EmptyFeatureView to a multiple of three.
     */
    protected List<BasePlayControlView> featuresViews;

    protected LinearLayout indicatorLayout;

    /**
     * One dot per pager page, left empty when there is only one page.
     */
    protected ArrayList<ImageView> indicators = new ArrayList<>();

    public SingleVideoPlayPresenter presenter;

    private SingleVideoPlayContract.View viewCallback;

    @Override
    public void onAttach(Context context) {
        // Rejects a host that does not implement the contract before calling super, so attaching
        // never succeeds without a callback.
        if (!(context instanceof SingleVideoPlayContract.View)) {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        viewCallback = (SingleVideoPlayContract.View) context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        if (!(activity instanceof SingleVideoPlayContract.View)) {
            throw new RuntimeException(activity.toString() + " must implement ABC_Listener");
        }
        viewCallback = (SingleVideoPlayContract.View) activity;
        super.onAttach(activity);
    }

    private void initAlarmView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getAlarmRecyclerView().setLayoutManager(linearLayoutManager);

        // The low-power flag is read from presenter here, so without a presenter the adapter is
        // built with false.
        mAdapter = new AlarmRecyclerAdapter(getActivity(), this, isLowPowerDevice());
        getAlarmRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getAlarmRecyclerView().setAdapter(mAdapter);
        getAlarmRecyclerView().setLayoutManager(linearLayoutManager);
        getAlarmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, any pending re-enable message is replaced, so each stop restarts the
                // two-second wait; a drag only clears the flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // allow auto-scrolling to the selected item again 2s after scrolling stops
                    mScrollHandle.removeMessages(MSG_PROGRESS);
                    mScrollHandle.sendEmptyMessageDelayed(MSG_PROGRESS, 2000);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isCanRefreshItem = false;
                }
            }
        });

    }

    protected void initView(LayoutInflater inflater, PlayControlImp controlImp) {
        initAlarmView();
        initFeaturesView(inflater, controlImp);
        // Works even with no controls, because initFeaturesView creates views before its early
        // return; zero pages gives zero dots.
        initIndicatorView(views.size());
        initViewPager();
    }

    private void initFeaturesView(LayoutInflater inflater, PlayControlImp controlImp) {
        // The cast assumes the PlayControlImp also implements PlayControlCallback.
        featuresViews = PlayControlViewUtil.getPlaybackControlView(getContext(), presenter.getCameraInfo(), (PlayControlCallback) controlImp);
        views = new ArrayList<>();

        if (featuresViews == null || featuresViews.size() == 0) {
            return;
        }

        // With controls at the bottom, screenshot, recording, intercom and calendar views leave
        // the grid; they are collected first so the list is not changed while it is being
        // iterated.
        if (CustomUiManager.isPlayControlAtBottom(getContext())) {
            List<BasePlayControlView> temp = new ArrayList<>();
            for (BasePlayControlView view : featuresViews) {
                boolean isRemove = view instanceof ScreenshotView || view instanceof RecordVideoView
                        || view instanceof IntercomView || view instanceof CalendarOpenView;
                if (isRemove) {
                    temp.add(view);
                }
            }
            featuresViews.removeAll(temp);
        }
        // Pads to full rows of three: for 7 views the remainder is 1, so 2 empty views make 9,
        // while 6 views need none.
        int needEmptyCounts = featuresViews.size() % 3 == 0 ? 0 : 3 - featuresViews.size() % 3;
        for (int i = 0; i < needEmptyCounts; i++) {
            featuresViews.add(new EmptyFeatureView(getContext(), PlayMode.NORMAL, (PlayControlCallback) controlImp));
        }
        // Rounds up to pages of six: 9 views give (9+5)/6 = 2 pages, 6 views give 1, and 0 give 0.
        int count = (featuresViews.size() + 5) / 6;

        for (int i = 0; i < count; i++) {
            views.add(CustomUiManager.getPreviewFeatureView(getContext(), inflater));
        }

        for (int i = 0; i < featuresViews.size(); i++) {
            // Item i goes to page i/6, where slots 0–2 fill the common row and slots 3–5 the other
            // row; item 7 lands on page 1 in the common row.
            int index = i / 6;
            if (index < views.size()) {
                View view = views.get(index);
                LinearLayout linearLayout1 = view.findViewById(R.id.ll_common_features);
                LinearLayout linearLayout2 = view.findViewById(R.id.ll_other_features);
                BasePlayControlView viewItem = featuresViews.get(i);
                // -1 is MATCH_PARENT, and with weight 1 the three views share their row equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.gravity = Gravity.CENTER;
                params.weight = 1f;
                viewItem.setLayoutParams(params);
                if (i % 6 < 3) {
                    linearLayout1.addView(viewItem);
                } else {
                    linearLayout2.addView(viewItem);
                }
                // After padding, fewer than four views means exactly one row of three, so the
                // empty second row is painted white when controls are at the bottom.
                if (CustomUiManager.isPlayControlAtBottom(getContext()) && featuresViews.size() < 4)
                    linearLayout2.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    public void initViewPager() {
        PagerAdapter pagerAdapter;
        ViewPager viewPager;
        pagerAdapter = new PagerAdapter() {

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // Pages are prebuilt and simply attached; isViewFromObject compares identity
                // because this method returns the view itself.
                View view = views.get(position);

                container.addView(view);

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                container.removeView((View) object);
            }

            @Override
            public int getCount() {

                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {

                return view == object;
            }
        };
        viewPager = fragmentView.findViewById(R.id.vp_playback);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (indicators.size() == 1) return;
                // Colours every dot green, then turns all but the selected page's dot gray; with
                // no dots nothing happens.
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        indicators.get(i).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initIndicatorView(int countsize) {
        indicatorLayout = (LinearLayout) fragmentView.findViewById(R.id.indicator);

        // A single page gets no dots, though indicatorLayout is still looked up.
        if (countsize == 1) return;

        for (int i = 0; i < countsize; i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.shap_oval_gree);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = DisplayUtil.dip2px(getContext(), 7);
                params.height = DisplayUtil.dip2px(getContext(), 7);
                imageView.setLayoutParams(params);
            } else {
                // 正常时的图片
                imageView.setBackgroundResource(R.drawable.shape_oval_gray);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = DisplayUtil.dip2px(getContext(), 7);
                params.height = DisplayUtil.dip2px(getContext(), 7);
                // The left gap of 7 is raw pixels, unlike the dp-converted size above.
                params.setMargins(7, 0, 0, 0);
                imageView.setLayoutParams(params);
            }
            indicators.add(imageView);
            // Dots are kept in indicators even without a layout, so page selection still updates
            // them.
            if (indicatorLayout !=null) indicatorLayout.addView(imageView);
        }
    }

    public void showAlarmList(final View layout, boolean enable) {
        // The subclass refreshes its event-time view before either animation.
        setEventTimeView();
        //开始动画
        if (enable) {
            if (mPushInAnimation == null) {
                mPushInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            }
            layout.setVisibility(View.VISIBLE);
            layout.startAnimation(mPushInAnimation);
        } else {
            // The layout stays visible during the push-out and is hidden only in onAnimationEnd,
            // so the slide is seen.
            layout.setVisibility(View.VISIBLE);
            if (mPushOutAnimation == null) {
                mPushOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
            }
            // The cached animation's listener is replaced on each call, so it hides the layout
            // passed most recently.
            mPushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            layout.startAnimation(mPushOutAnimation);
        }
    }

    public abstract void setEventTimeView();

    public abstract RecyclerView getAlarmRecyclerView();

    @Override
    public void seekAlarmVideo(VideoTimeRecord record, boolean isvisiable) {
        // Ignored until initView has created the adapter; otherwise the host seeks first, then the
        // record is marked selected and the whole list redrawn.
        if (mAdapter == null) return;
        getViewCallback().seekAlarmVideo(record, isvisiable);
        mAdapter.setSelectVideoRec(record);
        mAdapter.notifyDataSetChanged();
    }

    public void refreshAlarmList(ArrayList<VideoTimeRecord> dataList) {
        if (mAdapter != null) {
            // Replaces the list contents rather than appending to them.
            mAdapter.clearData();
            mAdapter.addData(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Optional
    @OnClick(R.id.iv_close)
    public void closeAlarmList() {
        showAlarmList(rl_alarm, false);
    }

    /**
     * Reports 0 before the alarm list is initialised.
     */
    public int getAlarmDataCount() {
        if (mAdapter == null) {
            return 0;
        }
        return mAdapter.getItemCount();
    }

    public void refreshSelectVideoRec(VideoTimeRecord videoTimeRecord) {
        if (mAdapter != null) {
            boolean isNeedRefresh = mAdapter.refreshSelectVideoRec(videoTimeRecord);
            // Scrolls only when the adapter reports a changed selection and the user is not in the
            // drag pause; -1 means no selected position.
            if (isCanRefreshItem && isNeedRefresh) {
                int curPosition = mAdapter.getCurPosition();
                if (curPosition == -1) return;
                if (getAlarmRecyclerView() != null && linearLayoutManager != null) {
                    // Offset 0 puts the selected record at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(curPosition, 0);
                }
            }
        }
    }

    public void clearAlarmData() {
        if (mAdapter != null) {
            mAdapter.clearData();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without an explicit Looper the handler uses the constructing thread's looper; only
     * MSG_PROGRESS re-enables auto-scroll, and returning false lets Handler.handleMessage run too.
     */
    private Handler mScrollHandle = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    isCanRefreshItem = true;
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Returns false until a presenter is set.
     */
    public boolean isLowPowerDevice() {
        if (presenter == null)
            return false;
        return presenter.isLowPowerDevice();
    }

    protected void setPresenter(SingleVideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    public SingleVideoPlayContract.View getViewCallback() {
        return viewCallback;
    }

    public void setViewCallback(SingleVideoPlayContract.View viewCallback) {
        this.viewCallback = viewCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the alarm list on resume so selection changes made while paused appear.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
