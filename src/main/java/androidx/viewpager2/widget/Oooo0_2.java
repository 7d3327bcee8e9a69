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
        // The pager's state is read but does not affect the result.
        Object state = this.OooO0o.isFakeDragging();
        // Delegates entirely to the superclass, so the returned view is the superclass's choice.
        return super.findSnapView(o00o_2);
    }
}
