package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup built from a layout of a fixed size, shown next to an anchor view. Subclasses wire up
 * the inflated content in initView and initEvent, which run before the window is created.
 */
public abstract class CommonPopupWindow {
    private final View contentView;
    private final PopupWindow window;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        initView();
        initEvent();
        window = new PopupWindow(contentView, width, height, true);
        // A touch outside the popup closes it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
    }

    public View getContentView() {
        return contentView;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Shows the popup at the place layoutGravity gives relative to anchor, moved further by
     * xOffset and yOffset.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xOffset,
            int yOffset) {
        int[] offset = layoutGravity.offsetFor(anchor, window);
        window.showAsDropDown(anchor, offset[0] + xOffset, offset[1] + yOffset);
    }

    /**
     * Where the popup sits relative to its anchor: one horizontal flag (even bit positions) and one
     * vertical flag (odd bit positions) combined in a single int.
     */
    public static class LayoutGravity {
        // Horizontal flags.
        private static final int ALIGN_LEFT = 0x1;
        private static final int ALIGN_RIGHT = 0x4;
        private static final int TO_LEFT = 0x10;
        private static final int TO_RIGHT = 0x40;
        private static final int CENTER_HORI = 0x100;
        private static final int HORI_MASK =
                ALIGN_LEFT | ALIGN_RIGHT | TO_LEFT | TO_RIGHT | CENTER_HORI;
        // Vertical flags.
        private static final int ALIGN_ABOVE = 0x2;
        private static final int ALIGN_BOTTOM = 0x8;
        private static final int TO_ABOVE = 0x20;
        private static final int TO_BOTTOM = 0x80;
        private static final int CENTER_VERT = 0x200;
        private static final int VERT_MASK =
                ALIGN_ABOVE | ALIGN_BOTTOM | TO_ABOVE | TO_BOTTOM | CENTER_VERT;

        private int gravity;

        public LayoutGravity(int gravity) {
            this.gravity = gravity;
        }

        /** Replaces the horizontal flag and keeps the vertical one. */
        public void setHoriGravity(int horiGravity) {
            gravity = (gravity & VERT_MASK) | horiGravity;
        }

        /** Replaces the vertical flag and keeps the horizontal one. */
        public void setVertGravity(int vertGravity) {
            gravity = (gravity & HORI_MASK) | vertGravity;
        }

        // The lowest set flag of the axis wins; with none set, the popup aligns left / drops below.
        private int firstFlag(int first, int last, int fallback) {
            for (int flag = first; flag <= last; flag <<= 2) {
                if ((gravity & flag) != 0) {
                    return flag;
                }
            }
            return fallback;
        }

        /**
         * Offsets for showAsDropDown, which places the popup's top-left at the anchor's
         * bottom-left.
         */
        int[] offsetFor(View anchor, PopupWindow window) {
            int anchorWidth = anchor.getWidth();
            int anchorHeight = anchor.getHeight();
            int winWidth = window.getWidth();
            int winHeight = window.getHeight();
            if (winWidth <= 0) {
                winWidth = window.getContentView().getWidth();
            }
            if (winHeight <= 0) {
                winHeight = window.getContentView().getHeight();
            }
            int x = 0;
            switch (firstFlag(ALIGN_LEFT, CENTER_HORI, ALIGN_LEFT)) {
                case ALIGN_RIGHT:
                    x = anchorWidth - winWidth;
                    break;
                case TO_LEFT:
                    x = -winWidth;
                    break;
                case TO_RIGHT:
                    x = anchorWidth;
                    break;
                case CENTER_HORI:
                    x = (anchorWidth - winWidth) / 2;
                    break;
                default:
                    break;
            }
            int y = 0;
            switch (firstFlag(ALIGN_ABOVE, CENTER_VERT, TO_BOTTOM)) {
                case ALIGN_ABOVE:
                    y = -anchorHeight;
                    break;
                case ALIGN_BOTTOM:
                    y = -winHeight;
                    break;
                case TO_ABOVE:
                    y = -anchorHeight - winHeight;
                    break;
                case CENTER_VERT:
                    y = -(anchorHeight + winHeight) / 2;
                    break;
                default:
                    break;
            }
            return new int[]{x, y};
        }
    }
}
