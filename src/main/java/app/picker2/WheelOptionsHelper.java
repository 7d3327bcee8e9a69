/*
 * Binds two or three WheelViews found in a content view to nested option lists, styles them for
 * the screen, and attaches listeners so that turning an upper wheel refills the ones below. The
 * top level is a flat list, the middle level is a list per top item, and the lowest level is a
 * list per top item and then per middle item. One of the setup methods must run before
 * getSelectedIndices, since the wheels are looked up only there. The listeners then read these
 * same public fields on every change.
 */
package app.picker2;

import android.util.DisplayMetrics;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.wheelview.WheelView;

import java.util.ArrayList;

import com.fenrofen.base.view.wheelview.ArrayWheelAdapter;

import app.util.DisplayUtils;

public final class WheelOptionsHelper {

    public final View contentView;

    /**
     * Read only by setTwoLevelOptions, as itemSpacing / 100 * 3 in integer steps: 250 gives 6, and
     * anything below 100 gives 0.
     */
    public int itemSpacing;
    public ArrayList hourItems;
    /**
     * When true, hour changes keep the minute adapter if it already shows the same strings.
     */
    public boolean linked = false;
    /**
     * Indexed by hour wheel position; each entry is a list of CharSequence items for the minute
     * wheel.
     */
    public ArrayList minuteItems;
    /**
     * Indexed by hour and then by minute; null means there is no third wheel and turns off its
     * refills.
     */
    public ArrayList secondItems;
    /**
     * Index shift the listeners apply to the second wheel when its list grows or shrinks; 0 keeps
     * the index.
     */
    public int loopOffset = 0;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;

    public WheelOptionsHelper(View contentView) {
        this.contentView = contentView;
    }

    public final int[] getSelectedIndices() {
        // Entry 2 stays 0 when secondWheel is null; setTwoLevelOptions leaves that field as it
        // was.
        int[] resultArray = new int[3];
        resultArray[0] = this.hourWheel.getCurrentItem();
        resultArray[1] = this.minuteWheel.getCurrentItem();
        if (this.secondWheel != null) {
            resultArray[2] = this.secondWheel.getCurrentItem();
        }
        return resultArray;
    }

    public final void setTwoLevelOptions(ArrayList arrayList, ArrayList arrayList2,boolean defaultType) {
        boolean isPortrait = false;
        this.hourItems = arrayList;
        this.minuteItems = arrayList2;
        // Clears any third level, so listeners and later calls see a two-level picker.
        this.secondItems = null;
        this.hourWheel = (WheelView) this.contentView.findViewById(R.id.options_hour);
        this.hourWheel.setAdapter(new ArrayWheelAdapter(this.hourItems, arrayList2 == null ? 30 : 8));
        this.hourWheel.setCurrentItem(0);
        this.minuteWheel = (WheelView) this.contentView.findViewById(R.id.options_min);
        if (this.minuteItems != null) {
            // minuteItems must hold at least one list; the first one matches hour index 0, set
            // just above.
            this.minuteWheel.setAdapter(new ArrayWheelAdapter((ArrayList) this.minuteItems.get(0), 4));
        }
        // The hour index is 0 here, so the minute wheel starts at 0 too.
        this.minuteWheel.setCurrentItem(this.hourWheel.getCurrentItem());
        int curSpacing = this.itemSpacing / 100 * 3;
        DisplayMetrics displayMetrics = this.contentView.getContext().getResources().getDisplayMetrics();
        // Use the shorter screen side
        int widthPixels = displayMetrics.widthPixels;
        if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            isPortrait = true;
        }
        if (!isPortrait) {
            widthPixels = displayMetrics.heightPixels;
        }

