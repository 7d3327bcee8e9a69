/*
 * Holds the views of one of three related layouts under one set of field names, so callers can
 * reach a view through the same field whichever layout was bound. Each of the three constructors
 * takes the views of one layout, records which layout in layoutVariant, and stores every argument
 * in its field. The same field can receive a different widget class from each constructor, which
 * is why many fields use View, ViewGroup or a shared base type. getRoot reads layoutVariant to
 * pick the top view: linearRoot for variant 0 and pageRoot for the others. No view is looked up or
 * inflated here; the caller must pass every view already found.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.NestedWebView;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.CloudSubTabLayout;
import com.fenrofen.base.view.widget.CloudTabLayout;

/**
 * Fields are public and final, so a binding cannot change after construction and callers read
 * views straight from it.
 */
public final class HuntingPlanDetailBinding implements ViewBinding {

    // Which of the three layouts this binding was built for; decides the root view.
    public final int layoutVariant;

    public final LinearLayout linearRoot;
    public final TextView titleView;
    /**
     * Declared as View because variant 0 passes any View, variant 2 a RelativeLayout and variant 1
     * an ImageView.
     */
    public final View topView;
    /**
     * Variants 0 and 1 pass an ImageView here, variant 2 a RelativeLayout.
     */
    public final View badgeView;
    public final LinearLayout contentLayout;
    /**
     * Variants 0 and 2 pass a NestedScrollView, variant 1 an ImageView.
     */
    public final View scrollContainer;
    /**
     * Variants 0 and 1 pass a LinearLayout, variant 2 a CheckBox.
     */
    public final View checkRow;
    /**
     * Declared LinearLayout, so the CloudTabLayout that variant 2 passes here and to footerLayout
     * is held through that type.
     */
    public final LinearLayout leftPanel;
    public final RelativeLayout pageRoot;
    public final LinearLayout footerLayout;
    public final RecyclerView mainList;
    /**
     * Variant 0 passes a RecyclerView, variant 2 a CloudSubTabLayout and variant 1 an ImageView,
     * so only View members apply without a cast.
     */
    public final View secondList;
    /**
     * thirdList, fourthList and fifthList take RecyclerViews in variant 0 and TextViews in variant
     * 2; in variant 1, thirdList is a ConstraintLayout and the other two are LinearLayouts.
     */
    public final View thirdList;
    public final View fourthList;
    public final View fifthList;
    /**
     * Variant 0 passes a RecyclerView, variant 2 a NestedWebView and variant 1 a LinearLayout.
     */
    public final ViewGroup contentHost;
    public final TextView discountText;
    public final TextView priceText;
    public final TextView noteText;
    /**
     * Variants 0 and 1 pass a LinearLayout, variant 2 a SwitchButton.
     */
    public final View actionRow;
    /**
     * Variants 0 and 1 pass a LinearLayout, variant 2 a ConstraintLayout.
     */
    public final ViewGroup tabLayout;
    public final TextView labelText;
    public final TextView descText;
    public final TextView hintText;
    /**
     * Variants 0 and 2 pass a plain TextView here; variant 1 passes a SwitchButton.
     */
    public final TextView statusText;

    /**
     * Variant-0 constructor, for the layout whose root is linearRoot; arguments are stored as
     * given, with no null checks.
     */
    public HuntingPlanDetailBinding(
          LinearLayout linearRoot,
          TextView titleView,
          View topView,
          ImageView badgeView,
          LinearLayout contentLayout,
          NestedScrollView scrollContainer,
          LinearLayout checkRow,
          LinearLayout leftPanel,
          RelativeLayout pageRoot,
          LinearLayout footerLayout,
          RecyclerView mainList,
          RecyclerView secondList,
          RecyclerView thirdList,
          RecyclerView fourthList,
          RecyclerView fifthList,
          RecyclerView contentHost,
          TextView discountText,
          TextView priceText,
          TextView noteText,
          LinearLayout actionRow,
          LinearLayout tabLayout,
          TextView labelText,
          TextView descText,
          TextView hintText,
          TextView statusText
    ) {
            this.layoutVariant = 0;
        
        this.linearRoot = linearRoot;
        this.titleView = titleView;
        this.topView = topView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.checkRow = checkRow;
        this.leftPanel = leftPanel;
        this.pageRoot = pageRoot;
        this.footerLayout = footerLayout;
        this.mainList = mainList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.contentHost = contentHost;
        this.discountText = discountText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.actionRow = actionRow;
        this.tabLayout = tabLayout;
        this.labelText = labelText;
        this.descText = descText;
        this.hintText = hintText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        // Variant 0 gives the LinearLayout root; variant 1 and every other value, including the 2
        // set by the second constructor, fall through to pageRoot.
        switch (this.layoutVariant) {
            case 0:
                return this.linearRoot;
            case 1:
                return this.pageRoot;
            default:
                return this.pageRoot;
        }
    }

