/*
 * Hosts two pages in a ViewPager2 with a tab strip above them. onViewCreated picks the page pair
 * from the type argument: type 0 gives HomeShareFragment and HomeShareMsgFragment, and any other
 * value gives DeviceShareFragment and DeviceAcceptFragment. Both pairs get the same two titles.
 * The static showTag and the static flags on HomeShareMsgFragment are shared by every instance,
 * and the flags are set before each HomeShareMsgFragment is created.
 */
package com.dormelin.weeye.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.view.adapter.FragmentPagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainDeviceShareFragment extends BaseFragment {
    /**
     * Static, so it keeps its value across instances; it is only reassigned when arguments are
     * present.
     */
    public static boolean showTag;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    public int fragmentType;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;

    /**
     * Stores only the type; no showTAG key is written, so reading it later falls back to false.
     */
    public static MainDeviceShareFragment newInstance(int i) {
        MainDeviceShareFragment mainDeviceShareFragment = new MainDeviceShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        mainDeviceShareFragment.setArguments(bundle);
        return mainDeviceShareFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_share_main, viewGroup, false);
        // Binding happens before the view is returned so that magicIndicator and viewPager2 are
        // non-null when onViewCreated runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // With no arguments, fragmentType keeps its field default 0 and showTag keeps whatever
        // value was last assigned.
        if (arguments != null) {
            this.fragmentType = arguments.getInt("type", 0);
            boolean z = arguments.getBoolean("showTAG", false);
            showTag = z;
        }
        ArrayList arrayList = new ArrayList();
        if (this.fragmentType == 0) {
            arrayList.add(new HomeShareFragment());
            // HomeShareMsgFragment is added in both branches; only the two static flags differ,
            // with showExpired following showTag when isRegionTest is true and false otherwise.
            if (app.util.ConfigUtils.isRegionTest()) {
                HomeShareMsgFragment.showActions = true;
                HomeShareMsgFragment.showExpired = showTag;
                arrayList.add(new HomeShareMsgFragment());
            } else {
                HomeShareMsgFragment.showActions = false;
                HomeShareMsgFragment.showExpired = false;
                arrayList.add(new HomeShareMsgFragment());
            }
        } else {
            arrayList.add(new DeviceShareFragment());
            arrayList.add(new DeviceAcceptFragment());
        }
        ArrayList titleList = new ArrayList();
        titleList.add(getString(R.string.toast_request_share));
        titleList.add(getString(R.string.com_accept));
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(this, 2);
        fragmentPagerAdapter.fragments = arrayList;
        this.viewPager2.setAdapter(fragmentPagerAdapter);
        final ArrayList arrayList2 = new ArrayList();
        arrayList2.add(getString(R.string.toast_request_share));
        arrayList2.add(getString(R.string.com_accept));
        Resources resources = getResources();
        // Reading this field initialises the shared holder class.
        ThreadLocal local = app.dispatch3.ThreadLocalHolder.threadLocal;
        int color = resources.getColor(R.color.font_white, null);
        int color2 = getResources().getColor(R.color.font_new_medium, null);
        int color3 = getResources().getColor(R.color.color_main, null);
        int color4 = getResources().getColor(R.color.font_dark, null);
        int color5 = getResources().getColor(R.color.color_main, null);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The navigator gets the same two titles and five colours; color3 and color5 both resolve
        // to color_main.
        commonNavigator.setAdapter(new MainDeviceShareTitleAdapter(this, arrayList2, color4, color3, color2, color, color5));
        this.magicIndicator.setNavigator(commonNavigator);
        // Registered before setCurrentItem(0), so the callback is in place when the first page is
        // selected.
        this.viewPager2.registerOnPageChangeCallback(new MainPagerChangeListener(this, 0));
        this.viewPager2.setCurrentItem(0);
        // Space the second tab title from the first.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commonNavigator.getTitleContainer().getChildAt(1).getLayoutParams();
        layoutParams.leftMargin = 30;
        commonNavigator.getTitleContainer().getChildAt(1).setLayoutParams(layoutParams);
    }
}