        this.hourWheel.TEXT_SIZE = curSpacing;
        this.minuteWheel.TEXT_SIZE = curSpacing;
        int wheelSelectColor = this.contentView.getContext().getResources().getColor(R.color.color_main);
        this.hourWheel.setSelectedItemColor(wheelSelectColor);
        this.minuteWheel.setSelectedItemColor(wheelSelectColor);
        // Colored only when a second wheel is already set on this helper.
        WheelView wheelView = this.secondWheel;
        if (wheelView != null) {
            wheelView.setSelectedItemColor(wheelSelectColor);
        }
        if (this.minuteItems != null) {
            // A quarter of the shorter side, for example 270 px on a 1080 × 2340 screen; without
            // minutes, the hour wheel keeps its padding.
            this.hourWheel.setPaddingLeft(widthPixels / 4);
        }
        this.minuteWheel.setPaddingRight(widthPixels / 4);
        if (this.minuteItems == null) {
            this.minuteWheel.setVisibility(View.GONE);
        }
        WheelChangeListener cascadeChangeListener = new CascadeChangeListener(this, 0);
        // Minutes follow the hour only when a minute list exists and defaultType is true;
        // otherwise hour moves leave the minute wheel as it is.
        if (arrayList2 != null && defaultType) {
            this.hourWheel.addChangingListener(cascadeChangeListener);
        }
    }



    public final void setThreeLevelOptions(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.hourItems = arrayList;
        this.minuteItems = arrayList2;
        this.secondItems = arrayList3;
        this.hourWheel = (WheelView) this.contentView.findViewById(R.id.options_hour);
        this.hourWheel.setAdapter(new ArrayWheelAdapter(this.hourItems, arrayList2 == null ? 30 : arrayList3 == null ? 8 : 4));
        this.hourWheel.setCurrentItem(0);
        this.minuteWheel = (WheelView) this.contentView.findViewById(R.id.options_min);
        if (this.minuteItems != null) {
            this.minuteWheel.setAdapter(new ArrayWheelAdapter((ArrayList) this.minuteItems.get(0), 4));
        }
        this.minuteWheel.setCurrentItem(this.hourWheel.getCurrentItem());
        this.secondWheel = (WheelView) this.contentView.findViewById(R.id.options_second);
        if (this.secondItems != null) {
            this.secondWheel.setVisibility(View.VISIBLE);
            // secondItems needs a non-empty first hour entry, whose first list seeds the second
            // wheel.
            this.secondWheel.setAdapter(new ArrayWheelAdapter((ArrayList) ((ArrayList) this.secondItems.get(0)).get(0), 4));
        }
        // These labels suit the two-wheel layout; they are replaced below when a seconds list
        // exists.
        this.hourWheel.setLabel(this.contentView.getContext().getString(R.string.com_minute));
        this.hourWheel.TEXT_SIZE = DisplayUtils.spToPx(this.contentView.getContext(), 19.0f);
        this.hourWheel.setSelectedTextSize(DisplayUtils.spToPx(this.contentView.getContext(), 30.0f));
        this.hourWheel.setLabelTextSize(DisplayUtils.spToPx(this.contentView.getContext(), 12.0f));
        this.hourWheel.setLabelTextColor(-10066330);
        this.hourWheel.setSelectedItemColor(this.contentView.getContext().getResources().getColor(R.color.color_main));
        this.hourWheel.setLabelStart(true);
        this.hourWheel.setVisibleItems(5);
        this.hourWheel.setLabelOffsetDip(23);
        this.minuteWheel.setLabel(this.contentView.getContext().getString(R.string.com_second));
        this.minuteWheel.TEXT_SIZE = DisplayUtils.spToPx(this.contentView.getContext(), 19.0f);
        this.minuteWheel.setSelectedTextSize(DisplayUtils.spToPx(this.contentView.getContext(), 30.0f));
        this.minuteWheel.setLabelTextSize(DisplayUtils.spToPx(this.contentView.getContext(), 12.0f));
        this.minuteWheel.setLabelTextColor(-10066330);
        this.minuteWheel.setSelectedItemColor(this.contentView.getContext().getResources().getColor(R.color.color_main));
        this.minuteWheel.setLabelStart(true);
        this.minuteWheel.setVisibleItems(5);
        this.minuteWheel.setLabelOffsetDip(23);
        // The second wheel is styled even when it will be hidden, so the layout must contain
        // options_second.
        this.secondWheel.TEXT_SIZE = DisplayUtils.spToPx(this.contentView.getContext(), 19.0f);
        this.secondWheel.setSelectedTextSize(DisplayUtils.spToPx(this.contentView.getContext(), 30.0f));
        this.secondWheel.setLabelTextSize(DisplayUtils.spToPx(this.contentView.getContext(), 12.0f));
        this.secondWheel.setLabelTextColor(-10066330);
        this.secondWheel.setSelectedItemColor(this.contentView.getContext().getResources().getColor(R.color.color_main));
        this.secondWheel.setLabelStart(true);
        this.secondWheel.setVisibleItems(5);
        this.secondWheel.setLabelOffsetDip(23);
        DisplayMetrics displayMetrics = this.contentView.getContext().getResources().getDisplayMetrics();
        // Use the shorter screen side
        int widthPixels = displayMetrics.widthPixels;
        boolean isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels;
        if (!isPortrait) {
            widthPixels = displayMetrics.heightPixels;
        }
        // Padding from the shorter side: with 1080 px, two wheels each get 135 px left padding,
        // and three wheels get 90, 45 and 45.
        if (this.minuteItems != null) {
            this.hourWheel.setPaddingLeft(widthPixels / 8);
            this.hourWheel.setPaddingRight(0);
        }
        this.minuteWheel.setPaddingLeft(widthPixels / 8);
        if (this.secondItems != null) {
            this.hourWheel.setLabel(this.contentView.getContext().getString(R.string.com_hour));
            this.minuteWheel.setLabel(this.contentView.getContext().getString(R.string.com_minute));
            this.secondWheel.setLabel(this.contentView.getContext().getString(R.string.com_second));
            this.hourWheel.setPaddingLeft(widthPixels / 12);
            this.hourWheel.setPaddingRight(0);
            this.minuteWheel.setPaddingLeft(widthPixels / 24);
            this.minuteWheel.setPaddingRight(0);
            this.secondWheel.setPaddingLeft(widthPixels / 24);
            this.secondWheel.setPaddingRight(0);
        }
        if (this.minuteItems == null) {
            this.minuteWheel.setVisibility(View.GONE);
        }
        if (this.secondItems == null) {
            this.secondWheel.setVisibility(View.GONE);
        }
        // Hour moves refill the minutes and, when a seconds list exists, the seconds too; minute
        // moves refill only the seconds.
        WheelChangeListener changeListener = new LinkedChangeListener(this, arrayList3, 0);
        if (arrayList2 != null) {
            this.hourWheel.addChangingListener(changeListener);
        }
        if (arrayList3 != null) {
            WheelChangeListener changeListener2 = new CascadeChangeListener(this, 1);
            this.minuteWheel.addChangingListener(changeListener2);
        }
    }
}
