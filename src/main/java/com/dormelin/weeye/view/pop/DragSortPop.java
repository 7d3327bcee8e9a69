/*
 * Dialog that lets the user reorder a list of strings by dragging and delete them by swiping. Drag
 * events arrive through OnItemTouchCallbackListener and IDragListener. startDrag vibrates, hands
 * the holder to touchHelper and starts the wobble. onMove and onSwiped edit items and notify
 * adapter, and cancelAnimation stops the wobble. toggleWobble holds the animation logic shared by
 * these entry points.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.recyclerview.drag.IDragListener;
import com.fenrofen.base.view.recyclerview.drag.OnItemTouchCallbackListener;
import com.fenrofen.base.view.recyclerview.drag.OptionTouchHelper;
import com.dormelin.weeye.view.adapter.OptionSortAdapter;
import com.dormelin.weeye.view.adapter.OptionSortViewHolder;
import com.dormelin.weeye.view.fragment.ControlLiveListener;

import java.util.ArrayList;
import java.util.Random;

import app.device.FileLogger;

public final class DragSortPop extends com.fenrofen.base.view.widget.BaseDialog implements OnItemTouchCallbackListener, IDragListener {
    public OptionSortAdapter adapter;
    public OptionTouchHelper touchHelper;
    public TextView saveButton;
    public TextView resetButton;
    public ImageView closeImage;
    public Random random;
    /**
     * The order of these strings is what onMove and onSwiped change; each entry is cast to String.
     */
    public ArrayList items;
    /**
     * When true, toggleWobble leaves row 0 still.
     */
    public boolean skipFirst;
    // 列表项
    public RecyclerView recyclerView;
    public ControlLiveListener listenerRef;
    public ControlLiveListener fragmentRef;

    public DragSortPop(Context context, int theme) {
        super(context, theme);
        return;
    }

    public final void toggleWobble(boolean enable) {
        for (int i = 0; i < this.adapter.items.size(); i++) {
            OptionSortViewHolder viewHolder = (OptionSortViewHolder) this.recyclerView.findViewHolderForAdapterPosition(i);
            // Stops at the first position with no bound view holder, so rows after it are neither
            // animated nor cancelled.
            if (viewHolder == null) {
                break;
            }
            View itemView = viewHolder.itemView;
            Animation animation = itemView.getAnimation();
            if (!enable) {
                if (animation != null) {
                    animation.cancel();
                }
            } else if (animation == null) {
                // Sways from -2 to +2 degrees about the row's centre.
                RotateAnimation rotateAnimation = new RotateAnimation(-(float)2, (float)2, itemView.getWidth() / 2.0F, itemView.getHeight() / 2.0F);
                // A random offset of 0 to 14 ms keeps the rows from swaying in step.
                int startOffset = this.random.nextInt(15);
                // 2 is REVERSE and -1 is INFINITE: the row rocks back and forth every 95 ms until
                // it is cancelled.
                rotateAnimation.setRepeatMode(2);
                rotateAnimation.setRepeatCount(-1);
                rotateAnimation.setDuration(95);
                rotateAnimation.setStartOffset(startOffset);
                if (this.skipFirst) {
                    if (i != 0) {
                        itemView.startAnimation(rotateAnimation);
                    }
                } else {
                    itemView.startAnimation(rotateAnimation);
                }
            } else {
                // A row that already has an animation is restarted instead of getting a second
                // one.
                animation.start();
            }
        }
        return;
    }

    @Override
    public final void cancelAnimation() {
        this.toggleWobble(false);
        return;
    }

    @Override
    public final boolean onMove(int fromPosition, int toPosition) {
        if (this.items != null) {
            if (this.items.size() != 0) {
                // Both positions must lie in 0..size-1; in any other case the method returns false
                // and nothing is moved or notified.
                if (fromPosition >= 0) {
                    if (fromPosition < this.items.size()) {
                        if (toPosition >= 0) {
                            if (toPosition < this.items.size()) {
                                String itemAtFrom = (String) this.items.get(fromPosition);
                                this.items.remove(fromPosition);
                                // Removing and then inserting at toPosition shifts the rows in
                                // between: moving 0 to 2 in [a, b, c] gives [b, c, a].
                                this.items.add(toPosition, itemAtFrom);
                                this.adapter.notifyItemMoved(fromPosition, toPosition);
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < this.items.size(); i++) {
                                    if (i != 0) {
                                        sb.append("-");
                                    }
                                    sb.append((String) this.items.get(i));
                                }
                                // Logs the new order joined by dashes, for example b-c-a.
                                FileLogger.logError("wwk", "move " + sb.toString());
                                return true;
                            }
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onSwiped(int position) {
        if (this.items != null) {
            if (position >= 0) {
                // Out-of-range positions are ignored.
                if (position < this.items.size()) {
                    this.items.remove(position);
                    this.adapter.notifyItemRemoved(position);
                }
            }
        }
        return;
    }

    @Override
    public final void startAnimation() {
        this.toggleWobble(true);
        return;
    }

    @Override
    public final void startDrag(RecyclerView.ViewHolder vh) {
        ((Vibrator) this.getContext().getSystemService("vibrator")).vibrate(70);
        this.touchHelper.startDrag(vh);
        this.toggleWobble(true);
        return;
    }
}
