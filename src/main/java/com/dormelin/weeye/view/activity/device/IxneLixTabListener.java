/*
 * Switches the call screen's content area between two fragments held by the activity as tabs are
 * selected. Position 0 shows the voice-chat fragment and position 1 the visitor-message fragment,
 * each replacing whatever occupies R.id.layout_fragment. The fragment objects come from activity
 * fields, so the same instances are reused on every switch, and any other position is ignored.
 */
package com.dormelin.weeye.view.activity.device;

import androidx.fragment.app.FragmentManager;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.VisitorMessageFragment;
import com.dormelin.weeye.view.fragment.VoiceChatFragment;

import com.google.android.material.tabs.TabLayout;

public final class IxneLixTabListener implements TabLayout.OnTabSelectedListener {
    public final IxneLixCallActivity activity;

    public IxneLixTabListener(IxneLixCallActivity ixneLixCallActivity) {
        this.activity = ixneLixCallActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        IxneLixCallActivity ixneLixCallActivity = this.activity;
        if (position == 0) {
            VoiceChatFragment fragment = ixneLixCallActivity.voiceChatFragment;
            FragmentManager supportFragmentManager = ixneLixCallActivity.getSupportFragmentManager();
            // Calling getClass() here throws a NullPointerException at this point if the activity
            // returns no fragment manager.
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace removes any fragment already in the container before adding this one, and
            // commit schedules the change instead of running it at once.
            transaction.replace(R.id.layout_fragment, fragment, null);
            transaction.commit();
            return;
        }
        if (position == 1) {
            VisitorMessageFragment fragment2 = ixneLixCallActivity.visitorMessageFragment;
            FragmentManager supportFragmentManager2 = ixneLixCallActivity.getSupportFragmentManager();
            supportFragmentManager2.getClass();
            androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
            transaction2.replace(R.id.layout_fragment, fragment2, null);
            transaction2.commit();
        }
    }

    // Leaving or re-tapping a tab changes nothing; only a newly selected tab swaps the fragment.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
