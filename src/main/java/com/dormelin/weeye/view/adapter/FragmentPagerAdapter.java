/*
 * Supplies ViewPager2 pages from a list of fragments, and the kind chosen by the constructor
 * decides how that list is read. The activity constructor sets kind 2 and the list together. The
 * other two constructors leave the list null, so it must be assigned before the pager asks for its
 * count.
 */
package com.dormelin.weeye.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.fenrofen.base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentPagerAdapter extends FragmentStateAdapter {

  public final int kind;
  public List<?> fragments;

  public FragmentPagerAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle) {
    super(supportFragmentManager, lifecycle);
    this.kind = 1;
  }

  @Override
  public final Fragment createFragment(int position) {
    // Kinds 0 and 1 cast the list to ArrayList and need it non-null; any other kind reads it as a
    // plain List.
    switch (kind) {
      case 0:
        return (Fragment) ((ArrayList<?>) fragments).get(position);
      case 1:
        return (Fragment) ((ArrayList<?>) fragments).get(position);
      default:
        return (Fragment) fragments.get(position);
    }
  }

  @Override
  public final int getItemCount() {
    switch (kind) {
      case 0:
        return ((ArrayList<?>) fragments).size();
      case 1:
        return ((ArrayList<?>) fragments).size();
      default:
        // Only this path tolerates a null list, reporting zero pages.
        List<?> fragments = this.fragments;
        return fragments == null ? 0 : fragments.size();
    }
  }

  public FragmentPagerAdapter(FragmentActivity fragmentActivity, List<?> fragments) {
    super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    this.kind = 2;
    this.fragments = fragments;
  }

  public FragmentPagerAdapter(BaseFragment fragment, int kind) {
    super(fragment.getChildFragmentManager(), fragment.getLifecycle());
    this.kind = kind;
  }
}
