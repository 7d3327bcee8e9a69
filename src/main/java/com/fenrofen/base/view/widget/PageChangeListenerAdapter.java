/*
 * Implements ViewPager.OnPageChangeListener for several unrelated targets. The constructor's type
 * decides both what the Object target is cast to and which branch runs. Type 0 drives a
 * PagerSlidingTabStrip and passes every callback on to its optional delegate. Types 1 to 8 act
 * only in onPageSelected: they switch icons, move indicator dots, update guide dialogs, update a
 * calendar dialog or switch a navigation tab. Any other type forwards all three callbacks to a
 * MagicIndicator. A target of the wrong class throws ClassCastException as soon as a callback
 * casts it.
 */
package com.fenrofen.base.view.widget;

import android.widget.ImageView;

import com.fenrofen.scene.databinding.ItemPopwindowSceneCheckStyleBinding;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.calendarview.widget.CalendarView;
import com.fenrofen.scene.view.fragment.SceneFragment;
import com.next.easynavigation.view.EasyNavigationBar;
import com.dormelin.weeye.view.LoopCircleIndicator;

import dates.DateUtils;

import app.markers2.DeviceMarker;

import app.dialog2.BabyGuideDialog;
import app.dialog2.BabyInstallGuideDialog;

import callbacks.DeviceCallback;

import java.util.Calendar;

import app.device.FileLogger;

import me.relex.circleindicator.CircleIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import app.text2.MiscUtils;

public final class PageChangeListenerAdapter implements OnPageChangeListener {
    public final int type;
    public final Object target;

