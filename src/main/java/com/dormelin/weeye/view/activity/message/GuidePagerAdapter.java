package com.dormelin.weeye.view.activity.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.fragment.BaseControlPlaybackFragment;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.PairPlayBackControlFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackFragment;

import java.util.List;

/**
 * Pager over a list of ready-made page views. Without an owner (kind 0) the pages are viewList;
 * otherwise kind picks which list of the owner holds them: 1 the guide pictures of
 * GuideRightPlacePicActivity, 2 recordList of the SD playback controls, 4 recordList of the cloud
 * playback controls, 5 the home tips, 3/6/8/9/13 viewList of the live pages, 7/12 controlViews2
 * of the playback pages, 10 viewList of the pair live controls, 11 featurePages of the pair
 * playback controls.
 */
public final class GuidePagerAdapter extends PagerAdapter {
    public final Object owner;
    public final int kind;
    public List viewList;

    public GuidePagerAdapter() {
        this(null, 0);
    }

    public GuidePagerAdapter(List viewList) {
        this(null, 0);
        this.viewList = viewList;
    }

    public GuidePagerAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private List pages() {
        switch (kind) {
            case 1:
                return ((GuideRightPlacePicActivity) owner).imageResIds;
            case 2:
                return ((BaseControlPlaybackFragment) owner).recordList;
            case 4:
                return ((ControlPlayBackCloudFragmentNew) owner).recordList;
            case 5:
                return ((HomeFragment) owner).bannerItems;
            case 3:
            case 6:
            case 8:
            case 9:
            case 13:
                return ((BasePlayFragment) owner).viewList;
            case 7:
            case 12:
                return ((PlaybackFragment) owner).controlViews2;
            case 10:
                return ((BasePairControlFragmentNew) owner).viewList;
            case 11:
                return ((PairPlayBackControlFragmentNew) owner).featurePages;
            default:
                return viewList;
        }
    }

    @Override
    public int getCount() {
        List pages = pages();
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (kind == 1) {
            // The doorbell guide shows its descriptions together below, so a page is the picture.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource((Integer) pages().get(position));
            page = imageView;
        } else {
            page = (View) pages().get(position);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
