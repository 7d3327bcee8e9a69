package com.fenrofen.base.view.recyclerview;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.graphics.drawable.Drawable;

import com.dormelin.weeye.view.adapter.FileGridAdapter;
import com.dormelin.weeye.view.adapter.FileGridListener;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.widget.LockableNestedScrollView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.sdk.bean.FileInfo;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.OnIndexActionListener;
import app.ui.adapter.SparseViewHolder;

/**
 * One long-click listener shared by several owners; action picks the branch and fixes what owner
 * and extra must be: 2 chime card (consumed, no action), 3 file grid (enters select mode with the
 * pressed file selected), 4 list row (forwards the holder's position), 6 play-control button
 * (not consumed, so the click still follows), 7 intercom button (starts push-to-talk).
 */
public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final Object owner;
    public final Object extra;

    public ActionLongClickListener(int action, Object owner, Object extra) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (action) {
            case 2:
                return true;
            case 3: {
                FileGridAdapter adapter = (FileGridAdapter) owner;
                if (!adapter.selectMode) {
                    ((FileInfo) extra).setStatus(1);
                    adapter.selectedCount = 1;
                    adapter.setSelectMode(true, true);
                    if (adapter.listener instanceof FileGridListener) {
                        ((FileGridListener) adapter.listener).enterEditMode();
                    }
                }
                return false;
            }
            case 4: {
                OnIndexActionListener listener = ((BaseListAdapter) owner).longClickListener;
                int position = ((SparseViewHolder) extra).getAdapterPosition();
                // An unbound holder (-1) fires nothing, as for the row click.
                if (listener != null && position != -1) {
                    listener.onIndexClick(position);
                }
                return true;
            }
            case 7: {
                IntercomView intercomView = (IntercomView) owner;
                Log.i("tag", "===>长按");
                // Paging and the outer scroll are locked while talking; the touch listener
                // unlocks them on release.
                if (intercomView.getPlayControlImp() != null
                        && intercomView.getPlayControlImp().getPageView() instanceof NoScrollViewPager) {
                    ((NoScrollViewPager) intercomView.getPlayControlImp().getPageView()).setScroll(false);
                }
                ViewParent parent = intercomView.getParent();
                if (parent != null && parent.getParent() != null
                        && parent.getParent().getParent() instanceof LockableNestedScrollView) {
                    ((LockableNestedScrollView) parent.getParent().getParent()).setScrollingEnabled(false);
                }
                intercomView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, (Drawable) extra, null, null);
                intercomView.inVoiceTalking = true;
                if (intercomView.getPlayControlImp() != null) {
                    intercomView.getPlayControlImp().onIntercomLongClick();
                }
                return true;
            }
            default:
                return false;
        }
    }
}
