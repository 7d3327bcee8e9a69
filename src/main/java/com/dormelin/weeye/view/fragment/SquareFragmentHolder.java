/*
 * Builds the tab titles and the underline indicator of a CommonNavigator tab bar for two hosts: a
 * NewMsgSquareFragment (mode 0) or a DeviceShareActivity (mode 1), fixed by which constructor is
 * used. getCount, createItemView and createTab each switch on mode and read the same host title
 * list, so the count and the titles match. Styling follows ConfigUtils.region and the test and
 * staging checks, falling back to the colors passed in when no region rule matches.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.share.DeviceShareActivity;
import com.dormelin.weeye.view.activity.setting.share.TabClickListener;

import app.core.DensityUtils2;
import app.playcontrol.adapter.ItemAdapter;
import app.playcontrol.adapter.ItemsListener;
import app.playcontrol.adapter.RangeListener;
import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class SquareFragmentHolder extends ItemAdapter {
	/**
	 * 0 when built for NewMsgSquareFragment and 1 for DeviceShareActivity; every switch sends any
	 * value other than 0 to the share activity branch.
	 */
	public final int mode;
	public final Object host;
	public final CommonNavigator navigator;
	/**
	 * The roles of these colors differ by mode: mode 0 draws the indicator in colorNormal and
	 * default titles in intent, selected in colorIndicator; mode 1 draws the indicator in
	 * colorIndicator and default titles in colorNormal, selected in intent.
	 */
	public final int colorNormal, intent, colorIndicator;

	public SquareFragmentHolder(NewMsgSquareFragment fragment, int colorNormal, int intent,
						 int colorIndicator, CommonNavigator navigator) {
		this.mode = 0;
		this.host = fragment;
		this.colorNormal = colorNormal;
		this.intent = intent;
		this.colorIndicator = colorIndicator;
		this.navigator = navigator;
	}

	/**
	 * Takes navigator before colorIndicator, the reverse of the fragment constructor's order, so
	 * callers must match this order.
	 */
	public SquareFragmentHolder(DeviceShareActivity activity, int colorNormal, int intent,
						 CommonNavigator navigator, int colorIndicator) {
		this.mode = 1;
		this.host = activity;
		this.colorNormal = colorNormal;
		this.intent = intent;
		this.colorIndicator = colorIndicator;
		this.navigator = navigator;
	}

	@Override
	public final int getCount() {
		// Tab count comes from the host's own title list, so it must match the list indexed in
		// createTab.
		switch (mode) {
			case 0:
				return ((NewMsgSquareFragment)host).tabTitleIds.size();
			default:
				return ((DeviceShareActivity)host).tabTitles.size();
		}
	}

	@Override
	public final ItemsListener createItemView(Context context) {
		switch (mode) {
			case 0: {
				LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
				pagerIndicator.setColors(this.colorNormal);
				if (ConfigUtils.region == 17) {
					pagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
					pagerIndicator.setLineHeight(DisplayUtils.dpToPx(context, 6));
					pagerIndicator.setYOffset(DisplayUtils.dpToPx(context, 9));
				} else if (ConfigUtils.region == 16) {
					pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
					pagerIndicator.setRoundRadius(DisplayUtils.dpToPx(context, 1.5f));
					pagerIndicator.setLineWidth(DisplayUtils.dpToPx(context, 16));
				} else if (ConfigUtils.isRegionTest()) {
					pagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
					pagerIndicator.setLineHeight(DisplayUtils.dpToPx(context, 3));
				} else {
					// Any other region returns null, so no indicator view is supplied.
					pagerIndicator = null;
				}
				return pagerIndicator;
			}
			default:
				LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
				pagerIndicator.setColors(this.colorIndicator);
				if (ConfigUtils.isRegionTest()) {
					pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
					pagerIndicator.setRoundRadius(DisplayUtils.dpToPx(context, 1.5f));
					pagerIndicator.setLineWidth(DisplayUtils.dpToPx(context, 35));
					pagerIndicator.setLineHeight(DisplayUtils.dpToPx(context, 3));
				} else {
					pagerIndicator = null;
				}
				return pagerIndicator;
		}
	}

	@Override
	public final RangeListener createTab(final int position, final Context context) {
		switch (mode) {
			case 0: {
				NewMsgSquareFragment fragment = (NewMsgSquareFragment) host;
				ColorFontPagerTitleView simplePagerTitleView = new ColorFontPagerTitleView(context);
				RangeListener newMsgTitleView = simplePagerTitleView;
				simplePagerTitleView.setSelectedTxtBold(false);
				// Styling branches are tried in order and the first match wins; the listed regions
				// and the test and staging checks use fixed sizes, mostly 20 sp, and fixed colors,
				// some with colorNormal as the selected color.
				if (ConfigUtils.region == 16 || ConfigUtils.isRegionTest()) {
					simplePagerTitleView.setNormalSpSize(20);
					simplePagerTitleView.setSelectedSpSize(20);
					simplePagerTitleView.setNormalColor(Color.parseColor("#A0A8B9"));
					simplePagerTitleView.setSelectedColor(this.colorNormal);
				} else if (ConfigUtils.region == 17) {
					simplePagerTitleView.setNormalSpSize(20);
					simplePagerTitleView.setSelectedSpSize(20);
					simplePagerTitleView.setNormalColor(Color.parseColor("#A0A8B9"));
					simplePagerTitleView.setSelectedColor(Color.parseColor("#13141D"));
				} else if (ConfigUtils.region == 18) {
					simplePagerTitleView.setNormalSpSize(20);
					simplePagerTitleView.setSelectedSpSize(20);
					simplePagerTitleView.setSelectedTxtBold(true);
					simplePagerTitleView.setNormalColor(Color.parseColor("#838895"));
					simplePagerTitleView.setSelectedColor(this.colorNormal);
				} else if (ConfigUtils.region == 19 || ConfigUtils.isRegionStaging()) {
					simplePagerTitleView.setSelectedTxtBold(true);
					simplePagerTitleView.setNormalSpSize(18);
					simplePagerTitleView.setSelectedSpSize(22);
					simplePagerTitleView.setNormalColor(Color.parseColor("#727272"));
					simplePagerTitleView.setSelectedColor(Color.parseColor("#141414"));
				} else if (ConfigUtils.region == 20) {
					simplePagerTitleView.setNormalSpSize(20);
					simplePagerTitleView.setSelectedSpSize(20);
					simplePagerTitleView.setNormalColor(Color.parseColor("#A0A8B9"));
					simplePagerTitleView.setSelectedColor(Color.parseColor("#13141D"));
				} else if (ConfigUtils.region == 998) {
					simplePagerTitleView.setSelectedTxtBold(true);
					simplePagerTitleView.setNormalSpSize(17);
					simplePagerTitleView.setSelectedSpSize(20);
					simplePagerTitleView.setNormalColor(Color.parseColor("#99181A20"));
					simplePagerTitleView.setSelectedColor(Color.parseColor("#FF181A20"));
				} else {
					// Default style: constructor colors, 15 sp in both states, and start and end
					// padding of 30 dp, or 40 dp when the app language code is "zh".
					simplePagerTitleView.setNormalColor(this.intent);
					simplePagerTitleView.setSelectedColor(this.colorIndicator);
					simplePagerTitleView.setNormalSpSize(15);
					simplePagerTitleView.setSelectedSpSize(15);
					double textPadding = 30;
					String language = CommonUtils2.getAppLanguageCode(fragment.getContext());
					if ("zh".equals(language)) {
						textPadding = 40;
					}
					simplePagerTitleView.setPaddingRelative(DensityUtils2.dpToPx(context, textPadding), 0, DensityUtils2.dpToPx(context, textPadding), 0);
				}
				// Each tabTitleIds entry is an Integer passed to setText(int); a non-Integer entry
				// fails the cast.
				simplePagerTitleView.setText((Integer) fragment.tabTitleIds.get(position));
				simplePagerTitleView.setTypeface(null, Typeface.BOLD);
				// Clicks on the plain title go to FragmentClickListener with this adapter, the tab
				// position and kind 2.
				simplePagerTitleView.setOnClickListener(new FragmentClickListener(this, position, 2));
				LinearLayout.LayoutParams layoutParams;
				// The view returned depends on region: region 20 replaces it with a custom
				// inflated title, the fixed-style regions return the plain title, and all others
				// wrap it in a ColorFontPagerTitleViewGroup.
				if (ConfigUtils.region == 20) {
					CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
					newMsgTitleView = commonPagerTitleView;
					View customLayout = LayoutInflater.from(context).inflate(R.layout.pager_title_layout_bg, null);
					final ImageView titleImg = customLayout.findViewById(R.id.title_img);
					final TextView titleText = customLayout.findViewById(R.id.title_text);
					titleImg.setImageResource(R.drawable.shape_oval_title_bg);
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleImg.getLayoutParams();
					// The title image is set to 19 sp on each side, converted to pixels with the
					// fragment's context.
					lp.width = DisplayUtils.spToPx(fragment.requireContext(), 19);
					lp.height = DisplayUtils.spToPx(fragment.requireContext(), 19);
					titleImg.setLayoutParams(lp);
					titleText.setText((Integer) fragment.tabTitleIds.get(position));
					commonPagerTitleView.setContentView(customLayout);
					// Selection changes on the custom title go to TextStyleSwitcher over its text
					// and image, and clicks to TabClickListener2 with kind 3.
					commonPagerTitleView.setOnPagerTitleChangeListener(new TextStyleSwitcher(titleText, titleImg, 1));
					commonPagerTitleView.setOnClickListener(new TabClickListener2(this, position, 3));
				} else if (ConfigUtils.region == 16 || ConfigUtils.region == 17 || ConfigUtils.region == 18 || ConfigUtils.region == 19 || ConfigUtils.region == 998 || ConfigUtils.isRegionTest() || ConfigUtils.isRegionStaging()) {
				} else {
					simplePagerTitleView.setBackgroundResource(R.drawable.sel_bg_main_msg_navigation_item);
					ColorFontPagerTitleViewGroup groupView = new ColorFontPagerTitleViewGroup(context, null);
					// When navigator.Ooooo00 is true the wrapped title fills the group's width,
					// otherwise it wraps its content; its height always matches the parent.
					if (navigator.Ooooo00) {
						layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					} else {
						layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
					}
					groupView.addView(simplePagerTitleView, layoutParams);
					int top = DisplayUtils.dpToPxInt(5, context);
					// The 5 dp top and bottom margins are set by mutating the params object the
					// title already received in addView.
					layoutParams.setMargins(0, top, 0, top);
					newMsgTitleView = groupView;
				}
				return newMsgTitleView;
			}
			default:
				// Mode 1 builds the same plain title from DeviceShareActivity.tabTitles, with a
				// fixed style for test regions and the constructor colors otherwise.
				DeviceShareActivity shareActivity = (DeviceShareActivity) host;
				ColorFontPagerTitleView simplePagerTitleView = new ColorFontPagerTitleView(context);
				RangeListener newMsgTitleView = simplePagerTitleView;
				if (ConfigUtils.isRegionTest()) {
					simplePagerTitleView.setNormalSpSize(20);
					simplePagerTitleView.setSelectedSpSize(20);
					simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
					simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
				} else {
					// Share screen default: colorNormal unselected, intent selected, 15 sp, and 30
					// dp start and end padding, or 40 dp when the activity's language code is
					// "zh".
					simplePagerTitleView.setNormalColor(this.colorNormal);
					simplePagerTitleView.setSelectedColor(this.intent);
					simplePagerTitleView.setNormalSpSize(15);
					simplePagerTitleView.setSelectedSpSize(15);
					double textPadding = 30;
					String language = CommonUtils2.getAppLanguageCode(shareActivity);
					if ("zh".equals(language)) {
						textPadding = 40;
					}
					simplePagerTitleView.setPaddingRelative(DensityUtils2.dpToPx(context, textPadding), 0, DensityUtils2.dpToPx(context, textPadding), 0);
				}
				simplePagerTitleView.setText(shareActivity.tabTitles.get(position));
				// Selected-state bolding is turned off, while the base typeface is set bold.
				simplePagerTitleView.setSelectedTxtBold(false);
				simplePagerTitleView.setTypeface(null, Typeface.BOLD);
				simplePagerTitleView.setOnClickListener(new TabClickListener(this, position));
				// Outside test regions the title gets the selector background and is wrapped in a
				// group sized by navigator.Ooooo00 as in mode 0; test regions return the plain
				// title.
				if (!ConfigUtils.isRegionTest()) {
					simplePagerTitleView.setBackgroundResource(R.drawable.sel_bg_main_msg_navigation_item);
					ColorFontPagerTitleViewGroup groupView = new ColorFontPagerTitleViewGroup(context, null);
					LinearLayout.LayoutParams layoutParams;
					if (navigator.Ooooo00) {
						layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					} else {
						layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
					}
					groupView.addView(simplePagerTitleView, layoutParams);
					int top = DisplayUtils.dpToPxInt(5, context);
					layoutParams.setMargins(0, top, 0, top);
					newMsgTitleView = groupView;
				}
				return newMsgTitleView;
		}
	}
}