    /**
     * Variant-2 constructor; its parameter order differs from the other two, and several
     * parameters share a type, so callers must match arguments by position, not by field order.
     */
    public HuntingPlanDetailBinding(
          RelativeLayout pageRoot,
          RecyclerView mainList,
          TextView titleView,
          CheckBox checkRow,
          CloudTabLayout leftPanel,
          CloudTabLayout footerLayout,
          TextView discountText,
          SwitchButton actionRow,
          ConstraintLayout tabLayout,
          RelativeLayout topView,
          LinearLayout linearRoot,
          RelativeLayout badgeView,
          LinearLayout contentLayout,
          NestedScrollView scrollContainer,
          CloudSubTabLayout secondList,
          TextView priceText,
          TextView noteText,
          TextView labelText,
          TextView descText,
          TextView hintText,
          TextView statusText,
          TextView thirdList,
          TextView fourthList,
          TextView fifthList,
          NestedWebView contentHost
    ) {
            this.layoutVariant = 2;
        
        this.pageRoot = pageRoot;
        this.mainList = mainList;
        this.titleView = titleView;
        this.checkRow = checkRow;
        this.leftPanel = leftPanel;
        this.footerLayout = footerLayout;
        this.discountText = discountText;
        this.actionRow = actionRow;
        this.tabLayout = tabLayout;
        this.topView = topView;
        this.linearRoot = linearRoot;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.secondList = secondList;
        this.priceText = priceText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.descText = descText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.contentHost = contentHost;
    }

    /**
     * Variant-1 constructor; getRoot returns pageRoot for it, and statusText receives a
     * SwitchButton rather than a plain TextView.
     */
    public HuntingPlanDetailBinding(
          RelativeLayout pageRoot,
          TextView titleView,
          SwitchButton statusText,
          ImageView badgeView,
          ImageView topView,
          ImageView scrollContainer,
          ImageView secondList,
          LinearLayout linearRoot,
          LinearLayout contentLayout,
          LinearLayout checkRow,
          ConstraintLayout thirdList,
          LinearLayout leftPanel,
          LinearLayout footerLayout,
          LinearLayout actionRow,
          LinearLayout tabLayout,
          LinearLayout fourthList,
          LinearLayout fifthList,
          LinearLayout contentHost,
          RecyclerView mainList,
          TextView discountText,
          TextView priceText,
          TextView noteText,
          TextView labelText,
          TextView descText,
          TextView hintText
    ) {
            this.layoutVariant = 1;
        
        this.pageRoot = pageRoot;
        this.titleView = titleView;
        this.statusText = statusText;
        this.badgeView = badgeView;
        this.topView = topView;
        this.scrollContainer = scrollContainer;
        this.secondList = secondList;
        this.linearRoot = linearRoot;
        this.contentLayout = contentLayout;
        this.checkRow = checkRow;
        this.thirdList = thirdList;
        this.leftPanel = leftPanel;
        this.footerLayout = footerLayout;
        this.actionRow = actionRow;
        this.tabLayout = tabLayout;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.contentHost = contentHost;
        this.mainList = mainList;
        this.discountText = discountText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.descText = descText;
        this.hintText = hintText;
    }
}
