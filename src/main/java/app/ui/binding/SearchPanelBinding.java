/*
 * Holds a LinearLayout root and six child views (an EditText, a SimpleDraweeView, an ImageView, a
 * RecyclerView, a TextView and a ConstraintLayout) together with a variant number chosen by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

public final class SearchPanelBinding implements ViewBinding {
    public final int variant;

    public final ImageView actionIcon;
    public final SimpleDraweeView avatarImage;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public final LinearLayout root;
    public final EditText searchInput;
    public final TextView titleText;

    /**
     * There is no lookup or inflate step here: callers pass views they have already found and
     * choose the variant themselves.
     */
    public SearchPanelBinding(LinearLayout linearLayout, EditText editText, SimpleDraweeView simpleDraweeView, ImageView imageView, RecyclerView recyclerView, TextView textView, ConstraintLayout constraintLayout, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.searchInput = editText;
        this.avatarImage = simpleDraweeView;
        this.actionIcon = imageView;
        this.itemList = recyclerView;
        this.titleText = textView;
        this.contentLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so variant has no effect on the result.
        int i = this.variant;
        LinearLayout linearLayout = this.root;
        switch (i) {
            case 0:
                return linearLayout;
            default:
                return linearLayout;
        }
    }
}
