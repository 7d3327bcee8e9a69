/*
 * Draws a horizontally scrolling time ruler on a RecyclerView whose items each stand for ten
 * minutes, and maps a centre line to a millisecond time kept in currentTimeMillis. Dragging is
 * turned back into a time in onScrolled, while programmatic moves go the other way through
 * updateCenteLinePostion. While isAutoScroll is set, the next onScrolled call only clears it, so
 * scrolls caused by the one-second timer or by settling are not read back as drags. Pinch gestures
 * change curZoom, which sets the item width and the time span of half the screen, then re-centre
 * on the time saved when the second finger went down. A selection range in seconds is drawn over
 * the list in draw and can be resized by press-holding one of its two wings, which turns
 * MyLinearLayoutManager's scrolling into edits of that range.
 */
package com.fenrofen.base.view.ruler;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.ruler.bean.OnBarMoveListener;
import com.fenrofen.base.view.ruler.bean.OnSelectedTimeListener;
import app.schedule.TimeKey;
import app.schedule.TimeSlot;
import app.core.DensityUtils;
import app.hunting.listener.DispatchTaskKt;
import com.fenrofen.base.view.ruler.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RulerViewNew extends RecyclerView {
    /**
     * 288 items of ten minutes (ONE_ITEM_SECOND) cover 48 hours: the shown day starts at item 72
     * (TIME_0_ITEM_POSITION_OFFSET) and ends at item 216, leaving 72 items on each side.
     */
    static final int ITEM_COUNT = 288;   /* 列数 1天的分钟/每项代表时间 */
    //刻度尺上时间变量
    private final int ONEDAY_TIME = 24 * 60 * 60 * 1000;/* 一天时间 */
    private RulerAdapterNew adapter; /* 适配器 */
    /**
     * Added to ITEM_MIN_WIDTH to give the item width in px; 0 means 320 px per ten minutes, and
     * onZooming always leaves it between -290 and 9600.
     */
    private int curZoom = 0; /* 当前缩放值 */
    private float mScale;/* 手势缩放 */
    private MyLinearLayoutManager manager; /* 布局管理器 */
    private GestureDetector gestureDetector; /* 手势监听 */
    private int mScreenWidth = 0; /* 屏幕宽度 */
    private int mScreenHeight = 0;/* 屏幕高度 */
    /**
     * Time under the centre line in ms, written by onScrolled during drags, by the one-second
     * timer and by both time setters.
     */
    private long currentTimeMillis; /* 当前表针时间 */
    /**
     * Centre time taken when the second finger goes down; each zoom step re-centres on it so the
     * time under the line stays fixed during a pinch.
     */
    private long lastTimeMillis; /* 双指时间 */
    private float beforeLength;/* 双指距离 */
    private float afterLenght;/* 手指移动距离 */
    private boolean isDouble; /* 双指操作标记 */
    /**
     * Time at the left edge of the view, that is the centre time minus half a screen of time.
     */
    private long leftTime;/* 中间时间-中心点时间量 */
    /**
     * Time span of half the screen width at the current item width; at zoom 0 and a 1080 px wide
     * screen it is 540 / (320 / 600000) = 1,012,500 ms.
     */
    private int centerPointDuration; /* 中心点的时间量ms */
    private int firstVisibleItemPosition = 0; /* 第一个视频项 */
    private boolean isAutoScroll = true;/* 自动滚动标记 */
    /**
     * Passed to the adapter after each zoom; onZooming and setZoom pick it from the zoom bands.
     */
    private TimeKey scaleMode = TimeKey.KEY_MINUTE;/* 当前模式 */
    private List<TimeSlot> videoTimeSlot = new ArrayList<>();
    private int viewHeight = DensityUtils.dpToPx(60);

    public void setAlarmBg(int color) {
        if (adapter != null)
            adapter.setAlarmBg(color);
    }

    public void setVideoAreaBg(int color) {
        if (adapter != null)
            adapter.setVideoAreaBg(color);
    }

    public void setVideoBg(int color) {
        if (adapter != null)
            adapter.setVideoBg(color);
    }

    public void setVisitorBg(int color) {
        if (adapter != null)
            adapter.setVisitorBg(color);
    }

    /**
     * Turns list scrolling on or off through the layout manager; the pinch code switches it off
     * while two fingers are down.
     */
    public void setIsCanScrollBar(boolean isCanScrollBar) {
        if (manager != null)
            manager.isCanScrollHorizontally(isCanScrollBar);
    }
    private void init(Context context) {
        manager = new MyLinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);  /*水平滚动*/
        setLayoutManager(manager);
        adapter = new RulerAdapterNew(context);
        setAdapter(adapter);
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(point);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // Screen sizes are stored in portrait order, so mScreenWidth is the shorter side whatever
        // the current orientation, and centerPointDuration is based on that side.
        if (mScreenWidth > mScreenHeight) {
            mScreenHeight = mScreenWidth;
            mScreenWidth = dm.heightPixels;
        }
        centerPointDuration = (int) ((mScreenWidth / 2f) / ((curZoom + ITEM_MIN_WIDTH) / (1.0 * ONE_ITEM_SECOND * 1000)));
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isAutoScroll) {
                    isAutoScroll = false;
                    return;
                }
                // The first visible item's left edge is zero or negative, so its absolute value is
                // how many px of that item have scrolled past the left edge.
                View view = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
                if (view == null)
                    return;
                firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                int firstItemOffset = Math.abs(view.getLeft());/* 第一项偏移值 */
                int position = firstVisibleItemPosition * (curZoom + ITEM_MIN_WIDTH);/* 滚动到的位置 */
                int offset = position + firstItemOffset;
                // Converts px from the list start to ms: with item width 320, an offset of 640 px
                // is 640 / (320 / 600000) = 1,200,000 ms, two items.
                double durationMillis = offset / ((curZoom + ITEM_MIN_WIDTH) / (1.0 * ONE_ITEM_SECOND * 1000));
                // Adding half a screen of time moves from the left edge to the centre line, and
                // subtracting TWO_HOUR (43,200,000 ms) removes the 72 items placed before the day
                // start.
                currentTimeMillis = (long) (DateUtils.getTodayStart(startTimeMillis) + durationMillis + centerPointDuration) - TWO_HOUR;
                if (onBarMoveListener != null) {
                    // A scroll with no horizontal change is not reported as a drag.
                    if (dx == 0)
                        return;
                    onBarMoveListener.onDragBar(dx > 0, currentTimeMillis);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the list stops, a centre time before the day start or after the day end is
                // pulled back to that bound and scrolled there; otherwise the final time is
                // reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动停止
                    isAutoScroll = true;
                    if (currentTimeMillis < DateUtils.getTodayStart(startTimeMillis)) {
                        if (onBarMoveListener != null)
                            onBarMoveListener.onMoveExceedStartTime();

                        // setCurrentTimeMillis also moves startTimeMillis, which decides which day
                        // the bounds are taken from.
                        setCurrentTimeMillis(DateUtils.getTodayStart(startTimeMillis));

                        // Item 72 is the day start; its offset of half a screen puts that item's
                        // left edge under the centre line.
                        toTodayStartPostion();
                    } else if (currentTimeMillis > DateUtils.getTodayEnd(startTimeMillis)) {
                        if (onBarMoveListener != null)
                            onBarMoveListener.onMoveExceedEndTime();

                        setCurrentTimeMillis(DateUtils.getTodayEnd(startTimeMillis));

                        toTodayEndPostion();
                    } else {

                        if (onBarMoveListener != null)
                            onBarMoveListener.onBarMoveFinish(currentTimeMillis);
                    }
                } else
                    closeMove();
            }
        });
        addGesture();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // handleTouch always returns false, so every event falls through; it only feeds
                // the gesture detector and ends a wing drag.
                if (handleTouch(v, event))
                    return true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {// 单指
                    isDouble = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Pinch handling runs only after ACTION_POINTER_DOWN has set isDouble and
                    // stored the starting finger distance.
                    if (event.getPointerCount() == 2 && isDouble) { // 双指
                        afterLenght = getDistance(event);
                        if (beforeLength == 0) {
                            beforeLength = afterLenght;
                        }
                        // Changes under 5 px are ignored; a bigger one zooms one step in the
                        // direction of mScale, which is above 1 when the fingers spread.
                        if (Math.abs(afterLenght - beforeLength) > 5f) {
                            mScale = afterLenght / beforeLength;
                            beforeLength = afterLenght;
                            onZooming();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // List scrolling stays off for 100 ms after the pinch ends; the task posts
                    // back to the UI thread before touching the layout manager.
                    if (isDouble) {
                        isAutoScroll = false;
                        DispatchTaskKt.scheduleOnce(new TimerTask() {
                            @Override
                            public void run() {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setIsCanScrollBar(true);
                                    }
                                });
                            }
                        }, 100);
                    }
                } else if ((event.getAction() & MotionEvent.ACTION_MASK)
                        == MotionEvent.ACTION_POINTER_DOWN) {
                    // A second finger freezes scrolling, saves the centre time for re-centring and
                    // consumes the event so the list does not see it.
                    if (event.getPointerCount() == 2) {
                        setIsCanScrollBar(false);
                        lastTimeMillis = getCurrentTimeMillis();
                        beforeLength = getDistance(event);
                        isDouble = true;
                        isAutoScroll = false;
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取视频片段列表
     */
    public List<TimeSlot> getvideoTimeSlot() {
        return videoTimeSlot;
    }

    /**
     * 设置视频片段列表
     */
    public void setVideoTimeSlot(List<TimeSlot> timeSlotList) {
        // A copy is kept in videoTimeSlot, while the adapter receives the caller's list itself.
        videoTimeSlot.clear();
        videoTimeSlot.addAll(timeSlotList);
        adapter.setVideoTimeSlot(timeSlotList);
    }

    private List<TimeSlot> alarmTimeSlot = new ArrayList<>();

    /**
     * 设置告警片段列表
     */
    public void setAlarmTimeSlot(List<TimeSlot> timeSlotList) {
        alarmTimeSlot.clear();
        alarmTimeSlot.addAll(timeSlotList);
        adapter.setAlarmTimeSlot(timeSlotList);
    }

    /**
     * 缩放
     */
    private void onZooming() {
        // Each call moves zoom by one fixed step: 600 in second mode, 30 otherwise, then clamps it
        // and picks the scale mode from the result.
        int zoom = curZoom;
        if (scaleMode == TimeKey.KEY_SECOND)
            zoom += mScale > 1 ? 600 : -600;
        else
            zoom += mScale > 1 ? 30 : -30;
        if (zoom < -300)
            zoom = -300;
        // Bands: below -160 is hour mode, -160 to 1279 minute mode, 1280 to 9599 second mode, and
        // 9600 or more is clamped to 9600 with onMaxScale.
        if (zoom < -160) {/*小时模式*/
            scaleMode = TimeKey.KEY_HOUSE;
            // Only values within 30 of -320 snap; after the -300 floor this gives -290, so the
            // narrowest item is 30 px, and onMinScale is reported.
            if (Math.abs(zoom + ITEM_MIN_WIDTH) < 30) {
                zoom = -320 + 30;
                if (onBarMoveListener != null)
                    onBarMoveListener.onMinScale();
            }

        } else if (zoom < 1280) {/*分钟模式*/
            scaleMode = TimeKey.KEY_MINUTE;
        } else if (zoom < ITEM_MIN_WIDTH * 30) {
            scaleMode = TimeKey.KEY_SECOND;
            isAutoScroll = false;
        } else {
            scaleMode = TimeKey.KEY_SECOND;
            if (onBarMoveListener != null)
                onBarMoveListener.onMaxScale();
            zoom = ITEM_MIN_WIDTH * 30;
        }
        // centerPointDuration and curZoom must be updated before setCurrentTimeMillis, because
        // updateCenteLinePostion reads both to place the list.
        centerPointDuration = (int) ((mScreenWidth / 2f) / ((zoom + ITEM_MIN_WIDTH) / (1.0 * ONE_ITEM_SECOND * 1000)));
        curZoom = zoom;
        setCurrentTimeMillis(lastTimeMillis);  /*重新设置时间*/
        adapter.setZoom(zoom);
        adapter.setScaleMode(scaleMode);

    }
    private void toTodayStartPostion() {
        // Item 72 is midnight at the start of the day; the offset puts it at the centre line.
        int position = 72;
        int duration = centerPointDuration;
        int positionOffect = getOffsetByDuration(duration);
        manager.scrollToPositionWithOffset(position, positionOffect);
    }

    private void toTodayEndPostion() {
        // Item 216 is 72 + 144, the end of the day's 144 ten-minute items.
        int position = 216;
        int duration = centerPointDuration;
        int positionOffect = getOffsetByDuration(duration);
        manager.scrollToPositionWithOffset(position, positionOffect);
    }

    private int getOffsetByDuration(long duration) {
        // Px per ms at the current width; at width 320 that is 320 / 600000, so 600,000 ms gives
        // 320 px.
        float onClickDurationItemCount = 1f * (curZoom + ITEM_MIN_WIDTH) / (ONE_ITEM_SECOND * 1000);
        int onClickItemOffect = (int) (onClickDurationItemCount * duration);
        return onClickItemOffect;
    }
    private float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 设置当前的播放时间
     */
    public synchronized void setCurrentPlayTimeMillis(long millis) {
        // Moves only the play time; startTimeMillis and lastTimeMillis keep their values, so the
        // day bounds and the pinch anchor stay put.
        currentTimeMillis = millis;
        updateCenteLinePostion();
    }

    /**
     * 设置当前的播放时间
     */
    public synchronized void setCurrentTimeMillis(long millis) {
        currentTimeMillis = millis;
        // Also resets the day that the scroll bounds and selection are measured from, and the
        // pinch anchor.
        startTimeMillis = millis;
        lastTimeMillis = millis;
        updateCenteLinePostion();
    }

    private long startTimeMillis;

    public void updateCenteLinePostion() {
        // The list is placed by its left edge, so the centre time is first moved back by half a
        // screen.
        leftTime = currentTimeMillis - centerPointDuration;
        // Six items per hour plus one per ten minutes: 01:25 gives 6 + 2 = 8, then 80 after the
        // 72-item shift.
        int minutePositon = DateUtils.getHour(leftTime) * ONE_HOUR_SEC / ONE_ITEM_SECOND  /*小时*/
                + DateUtils.getMinute(leftTime) / 10;/*分钟*/
        int position = minutePositon + TIME_0_ITEM_POSITION_OFFSET;
        // A left-edge time on the previous day lands 144 items too far right; at 23:50 the day
        // before, 138 + 5 + 72 = 215 becomes 71, just before the day start.
        if (leftTime < (DateUtils.getTodayStart(currentTimeMillis)))
            position -= ITEM_COUNT/2;
        float ms = DateUtils.getMinuteMillisecond(leftTime);
        float onItemOffect = 1f * (curZoom + ITEM_MIN_WIDTH) / (ONE_ITEM_SECOND * 1000) * ms;
        // The ms DateUtils.getMinuteMillisecond returns are converted to px; the remainder by item
        // width keeps the shift within one item, and the minus sign moves the item's left edge
        // left of the view edge.
        manager.scrollToPositionWithOffset(position, -(int) onItemOffect % (curZoom + ITEM_MIN_WIDTH));
    }

    private Timer moveTimer;

    public void openMove() {
        // Replaces any running timer, so only one ticks at a time.
        isAutoScroll = true;
        if (moveTimer != null) {
            moveTimer.cancel();
            moveTimer = null;
        }
        // Ticks start at once and repeat each 1000 ms on the Timer's own thread.
        moveTimer = new Timer();
        moveTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The work is posted because the layout manager and listeners must be used on the
                // UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Set on every tick so the scroll made by updateCenteLinePostion is
                        // skipped by onScrolled instead of read as a drag.
                        isAutoScroll = true;
                        if (onBarMoveListener != null)
                            onBarMoveListener.onBarMoving(currentTimeMillis);
                        currentTimeMillis = currentTimeMillis + 1000;
                        updateCenteLinePostion();
                    }
                });
            }
        }, 0, 1000);
    }

    public void closeMove() {
        isAutoScroll = true;
        if (moveTimer != null)
            moveTimer.cancel();
    }

    private OnBarMoveListener onBarMoveListener;
    private OnSelectedTimeListener onSelectedTimeListener;

    /**
     * Wraps LinearLayoutManager so scrolling can be switched off, and so drag distances can edit
     * the selection instead of moving the list.
     */
    private class MyLinearLayoutManager extends LinearLayoutManager {
        /**
         * 是否可以滚动
         */
        private boolean isCanScrollHorizontally = true;

        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollHorizontally() {
            // Both the flag and the base class must allow scrolling.
            return isCanScrollHorizontally && super.canScrollHorizontally();
        }

        public void isCanScrollHorizontally(boolean isCanScrollHorizontally) {
            this.isCanScrollHorizontally = isCanScrollHorizontally;
        }

        /**
         * True for normal scrolling; handlePress clears it when a wing is grabbed and handleTouch
         * sets it again on lift.
         */
        boolean isViewNeedScroll = true;
        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            if (isViewNeedScroll) {
                return super.scrollHorizontallyBy(dx, recycler, state);
            }

            Log.e(TAG, "scrollHorizontallyBy: " + dx);

            // Integer maths truncates: at width 320, dx 32 gives 60 s, but at width 9920 a dx of
            // 10 gives 0 s and the wing does not move.
            int moveTime = px2timeSec(dx);

            if (dragWingFlag == FLAG_DRAG_LEFT_WING) {
                if (moveTime > 0) {
                    // Finger moving left (dx positive) moves the start earlier, no more than a
                    // full day before the end and not below -21600.
                    selectedAreaStartSec = Math.max(Math.max(selectedAreaStartSec - moveTime, selectedAreaEndSec - MAX_SELECTED_AREA_TIME_SPACE_SEC),
                            MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY);
                } else {
                    // Moving right moves the start later but keeps it at least one second before
                    // the end.
                    selectedAreaStartSec = Math.min(Math.min(selectedAreaStartSec - moveTime, selectedAreaEndSec - MIN_SELECTED_AREA_TIME_SPACE_SEC),
                            selectedAreaEndSec);
                }

                ViewCompat.postInvalidateOnAnimation(RulerViewNew.this);
            } else if (dragWingFlag == FLAG_DRAG_RIGHT_WING) {
                if (moveTime > 0) {
                    // Moving left pulls the end earlier but keeps it at least one second after the
                    // start.
                    selectedAreaEndSec = Math.max(Math.max(selectedAreaEndSec - moveTime, selectedAreaStartSec + MIN_SELECTED_AREA_TIME_SPACE_SEC),
                            selectedAreaStartSec);
                } else {
                    // Moving right pushes the end later, no more than a day after the start and
                    // not past 108000.
                    selectedAreaEndSec = Math.min(Math.min(selectedAreaEndSec + (-moveTime), selectedAreaStartSec + MAX_SELECTED_AREA_TIME_SPACE_SEC),
                            MAX_SELECTED_AREA_TIME_END_SEC_IN_DAY);
                }

                ViewCompat.postInvalidateOnAnimation(RulerViewNew.this);
            }

            // Returning 0 tells RecyclerView nothing scrolled, so the list stays still while the
            // range changes.
            return 0;
        }
    }

    @Override
    public void draw(Canvas c) {
        // The selection is drawn after the children so it sits on top of them.
        super.draw(c);

        drawSelectedArea(c);
    }

    public void setOnBarMoveListener(OnBarMoveListener onBarMoveListener) {
        this.onBarMoveListener = onBarMoveListener;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setOnSelectedTimeListener(OnSelectedTimeListener listener) {
        onSelectedTimeListener = listener;
    }

    public void setOrientation(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    public int getZoom() {
        return curZoom;
    }

    /**
     * Uses the same bands as onZooming but has no step and no -300 floor, so only values within 30
     * of -320 are snapped.
     */
    public void setZoom(int zoom) {
        int zoom1 = this.curZoom;
        if (zoom < -160) {
            scaleMode = TimeKey.KEY_HOUSE;
            if (Math.abs(zoom + ITEM_MIN_WIDTH) < 30) {
                zoom = -320 + 30;
                if (onBarMoveListener != null)
                    onBarMoveListener.onMinScale();
            }

        } else if (zoom < 1280) {
            scaleMode = TimeKey.KEY_MINUTE;
        } else if (zoom < ITEM_MIN_WIDTH * 30) {
            scaleMode = TimeKey.KEY_SECOND;
            isAutoScroll = false;
        } else {
            scaleMode = TimeKey.KEY_SECOND;
            if (onBarMoveListener != null)
                onBarMoveListener.onMaxScale();
            zoom = ITEM_MIN_WIDTH * 30;
        }
        centerPointDuration = (int) ((mScreenWidth / 2f) / ((zoom + ITEM_MIN_WIDTH) / (1.0 * ONE_ITEM_SECOND * 1000)));
        curZoom = zoom;
        setCurrentTimeMillis(lastTimeMillis);  /*重新设置时间*/
        adapter.setZoom(zoom);
        adapter.setScaleMode(scaleMode);
    }

    private boolean handleTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        final int action = event.getActionMasked();
        // When a wing drag ends, the action is rewritten to ACTION_CANCEL, so the onTouch checks
        // skip the ACTION_UP branch and RecyclerView gets a cancel instead of an up.
        if (!manager.isViewNeedScroll && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragWingFlag = FLAG_NO_DRAG_WING;
            manager.isViewNeedScroll = true;
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        return false;
    }

    private void addGesture() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onShowPress(MotionEvent e) {
                // onShowPress fires when a press stays down without moving, which is what starts a
                // wing drag.
                handlePress(e);
            }
        });
    }

    private int dragWingFlag = FLAG_NO_DRAG_WING;

    private void handlePress(MotionEvent event) {
        // A drag already in progress is not replaced by another press.
        if (dragWingFlag != FLAG_NO_DRAG_WING) {
            Log.w(TAG, "handleLongPress: has been dragging");

            return;
        }

        float x = event.getX();


        float leftRectLeft = selectedWingAreaRealRecFLeft.left;
        float leftRectRight = selectedWingAreaRealRecFLeft.right;
        // Hit tests use the wing rects from the last drawSelectedArea call, widened outward by
        // EXTERN_WING_TOUCH_AREA_W px.
        if (x > (leftRectLeft - EXTERN_WING_TOUCH_AREA_W) && x < leftRectRight) {

            Log.e(TAG, "handleTouch: 左");

            vibrate();
            dragWingFlag = FLAG_DRAG_LEFT_WING;
            manager.isViewNeedScroll = false;
        }

        float rightRectLeft = selectedWingAreaRealRecFRight.left;
        float rightRectRight = selectedWingAreaRealRecFRight.right;
        // Both tests run, so a press inside both areas ends with the right wing selected.
        if (x > rightRectLeft && x < (rightRectRight + EXTERN_WING_TOUCH_AREA_W)) {

            Log.e(TAG, "handleTouch: 右 " + (rightRectRight - rightRectLeft) + "__externArea=" + EXTERN_WING_TOUCH_AREA_W);

            vibrate();
            dragWingFlag = FLAG_DRAG_RIGHT_WING;
            manager.isViewNeedScroll = false;
        }
    }

    private static final float EXTERN_WING_TOUCH_AREA_W = 20;

    private void vibrate() {
        CommonUtils.vibrateStart(getContext(), 100);
    }

    /**
     * @return 判断失败 则返回null,
     * 返回非null 表示用户已选择时间区段，单位秒
     */
    public int[] getSelectedArea() {
        // Returns null while no selection exists; otherwise start and end in seconds from the day
        // start.
        if (!isInAreaSelectMode())
            return null;

        return new int[]{selectedAreaStartSec, selectedAreaEndSec};
    }

    /**
     * 设置已选时间段区域，以当前时间为中心
     *
     * @param areaWidthPx 区域宽度，单位px
     */
    public void setSelectedAreaAroundCenter(int areaWidthPx) {
        // Converts the current time to seconds after the start of the shown day before centering
        // the range.
        long centerTimeSec = (this.getCurrentTimeMillis() - DateUtils.getTodayStart(startTimeMillis)) / 1000;

        // At zoom 0 a width of 320 px is 600 s; (600 + 1) / 2 = 300, so the range is the centre
        // time minus and plus 300 s.
        long start = centerTimeSec - ((px2timeSec(areaWidthPx) + 1) / 2);
        long end = centerTimeSec + ((px2timeSec(areaWidthPx) + 1) / 2);

        setSelectedArea((int) start, (int) end);
    }

    /**
     * 设置已选时间段区域
     *
     * @param areaStartTimeSec 精确到秒，表示零点后经历的秒数，比如 凌晨 00:00:00时，传0
     * @param areaEndTimeSec   精确到秒，表示零点后经历的秒数，比如 凌晨 00:00:00时，传0
     */
    public void setSelectedArea(int areaStartTimeSec, int areaEndTimeSec) {
        // The range is stored only when it passes checkArea; otherwise an exception lists the
        // limits.
        if (checkArea(areaStartTimeSec, areaEndTimeSec)) {
            this.selectedAreaStartSec = areaStartTimeSec;
            this.selectedAreaEndSec = areaEndTimeSec;

            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            throw new IllegalArgumentException(areaStartTimeSec + "_" + areaEndTimeSec + "\n" +
                    "MAX_SELECTED_AREA_TIME_END_SEC_IN_DAY=" + MAX_SELECTED_AREA_TIME_END_SEC_IN_DAY + "\n"
                    + "MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY" + "=" + MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY + "\n"
                    + "MAX_SELECTED_AREA_TIME_SPACE_SEC" + "=" + MAX_SELECTED_AREA_TIME_SPACE_SEC + "\n"
                    + "MIN_SELECTED_AREA_TIME_SPACE_SEC" + "=" + MIN_SELECTED_AREA_TIME_SPACE_SEC
            );
        }
    }

    private boolean checkArea(int areaStartTimeInDaySec, int areaEndTimeInDaySec) {
        // Logs each of the five checks, in the order they are returned, as true/false.
        int timespaceSec = areaEndTimeInDaySec - areaStartTimeInDaySec;
        Log.e(TAG, "checkArea: " + (timespaceSec >= MIN_SELECTED_AREA_TIME_SPACE_SEC) +
                (timespaceSec <= MAX_SELECTED_AREA_TIME_SPACE_SEC) +
                (areaStartTimeInDaySec >= MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY) +
                (areaEndTimeInDaySec <= MAX_SELECTED_AREA_TIME_END_SEC_IN_DAY) +
                (areaStartTimeInDaySec <= areaEndTimeInDaySec));
        return timespaceSec >= MIN_SELECTED_AREA_TIME_SPACE_SEC &&
                timespaceSec <= MAX_SELECTED_AREA_TIME_SPACE_SEC &&

                areaStartTimeInDaySec >= MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY &&
                areaEndTimeInDaySec <= MAX_SELECTED_AREA_TIME_END_SEC_IN_DAY &&

                areaStartTimeInDaySec <= areaEndTimeInDaySec;
    }

    /**
     * 取消已选时间段
     */
    public void cancelAreaSelect() {
        // Both ends are set one below the smallest allowed start, which isInAreaSelectMode reads
        // as no selection.
        selectedAreaEndSec = selectedAreaStartSec = MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY - 1;

        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * 是否处于区域选择模式
     */
    private boolean isInAreaSelectMode() {
        // A start of exactly -21600 is a valid selection; only the value below it reads as not selected.
        return selectedAreaStartSec >= MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY;
    }

    public RulerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        //读取自定义属性
        if (!isInEditMode()) {
            // No attribute is read from the array; it is recycled at once.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            a.recycle();
            init(context);
        }
    }

    private static final float SELECTED_TIME_AREA_PAIN_STROKE = 10;
    public static final int COLOR_SELECTED_WING_FENCE = 0xFFFFFFFF;
    public static final int COLOR_SELECTED_AREA;
    private static final float FENCE_HEIGHT;
    private static final float ONE_FENCE_WIDTH;
    private static final int ONE_WING_AREA_PX;
    /**
     * Values of dragWingFlag: -1 left wing, 1 right wing, 0 no wing.
     */
    public static final int FLAG_DRAG_LEFT_WING = -1;
    private static final int FLAG_DRAG_RIGHT_WING = 1;
    private static final int FLAG_NO_DRAG_WING = 0;

    static {
        ONE_WING_AREA_PX = DensityUtils.dpToPx(12);
        FENCE_HEIGHT = DensityUtils.dpToPx(7);
        ONE_FENCE_WIDTH = DensityUtils.dpToPx(1);

        COLOR_SELECTED_AREA = Color.parseColor("#FF945E");
    }

    /**
     * Reused on every draw; the two wing rects also serve as touch targets for handlePress.
     */
    private final RectF selectedTimeAreaRealRecF = new RectF();
    private final RectF selectedWingAreaRealRecFLeft = new RectF();
    private final RectF selectedWingAreaRealRecFRight = new RectF();
    private final Paint selectedAreaPaint = new Paint();//选中区域 左右边画笔
    private final Paint selectedAreaWingPaint = new Paint();


    public static final String TAG = RulerViewNew.class.getSimpleName();

    /**
     * -21600 s is 6 hours before the day start; selections may begin that early.
     */
    private static final int MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY = -21600;
    private static final int MIN_SELECTED_AREA_TIME_SPACE_SEC = 1;
    private static final int MAX_SELECTED_AREA_TIME_SPACE_SEC = 24 * 60 * 60;
    /**
     * 86400 * 5 / 4 = 108000 s, 6 hours after the day end.
     */
    private static final int MAX_SELECTED_AREA_TIME_END_SEC_IN_DAY = (24 * 60 * 60) * 5 / 4;

    /**
     * Starting below the minimum means no selection until setSelectedArea succeeds.
     */
    private int selectedAreaStartSec = MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY - 1;
    private int selectedAreaEndSec = MIN_SELECTED_AREA_TIME_START_SEC_IN_DAY - 1;

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, the time covered by the 72 items before the day start.
     */
    private static final int TWO_HOUR = 12 * 60 * 60 * 1000;
    static final int ITEM_MIN_WIDTH = 320;/* item宽度  */
    private static final int ONE_HOUR_SEC = 3600;/*一个小时转换成秒*/
    private static final int ONE_ITEM_SECOND = 600;/* item 代表的秒 */
    private static final int ALL_TIME_HOUR = 48;
    private static final int ITEM_COUNT_ONE_HOUR = 6;/*多少个代表一个小时*/
    private static final int TIME_0_TIME_OFFSET_HOUR = 12;/*中间是playLine*/
    private static final int TIME_0_ITEM_POSITION_OFFSET =
            ITEM_COUNT_ONE_HOUR * TIME_0_TIME_OFFSET_HOUR;/*中间是playLine*/
    private float itemVideoAreaHeight = DensityUtils.dpToPx(40);
    private int itemPaddingTop = DensityUtils.dpToPx(9);
    private void drawSelectedArea(Canvas canvas) {
        if (!isInAreaSelectMode())
            return;

        // The first visible item gives an anchor: its left px and its time in seconds from the
        // list start.
        int firstItemPos = manager.findFirstVisibleItemPosition();
        int firstItemLeftPx = manager.findViewByPosition(firstItemPos).getLeft();
        int firstTimeSecInDayInView = position2secInView(firstItemPos);

        // With width 320, first item 78 at left -40 (46800 s) and a start of 4200 s, the view time
        // is 47400, the gap 600 s, so the edge is drawn at -40 + 320 = 280 px.
        int selectedAreaStartPx = firstItemLeftPx + timeSec2px(toViewTimeSec(selectedAreaStartSec) - firstTimeSecInDayInView);//转成当日时间，反算到在屏幕上的位置
        int selectedAreaEndPx = firstItemLeftPx + timeSec2px(toViewTimeSec(selectedAreaEndSec) - firstTimeSecInDayInView);


        configAreaPaint();

        // The stroke is centred on the rect's edges; the half-stroke offsets place its inner edge
        // at the selection's start and end px.
        selectedTimeAreaRealRecF.top = itemPaddingTop + SELECTED_TIME_AREA_PAIN_STROKE / 2;
        selectedTimeAreaRealRecF.bottom = selectedTimeAreaRealRecF.top + itemVideoAreaHeight - SELECTED_TIME_AREA_PAIN_STROKE / 2;
        selectedTimeAreaRealRecF.left = selectedAreaStartPx - SELECTED_TIME_AREA_PAIN_STROKE / 2;
        selectedTimeAreaRealRecF.right = selectedAreaEndPx + SELECTED_TIME_AREA_PAIN_STROKE / 2;
        canvas.drawRect(selectedTimeAreaRealRecF, selectedAreaPaint);


        configWingPaint();

        selectedWingAreaRealRecFLeft.top = itemPaddingTop;
        selectedWingAreaRealRecFLeft.bottom = selectedTimeAreaRealRecF.top + itemVideoAreaHeight;
        selectedWingAreaRealRecFLeft.left = selectedAreaStartPx - ONE_WING_AREA_PX;
        selectedWingAreaRealRecFLeft.right = selectedAreaStartPx;
        canvas.drawRect(selectedWingAreaRealRecFLeft, selectedAreaWingPaint);
        //画栏杆
        float fenceStartPxLeft = selectedAreaStartPx - ONE_WING_AREA_PX * 1f / 2;
        float fenceTopY = selectedWingAreaRealRecFLeft.top + itemVideoAreaHeight / 2 - FENCE_HEIGHT / 2;
        float fenceBottomY = fenceTopY + FENCE_HEIGHT;

        selectedAreaWingPaint.setColor(COLOR_SELECTED_WING_FENCE);
        // A white bar three fence widths wide is drawn first; the orange bar drawn over its middle
        // leaves a white border on each side.
        canvas.drawRect(
                fenceStartPxLeft - ONE_FENCE_WIDTH / 2 - ONE_FENCE_WIDTH,
                fenceTopY,
                fenceStartPxLeft + ONE_FENCE_WIDTH / 2 + ONE_FENCE_WIDTH,
                fenceBottomY,
                selectedAreaWingPaint
        );
        selectedAreaWingPaint.setColor(COLOR_SELECTED_AREA);
        canvas.drawRect(
                fenceStartPxLeft - ONE_FENCE_WIDTH / 2,
                fenceTopY,
                fenceStartPxLeft + ONE_FENCE_WIDTH / 2,
                fenceBottomY,
                selectedAreaWingPaint
        );

        // The fence drawing left the paint white, so the wing paint is reset before the right
        // wing.
        configWingPaint();

        selectedWingAreaRealRecFRight.top = itemPaddingTop;
        selectedWingAreaRealRecFRight.bottom = selectedTimeAreaRealRecF.top + itemVideoAreaHeight;
        selectedWingAreaRealRecFRight.left = selectedAreaEndPx;
        selectedWingAreaRealRecFRight.right = selectedAreaEndPx + ONE_WING_AREA_PX;
        canvas.drawRect(selectedWingAreaRealRecFRight, selectedAreaWingPaint);
        //画栏杆
        float fenceStartPxRight = selectedAreaEndPx + ONE_WING_AREA_PX * 1f / 2;

        selectedAreaWingPaint.setColor(COLOR_SELECTED_WING_FENCE);
        canvas.drawRect(
                fenceStartPxRight - ONE_FENCE_WIDTH / 2 - ONE_FENCE_WIDTH,
                fenceTopY,
                fenceStartPxRight + ONE_FENCE_WIDTH / 2 + ONE_FENCE_WIDTH,
                fenceBottomY,
                selectedAreaWingPaint
        );
        selectedAreaWingPaint.setColor(COLOR_SELECTED_AREA);
        canvas.drawRect(
                fenceStartPxRight - ONE_FENCE_WIDTH / 2,
                fenceTopY,
                fenceStartPxRight + ONE_FENCE_WIDTH / 2,
                fenceBottomY,
                selectedAreaWingPaint
        );
    }

    private void configAreaPaint() {
        selectedAreaPaint.setColor(COLOR_SELECTED_AREA);
        selectedAreaPaint.setAntiAlias(true);
        selectedAreaPaint.setStrokeWidth(SELECTED_TIME_AREA_PAIN_STROKE);
        selectedAreaPaint.setStyle(Paint.Style.STROKE);
    }

    private void configWingPaint() {
        selectedAreaWingPaint.setColor(COLOR_SELECTED_AREA);
        selectedAreaWingPaint.setAntiAlias(true);
        selectedAreaWingPaint.setStrokeWidth(0);
        selectedAreaWingPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Seconds to px at the current width: 600 s is one item, so 300 s at width 320 is 160 px.
     */
    private int timeSec2px(int some) {
        return some * getCurItemWidth() / ONE_ITEM_SECOND;
    }

    private int position2secInView(int position) {
        return position * ONE_ITEM_SECOND;
    }

    /**
     * Inverse of timeSec2px, truncating toward zero.
     */
    private int px2timeSec(int x) {
        return x * ONE_ITEM_SECOND / (getCurItemWidth());
    }

    private int getCurItemWidth() {
        return curZoom + ITEM_MIN_WIDTH;
    }

    @SuppressWarnings("all")
    private int toViewTimeSec(int xTimeInDaySec) {
        // Shifts seconds from the day start to seconds from the list start by adding 43200, the 72
        // items before the day.
        return xTimeInDaySec + TWO_HOUR / 1000;
    }
}
