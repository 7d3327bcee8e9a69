package com.dormelin.weeye.view.fragment;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.base.BaseFragment;

import java.util.ArrayList;

import subscribers.EventSubscriber;

/**
 * The older message square: a title, a row of tabs that switch the child fragments, red dots on
 * the tabs and an announcement bar. Its listeners (SquareAnnouncementCallback, TabClickListener,
 * RedDotListener) read and write the state below; MessageSquareFragment_ViewBinding binds the
 * announcement views.
 */
public class MessageSquareFragment extends BaseFragment {
    public View announcementLayout;
    public TextView announcementTv;
    public TextView titleView;

    /** The tab views in order, each tagged with its Integer position. */
    public final ArrayList tabViews = new ArrayList<>();
    public final ArrayList tabFragments = new ArrayList<>();
    public final ArrayList tabTitles = new ArrayList<>();
    /** The tab views by id, for the red dots. */
    public final SparseArray views = new SparseArray();
    public TabClickListener tabIndicator;
    public int currentTab;
    public int tabMode;
    public boolean needsTitleUpdate;
    public boolean isVisibleToUser;

    public boolean announcementShown;
    /** The one-minute check of the shown announcement; disposed when it is hidden. */
    public EventSubscriber announcementTimer;

    public final void hideAnnouncement() {
        this.announcementLayout.setVisibility(View.GONE);
        this.announcementShown = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }
}
