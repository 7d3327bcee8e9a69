package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.databinding.GuidePicVpItemBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;

/**
 * Guides the user through clearing a pet feeder's food jam by hand, one step a page. On the last
 * page the user confirms, the feeder is told to deliver (SettingDialogClickListener 12), and its
 * state is polled every 3 s until no food is lacking, or the repair is given up after 30 s.
 */
public class GuidePetManualRepairActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int HANDLER_WHAT_DEFAULT = 0;
    public static final int CLASS_INIT = 0;

    public final int[] guideImages = {R.drawable.ic_pet_guide_manual_repair_1,
            R.drawable.ic_pet_guide_manual_repair_2, R.drawable.ic_pet_guide_manual_repair_3};
    public String[] steps;
    public int currentIndex;
    public ViewPager viewPager;
    public TextView tvNext;
    public MessageDialog confirmDialog;
    /**
     * The poll of the feeder's state, reposting itself every 3 s on refreshHandler.
     */
    public Runnable actionRunnable;
    /**
     * Gives the repair up once 30 s have passed without the feeder reporting success.
     */
    public Runnable uiRunnable;
    public Handler refreshHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pet_manual_repair);
        steps = (String[]) new ActivityViewModelFactory(this, 7).invoke();
        refreshHandler = handler;
        actionRunnable = new SettingActionRunnable(this, 7);
        uiRunnable = new ActivityUiRunnable(this, 8);
        viewPager = findViewById(R.id.viewPager);
        tvNext = findViewById(R.id.tv_next);
        viewPager.setAdapter(new GuidePageAdapter());
        viewPager.addOnPageChangeListener(new SettingValueCallback(this, 1));
        tvNext.setOnClickListener(new ClickDispatcher(this, 17));
        updateViews();
    }

    /**
     * The button reads "next" until the last step, then starts the repair.
     */
    public final void updateViews() {
        tvNext.setText(currentIndex == guideImages.length - 1 ? R.string.com_ok : R.string.com_next);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(actionRunnable);
            handler.removeCallbacks(uiRunnable);
        }
        super.onDestroy();
    }

    public class GuidePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GuidePicVpItemBinding item = GuidePicVpItemBinding.inflate(getLayoutInflater(), container, false);
            item.ivGuide.setImageResource(guideImages[position]);
            item.tvContent.setText(steps[position]);
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
