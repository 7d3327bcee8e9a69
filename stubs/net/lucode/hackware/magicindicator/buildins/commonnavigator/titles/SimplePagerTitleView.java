// Stand-in for MagicIndicator's SimplePagerTitleView: a centred one-line tab title that shows its
// selected colour while selected and its normal colour otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import app.playcontrol.adapter.ContentRectProvider;

public class SimplePagerTitleView extends TextView implements ContentRectProvider {
    /** The normal colour. */
    public int o000oOoO;
    /** The selected colour. */
    public int OoooOOO;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Selected. */
    public void OooO0OO(int index, int totalCount) {
        setTextColor(OoooOOO);
    }

    /** Deselected. */
    public void OooO00o(int index, int totalCount) {
        setTextColor(o000oOoO);
    }

    /** Entering, by enterPercent. */
    public void OooO0Oo(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /** Leaving, by leavePercent. */
    public void OooO0O0(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onRangeStart(int index, int totalCount) {
        OooO0OO(index, totalCount);
    }

    @Override
    public void onRangeEnd(int index, int totalCount) {
        OooO00o(index, totalCount);
    }

    @Override
    public void onRangeChanged(int index, int totalCount, float enterPercent, boolean leftToRight) {
        OooO0Oo(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onRangeUpdate(int index, int totalCount, float leavePercent, boolean leftToRight) {
        OooO0O0(index, totalCount, leavePercent, leftToRight);
    }

    private Rect textBounds() {
        Rect bound = new Rect();
        String text = getText().toString();
        if (getText() instanceof CharSequence && text.contains("\n")) {
            text = text.substring(0, text.indexOf('\n'));
        }
        Paint paint = getPaint();
        paint.getTextBounds(text, 0, text.length(), bound);
        return bound;
    }

    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - textBounds().width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textBounds().width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getNormalColor() {
        return o000oOoO;
    }

    public void setNormalColor(int normalColor) {
        this.o000oOoO = normalColor;
    }

    public int getSelectedColor() {
        return OoooOOO;
    }

    public void setSelectedColor(int selectedColor) {
        this.OoooOOO = selectedColor;
    }
}
