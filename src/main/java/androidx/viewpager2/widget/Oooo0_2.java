package androidx.viewpager2.widget;

import android.view.View;

import androidx.recyclerview.widget.o00O000_2;
import androidx.recyclerview.widget.o00O_2;

/**
 * Wraps the recycler helper while keeping a reference to the owning ViewPager2.
 */
public final class Oooo0_2 extends o00O000_2 {
    public final ViewPager2 OooO0o;

    public Oooo0_2(ViewPager2 viewPager) {
        this.OooO0o = viewPager;
    }

    @Override
    public final View OooO0o0(o00O_2 o00o_2) {
        // The pager's state is read but does not affect the result.
        Object state = this.OooO0o.OoooooO.OoooOOO;
        // Delegates entirely to the superclass, so the returned view is the superclass's choice.
        return super.OooO0o0(o00o_2);
    }
}