    public PageChangeListenerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, final float positionOffset, int positionOffsetPixels) {
        switch (this.type) {
            case 0: {
                PagerSlidingTabStrip strip = (PagerSlidingTabStrip) this.target;
                strip.currentPosition = position;
                strip.getClass();
                // The offset is the current tab's width times the fraction scrolled. For example,
                // a 200 px tab at 0.25 gives 50 px, so the strip moves a quarter of the way toward
                // the next tab. The int cast drops any fractional pixel.
                int offset = (int) ((float) strip.tabsContainer.getChildAt(position).getWidth() * positionOffset);
                PagerSlidingTabStrip.scrollToChild(strip, position, offset);
                strip.invalidate();
                // The delegate is optional; when it is null, only the strip reacts.
                OnPageChangeListener delegate = strip.delegatePageListener;
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                break;
            }
            // Types 1 to 8 ignore scroll progress; only types 0 and the default react.
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                break;
            }
            // Any type outside 0 to 8, including negatives, ends up here, so that target must be a
            // MagicIndicator.
            default: {
                ((MagicIndicator) this.target).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.type) {
            case 0: {
                PagerSlidingTabStrip strip = (PagerSlidingTabStrip) this.target;
                // idle: snap the tab strip to the current page
                if (state == 0) {
                    int currentItem = strip.pager.getCurrentItem();
                    // An offset of 0 aligns the strip with the start of the settled tab and drops
                    // any fractional offset left from dragging.
                    PagerSlidingTabStrip.scrollToChild(strip, currentItem, 0);
                }

                OnPageChangeListener delegate = strip.delegatePageListener;
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                break;
            }
            default: {
                ((MagicIndicator) this.target).onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public final void onPageSelected(int index) {
        switch (this.type) {
            case 0: {
                PagerSlidingTabStrip strip = (PagerSlidingTabStrip) this.target;
                OnPageChangeListener delegate = strip.delegatePageListener;
                if (delegate != null) {
                    delegate.onPageSelected(index);
                }
                break;
            }
            case 1: {
                ItemPopwindowSceneCheckStyleBinding callback = (ItemPopwindowSceneCheckStyleBinding) this.target;
                // Page 0 selects the colour style and greys out the picture style. Every other
                // index does the reverse, so a third page would also show the picture style.
                if (index == 0) {
                    ((ImageView) callback.iconStyleColor).setImageResource(R.mipmap.icon_scene_style_select_color);
                    ((ImageView) callback.iconStylePic).setImageResource(R.mipmap.icon_scene_style_select_bg_unable);
                } else {
                    ((ImageView) callback.iconStyleColor).setImageResource(R.mipmap.icon_scene_style_select_color_unable);
                    ((ImageView) callback.iconStylePic).setImageResource(R.mipmap.icon_scene_style_select_bg);
                }
                break;
            }
            case 2: {
                CircleIndicator indicator = (CircleIndicator) this.target;
                // The indicator's pager is private to the library; its public selection call moves
                // the dot.
                indicator.animatePageSelected(index);
                break;
            }
            case 3: {
                BabyGuideDialog guideDialog = (BabyGuideDialog) this.target;
                // The index is both stored and passed to showPage, which keeps the dialog's field
                // and the shown page in step.
                guideDialog.currentPage = index;
                guideDialog.showPage(index);
                break;
            }
            case 4: {
                BabyInstallGuideDialog installGuideDialog = (BabyInstallGuideDialog) this.target;
                // The step is stored before updateTip runs with the same index.
                installGuideDialog.step = index;
                installGuideDialog.updateTip(index);
                break;
            }
            case 5: {
                CalendarView calendarView = (CalendarView) this.target;
                int full = CalendarView.DEFAULT_MODE;
                // The month view is refreshed and currentPage stored on every selection. The rest
                // runs only when a pagerChangeListener is set.
                calendarView.refreshMonth(index);
                calendarView.currentPage = index;
                if (calendarView.pagerChangeListener != null) {
                    int[] date = new int[3];
                    int[] range = calendarView.minDate;
                    // getYearMonth turns the page index into a year and month, using the first two
                    // entries of minDate. The third element of date is copied from currentDate[1].
                    int[] yearMonth = DateUtils.getYearMonth(index, range[0], range[1]);
                    DeviceMarker listener = calendarView.pagerChangeListener;
                    date[0] = yearMonth[0];
                    date[1] = yearMonth[1];
                    date[2] = calendarView.currentDate[1];
                    // This assumes the listener is a DeviceCallback whose dialog is a
                    // CalendarDialog; getClass() only forces a null check.
                    DeviceCallback handler = (DeviceCallback) listener;
                    handler.getClass();
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("date change=").append(date[0])
                            .append(" "), "CalendarDialogNew", date[1]);
                    CalendarDialog calendarDialog = (CalendarDialog) handler.dialog;
                    String year = MiscUtils.appendStringInt(new StringBuilder(), "", date[0]);
                    // The month number is passed as a string to toMonthName, and the header then
                    // reads "<month name> <year>".
                    String month = calendarDialog.toMonthName("" + date[1]);
                    DateSelectionCallback callback = calendarDialog.callback;
                    calendarDialog.centerText.setText(month + " " + year);
                    calendarDialog.updateMonthLabels(date[1]);
                    if (callback != null) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar months start at 0, so date[1] - 1 is used and the day is fixed
                        // at 1. For example, month 3 becomes Calendar month 2, the first of the
                        // third month.
                        calendar.set(date[0], date[1] - 1, 1);
                        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The +1
                        // turns the month back into a one-based number for the log.
                        FileLogger.logInfo("CalendarDialogNew",
                                "onMonthChanged=" + calendar.get(1) + "-" + (calendar.get(2) + 1) + "-"
                                + calendar.get(5));
                        // The callback gets the first day of the newly shown month together with
                        // the calendar view's marks.
                        callback.onRangeSelected(calendar, calendarDialog.calendarView.getMAttrsBean().marks);
                    }
                }
                break;
            }
            case 6: {
                ((SceneFragment) this.target).getClass();
                break;
            }
            case 7: {
                EasyNavigationBar navigationBar = (EasyNavigationBar) this.target;
                // The call is skipped while the navigation bar's Ooooo0o collection is empty.
                if (navigationBar.Ooooo0o.size() > 0) {
                    navigationBar.OooO0O0(index, false, false);
                }
                break;
            }
            case 8: {
                LoopCircleIndicator loopIndicator = (LoopCircleIndicator) this.target;
                // Nothing happens when the pager has no adapter or no pages. Otherwise the pager
                // index is first mapped to a dot index by toIndicatorPosition, and then the dot is
                // animated.
                if (loopIndicator.viewPager.getAdapter() != null && loopIndicator.viewPager.getAdapter().getCount() > 0) {
                    index = loopIndicator.toIndicatorPosition(index);
                    loopIndicator.animatePageSelected(index);
                }
                break;
            }
            default: {
                ((MagicIndicator) this.target).onPageSelected(index);
            }
        }
    }
}
