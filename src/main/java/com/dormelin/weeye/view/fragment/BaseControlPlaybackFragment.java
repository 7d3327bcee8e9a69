/*
 * Shared base for playback fragments that list recorded clips and alarms and report choices to the
 * host activity. onAttach demands that the host implements PlayerListener, and onRecordSelected
 * forwards each chosen VideoTimeRecord to it before marking it in the TimeRecordAdapter.
 * scrollToRecord moves the list to the record the adapter picks as closest. showAlarmView asks the
 * subclass to refresh through refreshPlaybackList and then slides a panel in or out. adapter,
 * layoutManager and rootView are not set here; methods using them return early when they are null
 * or need them set first.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.adapter.OnRecordClickListener;
import com.dormelin.weeye.view.adapter.TimeRecordAdapter;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;

import java.util.ArrayList;

public abstract class BaseControlPlaybackFragment extends BasePlayFragment implements OnRecordClickListener {

    @BindView(R.id.ll_type)
    public LinearLayout ll_type;
    @BindView(R.id.iv_type)
    public ImageView iv_type;
    @BindView(R.id.iv_type_screen)
    public ImageView iv_type_screen;
    @BindView(R.id.ll_type_screen)
    public LinearLayout ll_type_screen;
    @BindView(R.id.iv_close_screen)
    public ImageView iv_close_screen;

    @BindView(R.id.rl_alarm)
    public RelativeLayout rl_alarm;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    /**
     * Each is loaded on first use in showAlarmView and reused afterwards.
     */
    public Animation pushUpOutAnimation, pushUpInAnimation;
    public LinearLayout typeLayout;

    public TimeRecordAdapter adapter;
    public CameraPlayPresenter presenter;
    public PlayerListener playerListener;
    public LinearLayoutManager layoutManager;
    /**
     * When false, scrollToRecord still updates the adapter's selection but never moves the list.
     */
    public boolean scrollEnabled = true;

    public final ArrayList alarmList = new ArrayList<>();
    public ArrayList recordList;
    public View rootView;
    public boolean alarmOnly = false;

    /**
     * Called at the start of every showAlarmView, both when showing and when hiding.
     */
    public abstract void refreshPlaybackList();

    @Override
    public void onRecordSelected(VideoTimeRecord record) {
        // The host listener is told first; then the adapter's selectedRecord is replaced and the
        // whole list rebound so the mark moves.
        if (adapter == null) return;
        playerListener.onRecordSelected(record);
        adapter.selectedRecord = record;
        adapter.notifyDataSetChanged();
    }

    @Optional
    @OnClick({R.id.iv_close})
    public void closeAlarmList() {
        showAlarmView(rl_alarm, false);
    }

    /**
     * Built during fragment construction, so the Handler uses the looper of the thread that
     * creates the fragment.
     */
    public final Handler mHandler = new Handler(new MessageHandlerCallback(this, 1));

    public final void scrollToRecord(VideoTimeRecord record) {
        if (adapter == null) return;
        // The list moves only when selectClosest returns true and scrolling is enabled; an index
        // of -1 means nothing is selected, and the offset 0 puts the row at the top.
        boolean isClosest = adapter.selectClosest(record);
        if (!scrollEnabled || !isClosest) return;
        int index = adapter.indexOfSelected();
        if (index == -1) return;
        if (((ControlPlaybackSdFragment) this).rv_alarm_list == null || layoutManager == null) return;
        layoutManager.scrollToPositionWithOffset(index, 0);
    }

    public void initViewPager() {
        // rootView must already be set, because the pager is looked up inside it.
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, 2);
        ViewPager viewPager = rootView.findViewById(R.id.vp_playback);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new IndicatorPageListener(this, 0));
    }

    /**
     * Showing makes the view visible and plays push-up-in; hiding keeps it visible while
     * push-up-out plays, with a listener built for this view attached to the shared animation each
     * time, replacing the previous one.
     */
    public final void showAlarmView(final View view, boolean isShow) {
        refreshPlaybackList();
        if (isShow) {
            if (pushUpInAnimation == null) {
                pushUpInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            }
            view.setVisibility(View.VISIBLE);
            view.startAnimation(pushUpInAnimation);
        } else {
            view.setVisibility(View.VISIBLE);
            if (pushUpOutAnimation == null) {
                pushUpOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
            }
            pushUpOutAnimation.setAnimationListener(new HideOnAnimationEndListener(view, 0));
            view.startAnimation(pushUpOutAnimation);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the list when the fragment returns to the foreground.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // A host that does not implement PlayerListener fails attach with a RuntimeException; the
        // Activity overload below repeats the same check and assignment.
        if (!(context instanceof PlayerListener))
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        playerListener = (PlayerListener) context;
        super.onAttach(context);
    }

    @Override
    public final void onAttach(Activity activity) {
        if (!(activity instanceof PlayerListener))
            throw new RuntimeException(activity.toString() + " must implement ABC_Listener");
        playerListener = (PlayerListener) activity;
        super.onAttach(activity);
    }
}
