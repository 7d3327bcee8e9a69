/*
 * Rewraps text so that no line is wider than the view's content width, by putting line breaks
 * between characters. setAdaptiveText sets the text, reads it back, splits it on line breaks and
 * measures each line with the view's own paint. Lines that fit are kept whole, and wider ones are
 * rebuilt one character at a time. The width comes from getWidth(), which is 0 before layout, so
 * calling it earlier puts each character of a non-empty line on its own line.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AdaptiveTextView extends AppCompatTextView {
    public AdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 调用这个方法设置自适应文字
    public void setAdaptiveText(String text) {
        // 先正常设置文字
        setText(text);
        // 再获取文字控件显示的内容
        String str = getText().toString();
        Paint textPaint = getPaint();
        // 在实际显示控件中的可用宽度 = 控件实际宽度 - L（控件内文字左边距） - R（控件内文字右边距）
        float textViewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // 去掉回车符
        str = str.replaceAll("\r", "");
        // 以 "换行" 分割
        String[] oldLines = str.split("\n");
        // 拼接成新的字符串
        StringBuilder newStr = new StringBuilder();
        // Lines are joined with a line break, so original line breaks are kept: "ab\ncd" that
        // fits stays "ab\ncd".
        for (String oldLine : oldLines) {
            // 若当前行的宽度不超过textView实际可用宽度，直接拼接到结果中
            if (textPaint.measureText(oldLine) <= textViewWidth) {
                newStr.append(oldLine);
                // 否则逐字拼接，宽度超出时先换行
            } else {
                float lineWidth = 0;
                // Stepping j back after a break measures the same character again on the new line:
                // with a width of 20 and 8-wide characters, "abc" becomes "ab\nc".
                for (int j = 0; j != oldLine.length(); ++j) {
                    char ch = oldLine.charAt(j);
                    float charWidth = textPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // 行首字符即使超宽也放入，避免无限换行
                    if (lineWidth <= textViewWidth || lineWidth == charWidth) {
                        newStr.append(ch);
                    } else {
                        // 加入换行
                        newStr.append("\n");
                        //重新尝试计算当前字符的添加
                        j--;
                        lineWidth = 0;
                    }
                }
            }
            newStr.append("\n");
        }
        // split drops trailing empty strings, so text made only of line breaks gives no lines and
        // an empty builder, which this guard skips.
        if (newStr.length() > 0) {
            newStr.deleteCharAt(newStr.length() - 1);
        }
        // 设置处理后的文字
        setText(newStr.toString());
    }
}
