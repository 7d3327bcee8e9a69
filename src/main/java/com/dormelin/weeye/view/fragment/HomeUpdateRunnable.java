/*
 * Builds and shows the home screen's promotion tip banner in two posted steps. Kind 0 clears the
 * indicator container and reads two per-user expiry timestamps from the preference store. For each
 * timestamp still in the future, it inflates a tip view with countdown text and adds it to the
 * fragment's tip list; an expired timestamp is overwritten with "0". If any tips were collected,
 * kind 0 posts kind 1 onto the tips view; otherwise it hides the banner and stops its timer. Kind
 * 1 shows the tips view, adds one indicator bar per tip when there are two or more, and loads the
 * tips into the pager adapter.
 */
package com.dormelin.weeye.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.PreferenceStore;
import app.callback11.DeviceManager;
import app.util.DisplayUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

public final class HomeUpdateRunnable implements Runnable {
    public final int kind;
    /**
     * Holds the HomeFragment, which both branches read through its target field and cast; kind 0
     * also passes this holder on when it posts kind 1.
     */
    public final DeferredActionTask owner;

    public HomeUpdateRunnable(DeferredActionTask shareDevicePanelFragment, int i) {
        this.kind = i;
        this.owner = shareDevicePanelFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.owner.target;
                // Removes indicator bars from an earlier run; kind 1 adds them again.
                homeFragment.tipsContainer.removeAllViews();
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(PreferenceStore.CLOUD_SERVER_HINT_KEY);
                    DeviceManager.getShareManager();
                    sb.append(DeviceManager.getUser().getUserID());
                    // The key is a prefix plus the user ID, and the result is the stored value
                    // minus now; for example, 1,000,000 stored at now 400,000 leaves 600,000. A
                    // missing or non-numeric value makes parseLong throw, which the catch below
                    // logs, so no tip is added for this key.
                    long currentTimeMillis = Long.parseLong(PreferenceStore.defaultStore.decodeString(sb.toString())) - System.currentTimeMillis();
                    if (currentTimeMillis > 0) {
                        View inflate = LayoutInflater.from(homeFragment.getActivity()).inflate(R.layout.layout_tips_control, null);
                        // Taps on the cloud tip go to HomeMenuClickListener kind 11; the AI tip
                        // below uses kind 12.
                        inflate.setOnClickListener(new HomeMenuClickListener(homeFragment, 11));
                        homeFragment.cloudHintView = (TextView) inflate.findViewById(R.id.tv_cloud_hint);
                        // The fragment formats the remaining milliseconds, and the result fills a
                        // string-resource template; Locale.CHINA fixes the number formatting.
                        homeFragment.cloudHintView.setText(String.format(Locale.CHINA, homeFragment.getString(R.string.cloud_promotion_discount_desc), homeFragment.formatCountdown(Long.valueOf(currentTimeMillis))));
                        homeFragment.tipViews.add(inflate);
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(PreferenceStore.CLOUD_SERVER_HINT_KEY);
                        DeviceManager.getShareManager();
                        sb2.append(DeviceManager.getUser().getUserID());
                        // If no time is left, the stored value is reset to "0", so later runs
                        // parse 0, get a negative difference and skip this tip without throwing.
                        PreferenceStore.putString(sb2.toString(), "0");
                        homeFragment.cloudHintView = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A separate try block means a failure on the cloud key does not stop the AI tip
                // from being checked.
                try {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(PreferenceStore.CLOUD_AI_HINT_KEY);
                    DeviceManager.getShareManager();
                    sb3.append(DeviceManager.getUser().getUserID());
                    long currentTimeMillis2 = Long.parseLong(PreferenceStore.defaultStore.decodeString(sb3.toString())) - System.currentTimeMillis();
                    if (currentTimeMillis2 > 0) {
                        View inflate2 = LayoutInflater.from(homeFragment.getActivity()).inflate(R.layout.layout_tips_control, null);
                        inflate2.setOnClickListener(new HomeMenuClickListener(homeFragment, 12));
                        homeFragment.aiHintView = (TextView) inflate2.findViewById(R.id.tv_cloud_hint);
                        homeFragment.aiHintView.setText(String.format(Locale.CHINA, homeFragment.getString(R.string.ai_promotion_discount_desc), homeFragment.formatCountdown(Long.valueOf(currentTimeMillis2))));
                        homeFragment.tipViews.add(inflate2);
                    } else {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(PreferenceStore.CLOUD_AI_HINT_KEY);
                        DeviceManager.getShareManager();
                        sb4.append(DeviceManager.getUser().getUserID());
                        PreferenceStore.putString(sb4.toString(), "0");
                        homeFragment.aiHintView = null;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                if (homeFragment.tipViews.size() > 0) {
                    // Kind 1 is posted rather than run directly, so it runs from the tips view's
                    // message queue after this pass returns.
                    homeFragment.tipsView.post(new HomeUpdateRunnable(this.owner, 1));
                    return;
                } else {
                    // With no tips, the banner is hidden, the indicators are set to GONE (8), and
                    // any tip timer is cancelled and dropped.
                    if (homeFragment.tipsShown) {
                        homeFragment.hideTipsView();
                    }
                    homeFragment.indicatorLayout.setVisibility(8);
                    Timer timer = homeFragment.tipTimer;
                    if (timer != null) {
                        timer.cancel();
                        homeFragment.tipTimer = null;
                        return;
                    }
                    return;
                }
            default:
                HomeFragment homeFragment2 = (HomeFragment) this.owner.target;
                ArrayList list = homeFragment2.tipViews;
                // The tips view is shown when at least one tip exists; an empty list hides it.
                if (list.size() > 0) {
                    if (!homeFragment2.tipsShown) {
                        homeFragment2.showTipsView();
                    }
                } else if (homeFragment2.tipsShown) {
                    homeFragment2.hideTipsView();
                }
                int size = list.size();
                // Indicators appear only when there are two or more tips. Every bar is 16 by 3 dp;
                // the first is white and later ones are gray with an 8 dp left margin. For
                // example, three tips give one white bar followed by two gray bars.
                if (size > 1) {
                    for (int i = 0; i < size; i++) {
                        ImageView imageView = new ImageView(homeFragment2.getContext());
                        if (i == 0) {
                            LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(imageView, R.drawable.shape_square_white, -2, -2);
                            params.width = DisplayUtils.dpToPx(homeFragment2.getContext(), 16.0f);
                            params.height = DisplayUtils.dpToPx(homeFragment2.getContext(), 3.0f);
                            imageView.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params2 = com.google.android.gms.common.internal.OooOo00.OooO0o(imageView, R.drawable.shape_square_gray, -2, -2);
                            params2.width = DisplayUtils.dpToPx(homeFragment2.getContext(), 16.0f);
                            params2.height = DisplayUtils.dpToPx(homeFragment2.getContext(), 3.0f);
                            params2.setMargins(DisplayUtils.dpToPx(homeFragment2.getContext(), 8.0f), 0, 0, 0);
                            imageView.setLayoutParams(params2);
                        }
                        // Each bar is tracked in indicatorDots and is also added to the container
                        // when the container exists.
                        homeFragment2.indicatorDots.add(imageView);
                        ViewGroup viewGroup = homeFragment2.tipsContainer;
                        if (viewGroup != null) {
                            viewGroup.addView(imageView);
                        }
                    }
                }
                // The banner list is replaced with the current tips. An existing adapter is only
                // notified; on the first run the adapter is created and a page listener is
                // attached once.
                homeFragment2.bannerItems.clear();
                if (homeFragment2.bannerAdapter != null) {
                    homeFragment2.bannerItems.addAll(list);
                    homeFragment2.bannerAdapter.notifyDataSetChanged();
                } else {
                    homeFragment2.bannerItems.addAll(list);
                    GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(homeFragment2, 5);
                    homeFragment2.bannerAdapter = guidePagerAdapter;
                    homeFragment2.bannerPager.setAdapter(guidePagerAdapter);
                    homeFragment2.bannerPager.addOnPageChangeListener(new IndicatorPageListener(homeFragment2, 3));
                }
                // 0 is View.VISIBLE.
                homeFragment2.indicatorLayout.setVisibility(0);
                return;
        }
    }
}
