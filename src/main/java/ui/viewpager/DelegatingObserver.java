/*
 * Forwards each callback of its androidx base class o00O00OO_2 to one of three targets, chosen by
 * type. With 0 the target is an ImageMemoryCache whose fragment visibility is recomputed. With 1
 * it is a ChangeTracker that gets marked dirty. With any other value it is a StickyHeaderLayout
 * passed to its static OooO00o. Both fields are final and set in the constructor, so an instance
 * keeps one routing for its whole lifetime.
 */
package ui.viewpager;

import androidx.recyclerview.widget.o00O00OO_2;

import adapter.ChangeTracker;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

public final class DelegatingObserver extends o00O00OO_2 {
    /**
     * Routing selector. Every value other than 0 and 1 takes the default branch, so the target
     * must then be a StickyHeaderLayout or the casts throw ClassCastException.
     */
    public final int type;
    public final Object target;

    public DelegatingObserver(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void OooO00o() {
        // Case 0 passes true, so fragment visibility is reapplied even when the pager's current
        // item has not changed.
        switch (this.type) {
            case 0:
                ((ImageMemoryCache) this.target).updateFragmentVisibility(true);
                return;
            case 1:
                ((ChangeTracker) this.target).dirty = true;
                return;
            default:
                StickyHeaderLayout.OooO00o((StickyHeaderLayout) this.target);
                return;
        }
    }

    @Override
    public final void OooO0O0() {
        switch (this.type) {
            case 0:
                OooO00o();
                return;
            case 1:
                ((ChangeTracker) this.target).dirty = true;
                return;
            default:
                StickyHeaderLayout.OooO00o((StickyHeaderLayout) this.target);
                return;
        }
    }

    @Override
    public void OooO0OO(int i, int i2, Object obj) {
        switch (this.type) {
            case 0:
                OooO00o();
                return;
            case 1:
                OooO0O0();
                return;
            default:
                // Only the default routing hands this callback to the base class instead of
                // refreshing the sticky header.
                super.OooO0OO(i, i2, obj);
                return;
        }
    }

    @Override
    public final void OooO0Oo(int i, int i2) {
        switch (this.type) {
            case 0:
                OooO00o();
                return;
            case 1:
                ((ChangeTracker) this.target).dirty = true;
                return;
            default:
                StickyHeaderLayout.OooO00o((StickyHeaderLayout) this.target);
                return;
        }
    }

    @Override
    public final void OooO0o(int i, int i2) {
        switch (this.type) {
            case 0:
                OooO00o();
                return;
            case 1:
                ((ChangeTracker) this.target).dirty = true;
                return;
            default:
                StickyHeaderLayout.OooO00o((StickyHeaderLayout) this.target);
                return;
        }
    }

    @Override
    public void OooO0o0(int i, int i2) {
        switch (this.type) {
            case 0:
                OooO00o();
                return;
            default:
                return;
        }
    }
}
