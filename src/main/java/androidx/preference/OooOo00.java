/*
 * Item decoration for a preference list that reserves space under chosen rows and paints a divider
 * there. Both the offset and the drawing ask the same per-row helper, so the space and the paint
 * stay in step.
 */
package androidx.preference;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OooOo00 extends RecyclerView.ItemDecoration {
    /**
     * Divider drawn over each qualifying child; while it is null, onDrawOver draws nothing.
     */
    public Drawable OooO00o;
    /**
     * Divider height in pixels, used both for the bottom offset and for the drawn bounds.
     */
    public int OooO0O0;
    public final PreferenceFragmentCompat OooO0Oo;
    public boolean OooO0OO;

    public OooOo00(PreferenceFragmentCompat fragment) {
        this.OooO0Oo = fragment;
        this.OooO0OO = true;
    }

    // Looks up the view holder but never asks for a divider below the view.
    public final boolean OooO00o(View view, RecyclerView parent) {
        parent.getChildViewHolder(view);
        return false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (OooO00o(view, parent)) {
            outRect.bottom = this.OooO0O0;
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.OooO00o == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (OooO00o(childAt, parent)) {
                // The divider starts at the child's bottom edge, and getY includes translation, so
                // it follows animated children.
                int y = ((int) childAt.getY()) + childAt.getHeight();
                this.OooO00o.setBounds(0, y, width, this.OooO0O0 + y);
                this.OooO00o.draw(c);
            }
        }
    }
}
