/*
 * Base fragment for a playback screen that shows a vertical list of recorded time segments, a
 * slide-in alarm panel and a paged strip of feature buttons. initView builds everything in a fixed
 * order: the list and its adapter, then the feature pages (initFeatureViews fills controlViews2),
 * then one indicator dot per page, then the ViewPager. The host activity must implement
 * PlayerListener, which receives record selections made in the list. The autoScroll flag is shared
 * between the list's scroll listener and scrollToRecord so playback progress does not move the
 * list while the user is dragging it.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.adapter.OnRecordClickListener;
import com.dormelin.weeye.view.adapter.TimeRecordAdapter;

import java.util.ArrayList;

import app.alarm.ui.IntQuad;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.control.view.PlayControlCallback;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;
import app.device.CameraInfoUtils;
import app.playback.PlaybackController2;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.DisplayUtils;

public abstract class PlaybackFragment extends BasePlayFragment implements OnRecordClickListener {

    public final int defaultCode = 0x1234;

    public PlayerListener playbackListener;
    @BindView(R.id.rl_alarm)
    public RelativeLayout rl_alarm;

    @BindView(R.id.iv_close_screen)
    public ImageView iv_close_screen;
    @BindView(R.id.iv_type)
    public ImageView iv_type;
    @BindView(R.id.iv_type_screen)
    public ImageView iv_type_screen;
    @BindView(R.id.ll_type_screen)
    public LinearLayout ll_type_screen;

    @BindView(R.id.iv_event_sort)
    public ImageView iv_event_sort;
    @BindView(R.id.ll_type)
    public LinearLayout ll_type;

    /**
     * Created in initView; every method that touches it null-checks first because it stays null
     * until then.
     */
    public TimeRecordAdapter recordAdapter;
    public LinearLayoutManager alarmLayoutManager;
    /**
     * Cleared while the user drags the record list and set again when scrolling goes idle;
     * scrollToRecord only moves the list while it is true.
     */
    public boolean autoScroll = true;

    /**
     * One inflated page view per group of feature buttons, filled by initFeatureViews; its size is
     * the page count used for the indicator dots.
     */
    public ArrayList controlViews2;

    /**
     * Dots are collected here even when the indicator layout is missing, so the list length still
     * matches the page count.
     */
    public final ArrayList indicatorDots = new ArrayList<ImageView>();

    public LinearLayout indicatorLayout;
    public boolean hasData = false;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    public final Handler handler = new Handler(new MessageHandlerCallback(this, 8));

    public View rootView;
    public Animation showAnimation;
    public Animation hideAnimation;
    public PlayVideoControlMode playManager;

    public PlaybackFragment() {
    }

    /**
     * Returns 0 before initView has created the adapter, rather than failing.
     */
    public int getRecordCount() {
        if (recordAdapter == null)
            return 0;
        return recordAdapter.records.size();
    }

    public abstract void prepareAnimation();

    /**
     * Animations are loaded once and cached in the fields, so later calls reuse the same
     * instances.
     */
    public final void animateViewVisibility(final View view, final boolean visible) {
        prepareAnimation();
        if (visible) {
            if (showAnimation == null) showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(showAnimation);
        } else {
            // The view is made visible first so the slide-out is actually drawn; the listener
            // below receives the view to act on once the animation ends.
            view.setVisibility(View.VISIBLE);
            if (hideAnimation == null) hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
            hideAnimation.setAnimationListener(new HideOnAnimationEndListener(view, 2));
            view.startAnimation(hideAnimation);
        }
    }

    /**
     * Requires playManager, rootView and the bound views to be set, and assumes the concrete
     * object is a PlaybackSdFragment because the record list is reached through that type.
     */
    public void initView(LayoutInflater inflater, PlayControlCallback listener) {

        int ppc = playManager.getCameraInfo().getPpc();
        // These bound views are optional in the layout, so the screen-type controls are only wired
        // when they exist and ppc is positive.
        if (ppc > 0 && ll_type_screen !=null && iv_type_screen != null) {
            iv_type_screen.setVisibility(View.VISIBLE);
            iv_type_screen.setOnClickListener(new PlaybackSdClickListener((PlaybackSdFragment) this, 0));
            iv_close_screen.setOnClickListener(new PlaybackSdClickListener((PlaybackSdFragment) this, 1));
        }

        alarmLayoutManager = new LinearLayoutManager(this.getActivity());
        alarmLayoutManager.setOrientation(RecyclerView.VERTICAL);
        PlaybackSdFragment fragment = (PlaybackSdFragment) this;
        fragment.rv_alarm_list.setLayoutManager(alarmLayoutManager);
        // The last flag is true only when CommonUtils2.retryCount is exactly 1 and the camera has
        // neither call nor msc feature.
        recordAdapter = new TimeRecordAdapter(getActivity(), this, playManager == null ? false : playManager.isPwmDevice(),
                CommonUtils2.retryCount == 1 && !CameraInfoUtils.hasCallOrMscFeature(playManager.getCameraInfo()));
        fragment.rv_alarm_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        fragment.rv_alarm_list.setAdapter(recordAdapter);
        fragment.rv_alarm_list.setLayoutManager(alarmLayoutManager);
        fragment.rv_alarm_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        autoScroll = true;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        autoScroll = false;
                        break;
                    // SCROLL_STATE_SETTLING leaves autoScroll unchanged, so a fling keeps
                    // automatic scrolling off until the list comes to rest.
                    default:break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        if (iv_event_sort != null) {
            iv_event_sort.setOnClickListener(new ToolFragmentClickListener(fragment, 10));
        }
        // initFeatureViews must run before initIndicator, which reads controlViews2 and would
        // otherwise hit a null list.
        initFeatureViews(inflater,listener);
        initIndicator(controlViews2.size());
        initViewPager();
    }

    public abstract RecyclerView getAlarmList();

    public void initViewPager() {
        PagerAdapter vpAdapter = new GuidePagerAdapter(this,12);
        ViewPager myPage = (ViewPager) rootView.findViewById(R.id.vp_playback);
        myPage.setAdapter(vpAdapter);
        myPage.addOnPageChangeListener(new IndicatorPageListener(this,11));
    }

    @OnClick(R.id.iv_close)
    @Optional
    public void closeAlarmList() {
        animateViewVisibility(rl_alarm, false);
    }

    /**
     * Tells the host about the choice first, then marks the record as selected and redraws the
     * whole list so the highlight moves.
     */
    @Override
    public final void onRecordSelected(VideoTimeRecord record) {
        if (recordAdapter == null)
            return;
        playbackListener.onVideoTimeRecordSelected(record);
        recordAdapter.selectedRecord = record;
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter picks the record closest to the given one; the list is moved only when that
     * selection succeeded and the user is not dragging, and the chosen row is placed at the top
     * with zero offset.
     */
    public void scrollToRecord(VideoTimeRecord record) {
        if (recordAdapter != null) {
            final boolean selected = recordAdapter.selectClosest(record);
            if (autoScroll && selected) {

                final int position = recordAdapter.indexOfSelected();
                if (position != -1 && getAlarmList() != null && alarmLayoutManager != null) {
                    alarmLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        }
    }

    /**
     * Reads the filter type from the play mode at index 1, which must be a PlaybackController2.
     */
    public final void updateTypeIcon(){
        if (playManager.getCameraInfo().getPpc() > 0  && ll_type_screen !=null) {
            PlaybackController2 playSdController = (PlaybackController2)playManager.getPlayModeAt(1);
            int curFilter = playSdController.filterType;
            // -1 hides the type filter bar
            if (curFilter == -1) {
                ll_type_screen.setVisibility(View.GONE);
            } else {
                ll_type_screen.setVisibility(View.VISIBLE);
                ArrayList<IntQuad> alarmTypes = playManager.getAiFilterOptions();
                // Every matching option sets the icon, so if several share the same fourth value
                // the last one wins; if none matches, the icon is left as it was.
                for (IntQuad alarmType : alarmTypes) {
                    if (curFilter == alarmType.fourth) {
                        iv_type.setImageResource(alarmType.first);
                    }
                }
            }
        }
    }

    /**
     * Groups the device's feature views into pages. With 7 features, 7 % 3 = 1, so 2 empty slots
     * are added to make 9. In adapt-preview mode each page holds one row of 3, giving (9 + 2) / 3
     * = 3 pages. Otherwise each page holds 6 in two rows, giving (9 + 5) / 6 = 2 pages.
     */
    public void initFeatureViews(LayoutInflater inflater, PlayControlCallback listener) {
        controlViews = PlayControlViews.createHuntViewsForDevice(getContext(), playManager.getCameraInfo(), (BasePlayFragment)listener);
        controlViews2 = new ArrayList();
        // With no features, controlViews2 stays empty, so initIndicator later adds no dots.
        if (controlViews == null || controlViews.size() == 0) {
            return;
        }
        // pad the feature list to a multiple of 3 so every row is full
        int remainderCount = (controlViews.size() % 3 == 0 ? 0 : 3 - controlViews.size() % 3);
        int appType = ConfigUtils.region;
        // The same padding count is used for every region; only the way the empty placeholder is
        // built differs for these region values.
        if (appType == 16 || appType == 20 || appType == 998) {
            for (int i = 0; i < remainderCount; i++) {
                controlViews.add(new EmptyFeatureView(getContext(), (BasePlayFragment)listener, R.layout.item_play_c));
            }
        } else {
            for (int i = 0; i < remainderCount; i++) {
                controlViews.add(new EmptyFeatureView(getContext(), PlayMode.NORMAL, listener));
            }
        }
        if (CommonUtils2.isAdaptPreview(playManager.getCameraInfo())) {
            int rowCount = (controlViews.size() + 2) / 3;
            for (int i = 0; i < rowCount; i++) {
                View layout  = inflater.inflate(R.layout.layout_play_control_2, null);
                controlViews2.add(layout);
            }
            for (int i = 0; i < controlViews.size(); i++) {
                // Feature i goes on page i / 3, so features 0 to 2 share page 0 and 3 to 5 share
                // page 1.
                int index = i / 3;
                if (index < controlViews2.size()) {
                    View layout = (View) controlViews2.get(index);
                    LinearLayout commonLayout = (LinearLayout) layout.findViewById(R.id.ll_common_features);
                    BasePlayControlView featureView = (BasePlayControlView) controlViews.get(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    params.weight = 1;
                    featureView.setLayoutParams(params);
                    commonLayout.addView(featureView);
                    layout.setBackgroundColor(this.getResources().getColor(R.color.white));
                }
            }
        } else {
            int rowCount = (controlViews.size() + 5) / 6;
            for (int i = 0; i < rowCount; i++) {
                View layout  = inflater.inflate(R.layout.layout_play_control_2, null);
                controlViews2.add(layout);
            }
            // Within each page of 6, positions 0 to 2 fill the common row and 3 to 5 fill the
            // other row; for example, feature 7 goes on page 1 in the common row, since 7 % 6 = 1.
            for (int i = 0; i < controlViews.size(); i++) {
                int index = i / 6;
                if (index < controlViews2.size()) {
                    View layout = (View) controlViews2.get(index);
                    LinearLayout commonLayout = (LinearLayout) layout.findViewById(R.id.ll_common_features);
                    LinearLayout otherLayout = (LinearLayout) layout.findViewById(R.id.ll_other_features);
                    BasePlayControlView featureView = (BasePlayControlView) controlViews.get(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    params.weight = 1;
                    featureView.setLayoutParams(params);
                    if ((i % 6) >= 3) {
                        otherLayout.addView(featureView);
                    } else {
                        commonLayout.addView(featureView);
                    }
                }
            }
        }
    }
    /**
     * A single page gets no dots; zero pages add none either, because the loop does not run.
     */
    public void initIndicator(int pageSize) {
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.indicator);
        if (pageSize == 1) {
            return;
        }
        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(getContext());
            // The first dot uses a different drawable, marking the page the pager starts on; every
            // later dot gets a 7-pixel left margin to separate it from the previous one.
            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setImageResource(R.drawable.shap_oval_gree);
                params.width = DisplayUtils.dpToPx(getContext(), 7);
                params.height = DisplayUtils.dpToPx(getContext(), 7);
                imageView.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setImageResource(R.drawable.shape_oval_gray);
                params.width = DisplayUtils.dpToPx(getContext(), 7);
                params.height = DisplayUtils.dpToPx(getContext(), 7);
                params.setMargins(7, 0, 0, 0);//4个参数按顺序分别是左上右下
                imageView.setLayoutParams(params);
            }
            indicatorDots.add(imageView);
            if (indicatorLayout != null) {
                indicatorLayout.addView(imageView);
            }
        }
    }

    /**
     * Both attach overloads reject a host that does not implement PlayerListener and store the
     * listener before calling super, so it is set before any later callback can use it.
     */
    @Override
    public final void onAttach(Activity activity) {
        if (!(activity instanceof PlayerListener)) {
            throw new RuntimeException(activity.toString() + " must implement ABC_Listener");
        }
        this.playbackListener = (PlayerListener) activity;
        super.onAttach(activity);
    }

    @Override
    public final void onAttach(Context context) {
        if (!(context instanceof PlayerListener)) {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        this.playbackListener = (PlayerListener) context;
        super.onAttach(context);
    }

    /**
     * Redraws the record list on return to the screen so it shows the adapter's current selection
     * and data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (recordAdapter != null){
            recordAdapter.notifyDataSetChanged();
        }
    }

}
