package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that serves the fragments of a fixed list.
 */
public final class FragmentPageAdapter extends FragmentPagerAdapter {

    public final List pages;

    /**
     * The list is kept by reference, not copied, so later changes to it show through as pages.
     */
    public FragmentPageAdapter(FragmentManager fm, ArrayList fragments) {
        // The 0 is passed straight to the FragmentPagerAdapter constructor (BEHAVIOR_SET_USER_VISIBLE_HINT) unchanged.
        super(fm, 0);
        this.pages = fragments;
    }

    @Override
    public final int getCount() {
        // A null list reports zero pages, so an adapter built with null stays empty.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // Unlike getCount, this does not guard null; index i must be below getCount().
        return (Fragment) pages.get(i);
    }
}
