// Stand-in for bigman's custom CardView: a frame drawn as a rounded card (2dp corners) of its card
// colour, with a 2dp elevation shadow; its padding keeps the content inside the card and shadow.
package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    /** The content padding the user set. */
    public final Rect OoooOo0 = new Rect();
    /** The padding the shadow takes on each side. */
    public final Rect OoooOOo = new Rect();
    private final Rect shadowBounds = new Rect();
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private int userSetMinWidth;
    private int userSetMinHeight;
    private float radius;
    private float elevation;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        cardPaint.setColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 2 * density;
        elevation = 2 * density;
        updateShadow();
    }

    /** Sets the view's own padding (user padding plus shadow), bypassing the card's bookkeeping. */
    public static void OooO0O0(CardView view, int left, int top, int right, int bottom) {
        view.setRawPadding(left, top, right, bottom);
    }

    /** The same as OooO0O0 with four sides. */
    public static void OooO0OO(CardView view, int left, int top, int right, int bottom) {
        view.setRawPadding(left, top, right, bottom);
    }

    /** Raises the minimum width past the user's. */
    public static void OooO0O0(CardView view, int minWidth) {
        view.setRawMinimumWidth(minWidth);
    }

    /** Raises the minimum height past the user's. */
    public static void OooO00o(CardView view, int minHeight) {
        view.setRawMinimumHeight(minHeight);
    }

    private void setRawPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    private void setRawMinimumWidth(int minWidth) {
        super.setMinimumWidth(minWidth);
    }

    private void setRawMinimumHeight(int minHeight) {
        super.setMinimumHeight(minHeight);
    }

    public int getMUserSetMinWidth$cardviewlibrary_release() {
        return userSetMinWidth;
    }

    public int getMUserSetMinHeight$cardviewlibrary_release() {
        return userSetMinHeight;
    }

    public Rect getMShadowBounds$cardviewlibrary_release() {
        return shadowBounds;
    }

    public Rect getMContentPadding$cardviewlibrary_release() {
        return OoooOo0;
    }

    @Override
    public void setMinimumWidth(int minWidth) {
        userSetMinWidth = minWidth;
        super.setMinimumWidth(minWidth);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        userSetMinHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        OoooOo0.set(left, top, right, bottom);
        super.setPadding(left + OoooOOo.left, top + OoooOOo.top, right + OoooOOo.right, bottom + OoooOOo.bottom);
    }

    public void setCardBackgroundColor(int color) {
        cardPaint.setColor(color);
        invalidate();
    }

    /** Works out the room the shadow needs and pads the content by it. */
    private void updateShadow() {
        int vertical = (int) Math.ceil(elevation * 1.5f);
        int horizontal = (int) Math.ceil(elevation);
        OoooOOo.set(horizontal, vertical, horizontal, vertical);
        shadowBounds.set(horizontal, vertical, horizontal, vertical);
        cardPaint.setShadowLayer(elevation, 0, elevation / 2, 0x40000000);
        super.setPadding(OoooOo0.left + horizontal, OoooOo0.top + vertical, OoooOo0.right + horizontal,
                OoooOo0.bottom + vertical);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        cardRect.set(shadowBounds.left, shadowBounds.top, getWidth() - shadowBounds.right,
                getHeight() - shadowBounds.bottom);
        canvas.drawRoundRect(cardRect, radius, radius, cardPaint);
        super.onDraw(canvas);
    }
}
