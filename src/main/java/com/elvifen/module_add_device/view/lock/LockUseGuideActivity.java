/*
 * Presents a six-page lock usage guide in a ViewPager with a dot indicator and skip and next
 * buttons. onCreate reads the launch extras, fills the page list and only then wires the views, so
 * the adapter receives a complete list. Pages 0 to 2 use a plain layout. Pages 3 to 5 use an
 * interactive layout whose controls read config: page 3 sends the scramble-passcode command
 * directly, while pages 4 and 5 open the auto-lock and lock-protection settings. When either
 * returns under request code 103, the device features are requested again.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.LockSetConfigBean;
import com.dormelin.weeye.view.activity.setting.LockAutoLockActivity;
import com.dormelin.weeye.view.activity.setting.LockProtectActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewpager.widget.PagerAdapter;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

@Route(path = "/module_add_device/lock/LockUseGuideActivity")
public class LockUseGuideActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewPager viewPager;
    public CircleIndicator indicator;
    public TextView nextButton;
    public TextView skipButton;
    public Bundle extras;
    /**
     * Read by the adapter for the passcode switch state and the values handed to the settings
     * screens. While it is null, the switch keeps its layout default and the auto-lock and
     * protection rows do nothing.
     */
    public LockSetConfigBean config;
    /**
     * Holds exactly six PalmVeinInfo pages. The third constructor argument becomes level: 0 picks
     * the plain layout and 1 the interactive one.
     */
    public ArrayList guideItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_use_guide);
        setTitle2(getString(R.string.com_user_guide));

        this.extras = getIntent().getExtras();

        this.guideItems = new ArrayList();

	// Order matters: setupInteractiveView branches on positions 3, 4 and 5. Reordering these
	// entries would give a page another page's controls.
	this.guideItems.add(new PalmVeinInfo(R.drawable.ic_lock_use_guide_step_1_, getString(R.string.com_doorbell_call), 0, getString(R.string.com_locked_state_doorbell_button_initiate)));
        
	this.guideItems.add(new PalmVeinInfo(R.drawable.ic_lock_use_guide_step_2, getString(R.string.com_one_touch_lock_outside), 0, getString(R.string.com_unlocked_confirm_button_outside_door)));
        this.guideItems.add(new PalmVeinInfo(R.drawable.ic_lock_use_guide_step_3, getString(R.string.com_indoor_manual_lock_unlock_deadlock), 0, getString(R.string.com_short_button_quickly_lock_unlock)));
        // Title and content are empty because the position 3 branch hides those views and shows
        // the interactive description instead.
        this.guideItems.add(new PalmVeinInfo(R.drawable.ic_lock_use_guide_step_4, "", 1, ""));
        this.guideItems.add(new PalmVeinInfo(R.drawable.ic_lock_use_guide_step_5, getString(R.string.device_auto_lock), 1, getString(R.string.com_once_enabled_door_lock_automatically)));
        this.guideItems.add(new PalmVeinInfo(R.drawable.ic_lock_use_guide_step_6, getString(R.string.device_setting_lock_protection), 1, getString(R.string.com_after_opening_password_fingerprint_entered)));

        // Must follow the list build, since runAfterLoad hands guideItems to the adapter.
        runAfterLoad();
        // Requests device features with an ActivityCallback of code 5. The same request is
        // repeated in onActivityResult after a settings screen returns.
        DeviceManager.getInstance().subscribeFeatures(new ActivityCallback(this, 5));
    }

    @Override
    public final void runAfterLoad() {
        this.viewPager = findViewById(R.id.viewPager);
        this.indicator = findViewById(R.id.indicator);
        this.nextButton = findViewById(R.id.tv_next);
        this.skipButton = findViewById(R.id.tv_right_text);
        
        this.skipButton.setVisibility(View.VISIBLE);
        this.skipButton.setText(R.string.com_skip);
        // Skip and next share GuideNextClickListener: code 0 is skip and code 1 (below) is next.
        this.skipButton.setOnClickListener(new GuideNextClickListener(this, 0));

        GuideAdapter adapter = new GuideAdapter(guideItems);
        this.viewPager.setAdapter(adapter);
        this.indicator.setViewPager(this.viewPager);
        
        this.viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        this.nextButton.setOnClickListener(new GuideNextClickListener(this, 1));
    }

    /**
     * An inner, non-static class, so its helpers can reach the activity's config, extras and start
     * methods through LockUseGuideActivity.this.
     */
    public class GuideAdapter extends PagerAdapter {
        private final List<PalmVeinInfo> items;

        public GuideAdapter(List<PalmVeinInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PalmVeinInfo item = this.items.get(position);
            View view;
            // level 1 items get the interactive layout, and all others fall to the plain layout.
            // The view is then added to the container before being returned.
            if (item.level == 1) {
                view = androidx.core.provider.OooO0o_2.OooO0OO(container, R.layout.item_lock_use_guide_interactive, container, false);
                setupInteractiveView(view, item, position);
            } else {
                view = androidx.core.provider.OooO0o_2.OooO0OO(container, R.layout.item_lock_use_guide, container, false);
                setupNormalView(view, item);
            }
            container.addView(view);
            return view;
        }

        /**
         * Prefixes the localized tip with an asterisk and colours only that character. -65536 is
         * opaque red (0xFFFF0000) and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Because the asterisk is
         * prepended, indexOf returns 0, so for "*text" the span covers 0 to 1.
         */
        private void setProductTip(TextView tv) {
            if (tv != null) {
                String inKind = "*" + LockUseGuideActivity.this.getString(R.string.com_device_guide_in_kind);
                SpannableString spannableString = new SpannableString(inKind);
                int asteriskIndex = inKind.indexOf("*");
                if (asteriskIndex != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(-65536), asteriskIndex, asteriskIndex + 1, 33);
                }
                tv.setText(spannableString);
            }
        }

        private void setupNormalView(View view, PalmVeinInfo item) {
            ImageView iv = view.findViewById(R.id.iv_guide);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvTip = view.findViewById(R.id.tv_product_tip);
            
            iv.setImageResource(item.id);
            tvTitle.setText(item.name);
            tvContent.setText(item.value);
            setProductTip(tvTip);
        }

        private void setupInteractiveView(View view, PalmVeinInfo item, int position) {
            ImageView iv = view.findViewById(R.id.iv_guide);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvTipDesc = view.findViewById(R.id.tv_product_tip);
            View rlItem = view.findViewById(R.id.rl_item);
            TextView tvItemName = view.findViewById(R.id.tv_item_name);
            SwitchButton switchButton = view.findViewById(R.id.switch_button);
            ImageView ivArrow = view.findViewById(R.id.iv_arrow);
            TextView tvBottomTipTitle = view.findViewById(R.id.tv_bottom_tip_title);
            View cvBottomTip = view.findViewById(R.id.cv_bottom_tip);
            TextView tvBottomTipContent = view.findViewById(R.id.tv_bottom_tip_content);
            TextView tvInteractiveDes = view.findViewById(R.id.cv_interactive_des);
            
            int imgId = item.id;
            String content = item.value;
            String title = item.name;
            
            iv.setImageResource(imgId);
            setProductTip(tvTipDesc);
            
            // Position 3 is the scramble-passcode page. Its row carries a live switch instead of
            // an arrow, plus a bottom tip card.
            if (position == 3) {
                tvTitle.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                tvInteractiveDes.setVisibility(View.VISIBLE);
                tvItemName.setText(R.string.device_scramble_passcode);
                switchButton.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.GONE);
                tvBottomTipTitle.setVisibility(View.VISIBLE);
                cvBottomTip.setVisibility(View.VISIBLE);
                tvBottomTipContent.setText(R.string.com_add_random_numbers_before_after);
                boolean isTransit = false;
                if (LockUseGuideActivity.this.config != null) {
                    // A transit password value of 1 means on, and anything else means off. The
                    // state is applied before the listener below is attached, so restoring it does
                    // not send a command.
                    isTransit = LockUseGuideActivity.this.config.getLockTransitPassword() == 1;
                    LockUseGuideActivity.this.setSwitchStateSilently(switchButton, isTransit);
                }
                
                switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Only an enabled switch sends. The loading indicator is shown, and command
                    // 5002 is sent with 1 or 0. The requested value and the switch go to a
                    // ResultDispatcher with code 2.
                    if (buttonView.isEnabled()) {
                        LockUseGuideActivity.this.setLoadingVisible(true);
                        SafeJsonObject jsonObject = new SafeJsonObject();
                        jsonObject.put("5002", isChecked ? 1 : 0);
                        DeviceManager.getInstance().sendCommand("5002", new ResultDispatcher(LockUseGuideActivity.this, isChecked ? 1 : 0, switchButton, 2), jsonObject);
                    }
                });
                // Clears any row click so that on this page only the switch acts.
                rlItem.setOnClickListener(null);
            } else if (position == 4) {
                tvTitle.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
                tvContent.setText(content);
                tvItemName.setText(R.string.device_auto_lock);
                switchButton.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                tvBottomTipTitle.setVisibility(View.GONE);
                cvBottomTip.setVisibility(View.GONE);
                tvInteractiveDes.setVisibility(View.GONE);
                // Positions 4 and 5 show the item's title and content and an arrow row. The row
                // click is handled by ItemClickListener, code 0 here and 1 for protection. The
                // static onAutoLockClick and onProtectClick helpers forward into openAutoLock and
                // openLockProtect.
                rlItem.setOnClickListener(new ItemClickListener(this, 0));
            } else if (position == 5) {
                tvTitle.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
                tvContent.setText(content);
                tvItemName.setText(R.string.device_setting_lock_protection);
                switchButton.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                tvBottomTipTitle.setVisibility(View.GONE);
                cvBottomTip.setVisibility(View.GONE);
                tvInteractiveDes.setVisibility(View.GONE);
                rlItem.setOnClickListener(new ItemClickListener(this, 1));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page whenever the adapter
            // is notified, so pages are redrawn from current config.
            return -2; // POSITION_NONE
        }

        public static void onProtectClick(GuideAdapter adapter, View view) {
            adapter.openLockProtect(view);
        }

        public static void onAutoLockClick(GuideAdapter adapter, View view) {
            adapter.openAutoLock(view);
        }

        /**
         * Puts the current auto-lock value under key 5005 into the activity's own launch extras,
         * mutating that shared bundle. It then opens LockAutoLockActivity with request code 103.
         * Nothing happens if config or extras is null.
         */
        private void openAutoLock(View view) {
            LockUseGuideActivity activity = LockUseGuideActivity.this;
            if (activity.config != null && activity.extras != null) {
                activity.extras.putSerializable("5005", activity.config.getAutoLock());
                activity.startActivityForResultWithBundle(LockAutoLockActivity.class, activity.extras, 103);
            }
        }

        /**
         * Same flow as openAutoLock, but it stores the lock-control protection value under key
         * 5004 and opens LockProtectActivity with the same request code 103.
         */
        private void openLockProtect(View view) {
            LockUseGuideActivity activity = LockUseGuideActivity.this;
            if (activity.config != null && activity.extras != null) {
                activity.extras.putSerializable("5004", activity.config.getLockControlProtect());
                activity.startActivityForResultWithBundle(LockProtectActivity.class, activity.extras, 103);
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Both settings screens use 103, so a return from either one re-requests the device
        // features. This happens whatever the result code is.
        if (i == 103) {
            DeviceManager.getInstance().subscribeFeatures(new ActivityCallback(this, 5));
        }
    }
}
