package com.fenrofen.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯
 */
public class MarqueeTextView extends AppCompatTextView {

	public MarqueeTextView(Context context, AttributeSet attrs) {

		super(context, attrs);

		// Marquee scrolling only runs while the view reports focus, which is why isFocused always
		// returns true.
		setEllipsize(TextUtils.TruncateAt.MARQUEE); // 设置滚动
		// Field initializers run after the super call, so marqueeNum is still -1 here, meaning
		// repeat indefinitely. Changing it later through setMarqueeNum reapplies the limit.
		setMarqueeRepeatLimit(marqueeNum); // 设置滚动
		setSingleLine(true);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		setEllipsize(TextUtils.TruncateAt.MARQUEE); // 设置滚动
		setMarqueeRepeatLimit(marqueeNum); // 设置滚动
		setSingleLine(true);
	}

	public int marqueeNum = -1;

	@Override
	public final boolean isFocused() {
		return true;
	}

	public void setMarqueeNum(int marqueeNum) {

		this.marqueeNum = marqueeNum;
		setMarqueeRepeatLimit(marqueeNum);
	}

}
