/*
 * A TextView that does its own line breaking and drawing so that every line except the last of
 * each paragraph is stretched to the full content width, while paragraph-final lines follow align.
 * After setText marks the text changed, onLayout splits the text into lines and records the last
 * line index of each paragraph. It also takes the line height from a scratch TextView holding the
 * same text and size, and enlarges the bottom padding for any extra lines. onDraw then places each
 * character from these cached values, and setPadding keeps the padding base consistent.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;

import app.guide.TextAlign;

public class AlignTextView extends TextView {

    /**
     * Applies only to lines listed in justifiedLines; every other line is stretched whatever this
     * is set to.
     */
    public TextAlign align = TextAlign.ALIGN_LEFT;

    /**
     * Per-line spacing derived in onLayout from the line spacing attributes; onDraw adds index
     * times this to each baseline.
     */
    public float extraSpacing=0f;

    /**
     * Height of one unspaced line, taken from the scratch TextView in onLayout; it is zero until
     * the first layout with changed text.
     */
    public float lineHeight;

    // TextView测得的行数
    public int lineCount = 0;

    //是否已经调整padding
    public boolean paddingOverridden = false;

    //文本改变,需要重新测量
    public boolean textChanged = true;

    // 分行后的文本
    public final ArrayList lines = new ArrayList();

    /**
     * Holds boxed Integer indices into lines, so onDraw's contains(index) matches them by value.
     */
    public final ArrayList justifiedLines = new ArrayList();

    /**
     * contentWidth is the width inside horizontal padding; basePaddingBottom is the bottom padding
     * before onLayout adds room for extra lines.
     */
    public int contentWidth, basePaddingBottom = 0;

    // 行间距
    public float lineSpacingMultiplier = 1.0f;

    public float lineSpacingExtra = 0.0f;

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(false);
        // The indices 0 and 1 read below follow the order of this attribute array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier
        });
        lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = a.getFloat(1, 1.0f);
        // Read after super has applied the XML padding, so this is the base that onLayout adds the
        // height of extra lines to.
        basePaddingBottom = getPaddingBottom();
        a.recycle();
        align = TextAlign.ALIGN_LEFT;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // super.onDraw is not called, so TextView's own glyphs are never drawn and all visible
        // text comes from lines.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        contentWidth = getMeasuredWidth();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // textHeight is the slack above the ascent plus the slack below the descent; with textSize
        // 40, slack 6 and lineHeight 50, the baseline starts at 34 and the centring below moves it
        // to 42.
        float textHeight = (fm.bottom - fm.descent) + (fm.ascent - fm.top);
        float baseline = getTextSize() - textHeight;
        // 未设置0x1000位的gravity时,文字在行高内垂直居中
        if ((getGravity() & 0x1000) == 0) {
            baseline += (lineHeight - baseline) / 2;
        }

        // padding
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        contentWidth = contentWidth - paddingLeft - paddingRight;


        for (int index = 0; index < lines.size(); index++) {
            // Line index ends up with its baseline at paddingTop + baseline + index × (lineHeight
            // + extraSpacing), the same pitch onLayout used to size the extra padding.
            float top = baseline + index * lineHeight;
            String line = (String) lines.get(index);
            float rowPadding = paddingLeft;
            // Stretching example: contentWidth 300 and a 10-character line measuring 282 give gap
            // 18 and eachGap 2, so character 9 shifts 18 px and the line ends flush with the right
            // edge.
            float gap = contentWidth - paint.measureText(line);
            // eachGap为文字之间的间隙
            float eachGap = gap / (line.length() - 1);
            // justifiedLines中记录每个自然段的最后一行,这些行按align对齐,不做拉伸
            if (justifiedLines.contains(index)) {
                // For paragraph-final lines the leftover gap becomes a left offset instead: none
                // for left, half for center, all of it for right.
                if (align == TextAlign.ALIGN_CENTER) {
                    rowPadding = paddingLeft + gap / 2;
                } else if (align == TextAlign.ALIGN_RIGHT) {
                    rowPadding = paddingLeft + gap;
                }
                eachGap = 0;
            }
            for (int i = 0; i < line.length(); i++) {
                // 文字处理,使得能够均匀分布在一行之上
                String lineStr = line.substring(i, i + 1);
                // Each x is the measured width of the preceding substring plus i gaps, so the
                // prefix keeps its natural spacing while the slack is spread evenly.
                float cd = paint.measureText(line.substring(0, i));
                float currentCharlen = cd + i * eachGap;
                canvas.drawText(lineStr, currentCharlen + rowPadding, paddingTop
                        + top + index * extraSpacing, paint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Breaking runs only when textChanged is set; a size change alone keeps the cached lines
        // and padding.
        if (this.textChanged) {
            contentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
            String text = this.getText().toString();
            Paint paint = this.getPaint();

            lines.clear();
            justifiedLines.clear();

            // String.split drops trailing empty strings, so newlines at the end of the text add no
            // blank lines, while blank rows in between become a one-character placeholder line.
            String[] rows = text.split("\\n");
            for (String row : rows) {
                if (row.length() == 0) {
                    // 由换行符遗漏所产生的空行无需进行处理
                    lines.add("\n");
                    continue;
                }
                // The line capacity is estimated from a wide CJK glyph. For example, a width of
                // 300 and a glyph width of 20 give 15, so the first 15 characters are taken
                // without measuring them; at least one is taken so that every line advances.
                float oneCharLen = paint.measureText("中");
                // 每行可以容纳最大的字数
                int maxLineWords = Math.max((int) (contentWidth / oneCharLen), 1);

                // 行开始位置的索引
                int lineWordsStart = 0;

                //行结束位置的索引
                int lineWordsEnd = maxLineWords;
                lineWordsEnd = Math.min(lineWordsEnd, row.length());
                StringBuilder sb = new StringBuilder(row.substring(lineWordsStart, lineWordsEnd));

                int k = lineWordsEnd;
                // Past the unmeasured prefix, each step measures row from lineWordsStart through
                // k. Characters are appended while they fit. The first overflow closes the line
                // before k and starts the next line with another unmeasured run of maxLineWords
                // characters, or with the rest of the row if no more than that remain.
                while (k < row.length()) {
                    float len = paint.measureText(row.substring(lineWordsStart, k + 1));
                    if (len > contentWidth) {

                        lines.add(sb.toString());
                        sb = new StringBuilder();
                        lineWordsStart = k;

                        if ((row.length() - lineWordsStart) > maxLineWords) {
                            sb.append(row.substring(lineWordsStart,
                                    lineWordsStart + maxLineWords));
                            k = lineWordsStart + maxLineWords;
                        } else {
                            sb.append(row.substring(lineWordsStart, row.length()));
                            break;
                        }
                    } else {
                        sb.append(row.charAt(k));
                        k += 1;
                    }
                }
                // The final partial line is kept, and its index is recorded in justifiedLines so
                // onDraw aligns it instead of stretching it.
                if (sb.length() > 0) {
                    lines.add(sb.toString());
                }
                justifiedLines.add(lines.size() - 1);
            }
            float textSize = paint.getTextSize();

            // A scratch TextView with the same text, pixel size and content width yields the line
            // count of TextView's own wrapping and, from its height, the unspaced line height,
            // since no line spacing is set on it.
            int width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            tv.measure(widthSpec, heightSpec);

            // 行数1
            lineCount = tv.getLineCount();
            // 行高1
            float lineHeight1 = (tv.getMeasuredHeight() * 1f) / (lineCount);
            // extraSpacing matches what TextView adds per line: lineHeight 50, multiplier 1.2 and
            // extra 4 give 14. The view's height, sized by TextView's wrapping, fits about
            // lineCount lines, so each custom line beyond that adds one pitch of bottom padding.
            // For example, 4 lines against 3 at pitch 64 add 64 px, while fewer custom lines give
            // a negative amount that lowers the padding below the base.
            lineHeight = lineHeight1;
            // 行间距
            extraSpacing = lineSpacingExtra + (lineSpacingMultiplier - 1) * lineHeight1;
            // 额外需要的高度
            float realHeight1 = (lineHeight1 + extraSpacing) * (lines.size() - lineCount);
            // 设置底部padding
            int extraBottomPadding = (int) realHeight1;

            // Setting the flag first stops the setPadding override from taking the enlarged bottom
            // as the new base; the override clears the flag again.
            paddingOverridden = true;
            setPadding(this.getPaddingLeft(), this.getPaddingTop(),
                    this.getPaddingRight(), basePaddingBottom + extraBottomPadding);
            // Cleared last, so the layout pass that setPadding triggers does not break the text
            // again.
            this.textChanged = false;
        }
    }

    /**
     * 设置文字 排版位置
     */
    public void setAlign(TextAlign align) {
        // Only a redraw is needed, because align changes offsets in onDraw and not the line breaks
        // or the height.
        this.align = align;
        invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Calls from outside update the base, so later extra padding is added to the caller's
        // value rather than stacking on earlier extra padding.
        if (!paddingOverridden) {
            basePaddingBottom = bottom;
        }
        paddingOverridden = false;
        super.setPadding(left, top, right, bottom);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's setText overloads funnel into this one, so every text change forces the next
        // onLayout to rebreak the lines and redo the padding.
        textChanged = true;
        super.setText(text, type);
    }


}
