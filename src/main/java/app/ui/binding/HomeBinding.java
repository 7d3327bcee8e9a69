/*
 * Holds final references to the views of a screen rooted at a ConstraintLayout. These are three
 * icons, four RecyclerViews, a SmartRefreshLayout with a NestedScrollView, eight text views, three
 * cards, a divider and two linear layouts. The constructor stores its twenty-four arguments
 * unchanged and getRoot returns the root. No code here fills the lists or reacts to a refresh;
 * that is left to whatever holds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class HomeBinding implements ViewBinding {

    public final ConstraintLayout cardA;
    public final ConstraintLayout cardB;
    public final ConstraintLayout cardC;
    /**
     * Typed as a plain View, so only generic View operations such as visibility are available
     * without a cast.
     */
    public final View divider;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final LinearLayout bottomBar;
    public final LinearLayout footer;
    public final RecyclerView listA;
    public final RecyclerView listB;
    public final RecyclerView listC;
    public final RecyclerView listD;
    /**
     * The refresh layout and scrollView are separate fields; nothing here links them, so any
     * nesting between them comes from the layout that supplied them.
     */
    public final SmartRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final TextView dateText;
    public final TextView hintText;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView timeText;
    public final TextView titleText;

    /** Root view returned from {@link #getRoot()}. */
    public final ConstraintLayout rootLayout;


    @Override
    public final View getRoot() {
        // Returns the outer ConstraintLayout, not scrollView or refreshLayout.
        return rootLayout;
    }

    /**
     * The parameter order (icons, lists, refresh, scroll, texts, cards, divider, bars) differs
     * from the field order. Arguments are positional, so misordering any of the eight same-typed
     * text views compiles but binds them to the wrong fields.
     */
    public HomeBinding(ConstraintLayout root, ImageView iconA, ImageView iconB, ImageView iconC, RecyclerView listA, RecyclerView listB, RecyclerView listC, RecyclerView listD, SmartRefreshLayout refreshLayout, NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView summaryText, TextView statusText, TextView hintText, TextView nameText, TextView timeText, TextView dateText, ConstraintLayout cardA, ConstraintLayout cardB, ConstraintLayout cardC, View divider, LinearLayout bottomBar, LinearLayout footer) {
        this.rootLayout = root;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.listA = listA;
        this.listB = listB;
        this.listC = listC;
        this.listD = listD;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.cardA = cardA;
        this.cardB = cardB;
        this.cardC = cardC;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.footer = footer;
    }
}
