package androidx.viewpager2.widget;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps the recycler helper while keeping a reference to the owning ViewPager2.
 */
public final class Oooo0_2 extends PagerSnapHelper {
    public final ViewPager2 OooO0o;

    public Oooo0_2(ViewPager2 viewPager) {
        this.OooO0o = viewPager;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager o00o_2) {
        // The pager's state decides whether a snap view is returned.
        boolean state = this.OooO0o.isFakeDragging();
        // While fake dragging no snap view is returned; otherwise the superclass chooses.
        return state ? null : super.findSnapView(o00o_2);
    }
}
