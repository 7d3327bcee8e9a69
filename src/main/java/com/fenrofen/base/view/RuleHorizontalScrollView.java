/*
 * Adds no behaviour of its own to HorizontalScrollView. setHandler and
 * setOnScrollStateChangedListener ignore their arguments, and getScrollType always returns 0.
 */
package com.fenrofen.base.view;

import app.gesture.ViewGestureListener;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.guide.ControlTag;

public class RuleHorizontalScrollView extends HorizontalScrollView{

	public static final int DEFAULT_SCROLL_TYPE = 0;

	public RuleHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData();
	}

	public RuleHorizontalScrollView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initData();
	}

	private void initData() {

		GestureDetector gestureDetector = new GestureDetector(getContext(), new ViewGestureListener(this, 12));


	}

	public void setHandler(Handler handler) {

	}


	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// Scrolling and flinging all come from HorizontalScrollView.
		return super.onTouchEvent(ev);
	}

	public int getScrollType()
	{
		return DEFAULT_SCROLL_TYPE;
	}

	public void setOnScrollStateChangedListener(ControlTag listener)
	{

	}
}
