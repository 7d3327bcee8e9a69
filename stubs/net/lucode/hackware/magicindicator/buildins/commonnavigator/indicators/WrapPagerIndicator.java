// Stand-in for MagicIndicator's WrapPagerIndicator: a filled rounded pill around the selected
// title's content that slides to the next title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import app.geometry.Bounds;
import app.playcontrol.adapter.ItemsListener;

public class WrapPagerIndicator extends View implements ItemsListener {
    /** Vertical padding around the content. */
    public int o000oOoO;
    /** Horizontal padding around the content. */
    public int OoooOOO;
    /** Interpolator of the left edge. */
    public Interpolator OoooOoO = new LinearInterpolator();
    /** Interpolator of the right edge. */
    public Interpolator OoooOoo = new LinearInterpolator();
    /** The pill's rectangle. */
    public RectF OooooO0 = new RectF();
    /** The fill paint. */
    public Paint Ooooo0o = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor;
    private float roundRadius;
    private boolean roundRadiusSet;
    private List<Bounds> positions;

    public WrapPagerIndicator(Context context) {
        super(context);
        Ooooo0o.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        o000oOoO = (int) (6 * density + 0.5f);
        OoooOOO = (int) (10 * density + 0.5f);
    }

    @Override
    public void onItemsLoaded(ArrayList positions) {
        this.positions = positions;
    }

    @Override
    public void onProgress(int position, float offset) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the first or last title, so at either end the pill stays on
        // that title. MagicIndicator's WrapPagerIndicator instead builds a title past the ends,
        // shifted by its width.
        Bounds current = positions.get(Math.max(0, Math.min(positions.size() - 1, position)));
        Bounds next = positions.get(Math.max(0, Math.min(positions.size() - 1, position + 1)));
        // bottom/scrollX/scrollY/gravity hold the content's left/right/top/bottom
        float left = current.bottom - OoooOOO;
        float nextLeft = next.bottom - OoooOOO;
        float right = current.scrollX + OoooOOO;
        float nextRight = next.scrollX + OoooOOO;
        OooooO0.left = left + (nextLeft - left) * OoooOoO.getInterpolation(offset);
        OooooO0.right = right + (nextRight - right) * OoooOoo.getInterpolation(offset);
        OooooO0.top = current.scrollY - o000oOoO;
        OooooO0.bottom = current.gravity + o000oOoO;
        if (!roundRadiusSet) {
            roundRadius = OooooO0.height() / 2;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Ooooo0o.setColor(fillColor);
        canvas.drawRoundRect(OooooO0, roundRadius, roundRadius, Ooooo0o);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        this.roundRadiusSet = true;
    }

    public void setHorizontalPadding(int padding) {
        this.OoooOOO = padding;
    }

    public void setVerticalPadding(int padding) {
        this.o000oOoO = padding;
    }
}
