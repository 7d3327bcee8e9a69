/*
 * Draws a horizontal ruler with major, medium and minor ticks and labels, and changes the value
 * under a fixed centre line as the user drags sideways. Values are stored as integers (nowIndex,
 * minIndex, maxIndex) equal to the shown value times valueScale; the setters convert them, and
 * clampAndRefresh keeps nowIndex in range and triggers a redraw. onTouchEvent turns drags into
 * single steps through setChangeNowIndex and, on release, queues a run of delayed messages 1 or 2
 * on handler, while dispatchTouchEvent decides when a parent may take over vertical gestures.
 * onDraw rebuilds everything from nowIndex and the laid-out size on each frame: visible tick
 * counts per side, then a count pass and a fill pass per side that build x1,y1,x2,y2 arrays for
 * Canvas.drawLines, then labels mapped back from tick x positions through pixelToIndex. Width,
 * height and centerX come only from onLayout, so layout must happen before drawing or touch
 * handling gives meaningful results.
 */
package com.fenrofen.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import app.util.DisplayUtils
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler
import kotlin.math.abs

/**
 * No custom attributes are read from attrs; every setting is fixed in init, and the range and
 * current value are set in display units through setMaxIndex, setMinIndex and setNowIndex.
 */
class ScaleView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Upper bound for nowIndex in index units (shown value times valueScale). clampAndRefresh
     * pulls nowIndex back to it, and counting of right-hand ticks stops at it.
     */
    private var maxIndex: Int = 0
    /**
     * Lower bound in index units. setMinIndex does not re-clamp nowIndex, so call setNowIndex
     * after changing either bound.
     */
    private var minIndex: Int = 0
    /**
     * Index under the centre line. It is public and moves by indexStep for each drag step.
     */
    @JvmField var nowIndex: Int = 0
    /**
     * Index distance between neighbouring ticks and the amount one drag step moves nowIndex. It
     * must be non-zero because onDraw uses it as a modulus.
     */
    @JvmField var indexStep: Int = 0
    private var labelTextSize: Float = 0.0f
    private val indicatorStrokeWidth: Float
    private val indicatorLength: Float
    private val indicatorAtTop: Boolean
    private var arrowEnabled: Boolean = false
    private var baselineStrokeWidth: Float = 0.0f
    private var minorStrokeWidth: Float = 0.0f
    private var mediumStrokeWidth: Float = 0.0f
    private var majorStrokeWidth: Float = 0.0f
    /**
     * Pixel distance between ticks. Every pixel-to-index conversion divides by it, so it must be
     * non-zero. Half of it is the step threshold, and a full spacing is the travel needed to set a
     * drag direction.
     */
    private var tickSpacing: Int = 0
    private var bottomMargin: Int = 0
    private var topMargin: Int = 0
    /**
     * Raw pixel Y, not converted from dp, used as the label baseline when labelFixedPosition is
     * true.
     */
    private val labelFixedY: Int
    /**
     * This is not a drawn length. In alignMode 0 it is the gap left below the tick, so the tick
     * runs from topMargin down to viewHeight - bottomMargin - this value. The same holds for the
     * medium and major values: larger values give shorter ticks, which is why minor (43.5dp) is
     * larger than major (28.5dp).
     */
    private var minorTickLength: Int = 0
    private var mediumTickLength: Int = 0
    private var majorTickLength: Int = 0
    /**
     * An index divisible by this but not by majorInterval is drawn as a medium tick.
     */
    private val mediumInterval: Int
    /**
     * Indices divisible by this get the longest, thickest tick and a text label.
     */
    private val majorInterval: Int
    private val baselineColor: Int
    private val majorTickColor: Int
    private val mediumTickColor: Int
    private val minorTickColor: Int
    private val labelColor: Int
    private val indicatorColor: Int
    /**
     * When true, labels sit at labelFixedY; otherwise their baseline is the view's bottom edge.
     */
    var labelFixedPosition: Boolean = false
        set(labelFixedPosition) {
            field = labelFixedPosition
        }
    /**
     * Ratio between the shown value and the stored index. With 10.0, index 125 is shown as 12.5
     * and setNowIndex(12.5) stores 125.
     */
    private var valueScale: Double = 10.0
    /**
     * Fraction of tickSpacing the finger must travel, measured from both lastTouchX and anchorX,
     * before one step is applied.
     */
    private val snapRatio: Double = 0.5

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var showBaseline: Boolean = false
    /**
     * The total counts are how many spacings fit between the centre and each edge. The visible
     * counts are those totals further limited by minIndex and maxIndex.
     */
    private var leftTickCount = 0
    private var leftVisibleTickCount = 0
    private var rightTickCount = 0
    private var rightVisibleTickCount = 0
    /**
     * Mode 0 hangs ticks from the top, 1 offsets both ends, and any other value anchors them at
     * the bottom (see getAlignedOffset). init reassigns it to 0.
     */
    private var alignMode: Int = 2

    private var scaleChangeListener: ScaleChangeListener? = null
    private var centerX = 0
    /**
     * X of the last move accepted by clampAndRefresh. It is used to detect reversals and to drop
     * repeated events at the same X.
     */
    private var previousTouchX: Float = 0.toFloat()
    /**
     * Reference X for choosing the drag direction. It is set on ACTION_DOWN and moved to
     * previousTouchX whenever the direction reverses.
     */
    private var lastTouchX: Float = 0.toFloat()
    private var touchX: Float = 0.toFloat()
    /**
     * X at which the last step was applied, so the next step needs a further half spacing of
     * travel.
     */
    private var anchorX: Float = 0.toFloat()
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    /**
     * Stays -1 until the finger has moved more than one spacing. 0 means moving left (index
     * grows), 1 means moving right (index shrinks). ACTION_UP resets it to -1.
     */
    private var scrollDirection = -1

    /**
     * Endpoints of ticks left of the centre, one flat x1,y1,x2,y2 group per tick for each class.
     * They are kept between frames and reallocated only when a class's count changes.
     */
    private var majorTickPoints: FloatArray? = null
    private var mediumTickPoints: FloatArray? = null
    private var minorTickPoints: FloatArray? = null
    /**
     * Same layout for the ticks right of the centre.
     */
    private var rightMajorTickPoints: FloatArray? = null
    private var rightMediumTickPoints: FloatArray? = null
    private var rightMinorTickPoints: FloatArray? = null

    /**
     * Passed to computeCurrentVelocity, so xVelocity is in pixels per 500 ms. It is also the total
     * delay budget split across fling messages.
     */
    private val velocityUnits: Int = 500
    /**
     * Cap on the velocity magnitude, in those same units.
     */
    private val maxVelocity: Int = 15000
    private val strokeCap: Paint.Cap = Paint.Cap.SQUARE
    private val paint: Paint = Paint()
    private val path: Path = Path()
    /**
     * Message codes sent from this class: 1 and 2 are queued by a fling and removed on detach; 3
     * is sent on touch down and whenever nowIndex is clamped.
     */
    @JvmField val handler: Handler = Handler(ChimeMessageHandler(this, 14))
    /**
     * Obtained in onAttachedToWindow and recycled on detach. onTouchEvent relies on it being
     * initialised.
     */
    private lateinit var velocityTracker: VelocityTracker
    private lateinit var canvas: Canvas

    init {
        minIndex = 0
        maxIndex = 1000
        nowIndex = 0
        indexStep = 1
        labelTextSize = DisplayUtils.spToPx(context, 16f).toFloat()
        indicatorStrokeWidth = 3f
        indicatorLength = 30f
        indicatorAtTop = true
        arrowEnabled = false
        baselineStrokeWidth = 0f
        minorStrokeWidth = DisplayUtils.dpToPx(context, 0.5f).toFloat()
        mediumStrokeWidth = DisplayUtils.dpToPx(context, 1f).toFloat()
        majorStrokeWidth = DisplayUtils.dpToPx(context, 1.5f).toFloat()
        tickSpacing = DisplayUtils.dpToPx(context, 5.5f)
        bottomMargin = DisplayUtils.dpToPx(context, 6f)
        topMargin = 0
        labelFixedY = 40
        minorTickLength = DisplayUtils.dpToPx(context, 43.5f)
        mediumTickLength = DisplayUtils.dpToPx(context, 38f)
        majorTickLength = DisplayUtils.dpToPx(context, 28.5f)
        mediumInterval = 5
        majorInterval = 10
        baselineColor = context.getColor(R.color.font_light_2)
        majorTickColor = context.getColor(R.color.font_light_2)
        mediumTickColor = context.getColor(R.color.font_light_2)
        minorTickColor = context.getColor(R.color.font_light_2)
        labelColor = context.getColor(R.color.font_new_dark_alpha_40)
        indicatorColor = context.getColor(R.color.font_light_2)
        showBaseline = false
        labelFixedPosition = false
        valueScale = 10.0
        alignMode = 0
    }

    /**
     * Applies at most one step per move event. With tickSpacing 16 the threshold is 8, so the
     * finger must be more than 8 px from both lastTouchX and anchorX. Direction 0 adds indexStep
     * and 1 subtracts it; anchorX then moves to touchX, so the next step needs another 8 px.
     * Bounds are not checked here; clampAndRefresh does that afterwards.
     */
    private fun setChangeNowIndex(direction: Int) {
        val delta = abs(lastTouchX - touchX)
        val anchorDelta = abs(anchorX - touchX)
        val threshold = tickSpacing * snapRatio
        if (delta > threshold && anchorDelta > threshold) {
            val step = indexStep

            if (direction == 0) {
                nowIndex += step
            } else if (direction == 1) {
                nowIndex -= step
            }
            anchorX = touchX
        }
    }

    // 根据对齐模式决定刻度线的一端是否保留偏移
    fun getAlignedOffset(offset: Int, top: Boolean): Int {
        var result = offset

        // Case table: mode 0 gives 0 for the top end and offset for the bottom; mode 1 keeps
        // offset for both; any other mode gives offset for the top and 0 for the bottom. onDraw
        // subtracts the bottom result from the lower Y and adds the top result to topMargin.
        if (alignMode != 0 && (alignMode != 1 && !top)) {
            result = 0
        } else if (alignMode == 0 && top) {
            result = 0
        }

        return result
    }

    /**
     * Whole spacings between x and the centre, times indexStep, are added to or taken from
     * nowIndex, and integer division drops any remainder. With centerX 540, tickSpacing 16,
     * indexStep 1 and nowIndex 100, x = 460 gives 100 - 80/16 = 95 and x = 572 gives 102. Tick x
     * values in onDraw are exact multiples of tickSpacing from the centre, so they map back
     * without loss.
     */
    fun pixelToIndex(x: Int): Int = if (x < centerX) {
        nowIndex - (centerX - x) / tickSpacing * indexStep
    } else {
        nowIndex + (x - centerX) / tickSpacing * indexStep
    }

    /**
     * A valueScale of 1.0 prints the integer. Otherwise Double division is used, so 125 with 10.0
     * gives "12.5" and 120 gives "12.0".
     */
    fun formatIndex(index: Int): String = if (valueScale == 1.0) {
        index.toString()
    } else {
        (index / valueScale).toString()
    }

    /**
     * Out of range: nowIndex snaps to the bound and message 3 is sent instead of invalidating, and
     * previousTouchX stays unchanged. In range: a redraw is scheduled and touchX is recorded as
     * the last accepted move. setNowIndex also goes through here.
     */
    fun clampAndRefresh() {
        when {
            nowIndex < minIndex -> {
                nowIndex = minIndex
                handler.sendEmptyMessage(3)
            }
            nowIndex > maxIndex -> {
                nowIndex = maxIndex
                handler.sendEmptyMessage(3)
            }
            else -> {
                invalidate()
                previousTouchX = touchX
            }
        }
    }

    /**
     * The view claims the gesture on ACTION_DOWN so a scrolling parent does not take it. On each
     * move, if the finger has gone more than one spacing vertically from the down point and
     * further vertically than horizontally, the parent may intercept again; otherwise the claim is
     * renewed. With spacing 16, dx 10 and dy 30 releases the gesture, while dx 40 and dy 30 keeps
     * it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                val y = ev.y
                downY = y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                if (abs(downY - y) > tickSpacing && abs(downY - y) > abs(downX - x)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        velocityTracker = VelocityTracker.obtain()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The tracker is obtained on each attach and recycled here, so every attachment uses its
        // own tracker.
        velocityTracker.recycle()

        // Drops pending fling steps so none arrive after the view leaves the window. Message 3 is
        // not removed.
        handler.removeMessages(1)
        handler.removeMessages(2)
    }

    /**
     * Rebuilds the whole picture from nowIndex and the laid-out size on every call, and ends by
     * reporting the centre value to the listener.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        this.paint?.style = Paint.Style.FILL
        this.paint?.apply {
            isAntiAlias = true
            strokeCap = this@ScaleView.strokeCap
        }

        // 初始化左侧可见刻度数量
        leftVisibleTickCount = 0
        // 初始化右侧可见刻度数量
        rightVisibleTickCount = 0

        // ==================== 步骤1: 绘制水平基线 ====================
        // 设置基线颜色
        paint.color = baselineColor
        // 设置基线线宽
        paint.strokeWidth = baselineStrokeWidth

        // 计算左侧总刻度数量（中心线左侧可容纳的刻度数）
        leftTickCount = centerX / tickSpacing
        // 计算右侧总刻度数量
        rightTickCount = (viewWidth - centerX) / tickSpacing

        // 从当前索引向左遍历，找出实际可见的刻度数量
        var checkIndex = nowIndex.toFloat()
        // The range is inclusive, so up to leftTickCount + 1 ticks are counted and the farthest
        // can fall just past the left edge. With nowIndex 3, minIndex 0 and step 1, checks 2, 1
        // and 0 pass and -1 stops the loop, giving 3.
        for (i in 0..leftTickCount) {
            checkIndex -= indexStep
            if (checkIndex >= minIndex) {
                leftVisibleTickCount = i + 1
            } else {
                break
            }
        }

        // 从当前索引向右遍历，找出实际可见的刻度数量
        checkIndex = nowIndex.toFloat()
        // Mirror of the left loop against maxIndex: nowIndex 998 with maxIndex 1000 gives 2.
        for (i in 0..rightTickCount) {
            checkIndex += indexStep
            if (checkIndex <= maxIndex) {
                rightVisibleTickCount = i + 1
            } else {
                break
            }
        }

        // 基线起始和结束坐标
        val baseStartX = centerX - leftVisibleTickCount * tickSpacing
        val baseEndX = centerX + rightVisibleTickCount * tickSpacing

        // showBaseline is false after init, so normally the else branch runs and zeroes
        // baselineStrokeWidth, which every tick and indicator Y below subtracts.
        if (showBaseline) {
            // 在底部绘制水平基线
            canvas.drawLine(
                baseStartX.toFloat(),
                (viewHeight - bottomMargin).toFloat(),
                baseEndX.toFloat(),
                (viewHeight - bottomMargin).toFloat(),
                this.paint!!
            )
        } else {
            baselineStrokeWidth = 0f
        }

        // ==================== 步骤2: 绘制中心指示线 ====================
        // 设置指示线颜色
        paint.color = indicatorColor
        // 设置指示线宽度
        paint.strokeWidth = indicatorStrokeWidth

        val indStartY: Float  // 指示线起始Y坐标
        val indEndY: Float    // 指示线结束Y坐标

        // 计算指示线Y坐标范围
        indStartY = (if (arrowEnabled) indicatorLength else 0f) + topMargin
        // With the defaults, the indicator spans from topMargin down to viewHeight - bottomMargin.
        // That is lower than any tick's bottom end, which is further reduced by the tick's length
        // value.
        indEndY = viewHeight.toFloat() - baselineStrokeWidth - bottomMargin

        // path用于绘制箭头三角形
        val p = path

        if (indicatorAtTop) {
            // 默认模式：指示线从底部到顶部，箭头在顶部
            // 绘制中心垂直线（从下到上）
            canvas.drawLine(centerX.toFloat(), indEndY, centerX.toFloat(), indStartY, this.paint!!)

            if (arrowEnabled) {
                // 绘制顶部箭头
                p.moveTo(centerX.toFloat(), topMargin.toFloat())
                p.lineTo(centerX - indicatorLength / 2f, topMargin + indicatorLength)
                p.lineTo(centerX + indicatorLength / 2f, topMargin + indicatorLength)
                p.close()
                canvas.drawPath(p, this.paint!!)
            }
        } else {
            // 反转模式：箭头在底部
            val tmpEndY = indEndY - indicatorLength
            val tmpStartY = indStartY - indicatorLength
            // 绘制中心垂直线
            canvas.drawLine(centerX.toFloat(), tmpEndY, centerX.toFloat(), tmpStartY, this.paint!!)

            if (arrowEnabled) {
                // 绘制底部箭头
                p.moveTo(centerX.toFloat(), indEndY)
                p.lineTo(centerX - indicatorLength / 2f, tmpEndY)
                p.lineTo(centerX + indicatorLength / 2f, tmpEndY)
                p.close()
                canvas.drawPath(p, this.paint!!)
            }
        }

        // ==================== 步骤3: 计算并绘制左侧刻度线 ====================

        // 统计左侧各个级别刻度的数量
        var i = 0
        var keyTickCount = 0   // 主刻度（整十）数量
        var midTickCount = 0   // 中刻度（整五）数量
        var subTickCount = 0   // 副刻度（普通）数量
        // 计算起始X坐标
        var x = centerX - leftVisibleTickCount * tickSpacing
        // This first pass only counts ticks per class so the arrays can be sized. x walks from the
        // leftmost tick toward the centre and stops before it. A plain tick at minIndex is
        // skipped, while a medium or major tick there still counts because those tests come first.
        // The fill pass must classify exactly the same way, or it writes past an array.
        while (i < leftVisibleTickCount) {
            // 将像素位置转换为索引值
            val index = pixelToIndex(x)
            // 判断刻度级别：优先级 主刻度 > 中刻度 > 副刻度
            if (index % majorInterval == 0) {
                // 整十：主刻度
                keyTickCount += 1
            } else if (index % mediumInterval == 0) {
                // 整五：中刻度
                midTickCount += 1
            } else if (index % indexStep == 0 && index > minIndex) {
                // 普通刻度：副刻度（排除端点）
                subTickCount += 1
            }
            x += tickSpacing  // 移动到下一个刻度位置
            i += 1
        }

        // 重置起始坐标，开始实际绘制
        x = centerX - leftVisibleTickCount * tickSpacing
        i = 0

        // 重置各个级别的线坐标数组
        // majorTickPoints: [x1,y1,x2,y2, x3,y3,x4,y4, ...] 每个刻度4个坐标值
        if (!(majorTickPoints != null && majorTickPoints!!.size == keyTickCount * 4)) {
            // Only reached when the count for this class changed, so frames with the same counts
            // reuse the existing array without allocating.
            majorTickPoints = FloatArray(keyTickCount * 4)
        }

        if (!(mediumTickPoints != null && mediumTickPoints!!.size == midTickCount * 4)) {
            mediumTickPoints = FloatArray(midTickCount * 4)
        }

        if (!(minorTickPoints != null && minorTickPoints!!.size == subTickCount * 4)) {
            minorTickPoints = FloatArray(subTickCount * 4)
        }
        // 重置索引，准备填充坐标数组
        var majorIdx = 0   // 主刻度数组索引
        var mediumIdx = 0  // 中刻度数组索引
        var minorIdx = 0   // 副刻度数组索引

        // 再次遍历，将刻度坐标填入对应数组
        while (i < leftVisibleTickCount) {
            // Each tick writes x, lower Y, x, upper Y. With alignMode 0, viewHeight 200,
            // bottomMargin 18 and a major length value of 85, a major tick runs from y 97 up to
            // topMargin 0; a minor one with 130 ends at y 52, so minor ticks are the short ones.
            val index = pixelToIndex(x)
            if (index % majorInterval == 0) {
                // 主刻度：整十
                // 每个刻度按 x1,y1,x2,y2 依次存储
                for (j in 0..3) {
                    if (j % 2 == 0) {
                        // 偶数索引（0,2）：X坐标
                        majorTickPoints!![majorIdx] = x.toFloat()
                    } else if (j == 1) {
                        // 索引1：底部Y坐标
                        majorTickPoints!![majorIdx] = (viewHeight - bottomMargin - baselineStrokeWidth - getAlignedOffset(
                            majorTickLength,
                            false
                        )).toFloat()
                    } else {
                        // 索引3：顶部Y坐标
                        majorTickPoints!![majorIdx] = (getAlignedOffset(
                            majorTickLength,
                            true
                        ) + topMargin).toFloat()
                    }
                    majorIdx++
                }
            } else if (index % mediumInterval == 0) {
                // 中刻度：整五（不是整十）
                for (j in 0..3) {
                    if (j % 2 == 0) {
                        // 偶数索引（0,2）：X坐标
                        mediumTickPoints!![mediumIdx] = x.toFloat()
                    } else if (j == 1) {
                        // 底部Y坐标
                        mediumTickPoints!![mediumIdx] =
                            (viewHeight - bottomMargin - baselineStrokeWidth - getAlignedOffset(
                                mediumTickLength,
                                false
                            )).toFloat()
                    } else {
                        // 顶部Y坐标
                        mediumTickPoints!![mediumIdx] =
                            (getAlignedOffset(mediumTickLength, true) + topMargin).toFloat()
                    }
                    mediumIdx++
                }
            } else if (index % indexStep == 0 && index > minIndex) {
                // 副刻度：普通刻度（不是整五/整十）
                for (j in 0..3) {
                    if (j % 2 == 0) {
                        // 偶数索引：X坐标
                        minorTickPoints!![minorIdx] = x.toFloat()
                    } else if (j == 1) {
                        // 底部Y坐标
                        minorTickPoints!![minorIdx] =
                            (viewHeight - bottomMargin - baselineStrokeWidth - getAlignedOffset(
                                minorTickLength,
                                false
                            )).toFloat()
                    } else {
                        // 顶部Y坐标
                        minorTickPoints!![minorIdx] =
                            (getAlignedOffset(minorTickLength, true) + topMargin).toFloat()
                    }
                    minorIdx++
                }
            }
            x += tickSpacing
            i += 1
        }

        // 设置各级刻度的线宽（单位：像素）
        val minorWidth = minorStrokeWidth    // 副刻度线宽（最细）
        val middleWidth = mediumStrokeWidth  // 中刻度线宽
        val majorWidth = majorStrokeWidth    // 主刻度线宽（最粗）
        // 绘制副刻度（最底层）
        paint.color = minorTickColor
        paint.strokeWidth = minorWidth
        // Thinnest lines are drawn first so medium and major lines land on top. drawLines treats
        // each group of four floats as one segment.
        canvas.drawLines(minorTickPoints!!, this.paint)

        // 绘制中刻度（中间层）
        paint.color = mediumTickColor
        paint.strokeWidth = middleWidth
        canvas.drawLines(mediumTickPoints!!, this.paint)

        // 绘制主刻度（最顶层）
        paint.color = majorTickColor
        paint.strokeWidth = majorWidth
        canvas.drawLines(majorTickPoints!!, this.paint)


        // ==================== 步骤4: 计算并绘制右侧刻度线 ====================
        keyTickCount =0   // 主刻度（整十）数量
        midTickCount =0   // 中刻度（整五）数量
        subTickCount = 0   // 副刻度（普通）数量

        // 计算右侧起始X坐标（从中心线向右偏移右侧可见的刻度数量）
        x = centerX + rightVisibleTickCount * tickSpacing
        i= 0


        // The right side walks from the farthest tick back toward the centre, excluding the
        // centre. A plain tick at maxIndex is skipped, while medium and major ones there still
        // count.
        while (i < rightVisibleTickCount) {
            // 将像素位置转换为索引值
            val index = pixelToIndex(x)
            // 判断刻度级别：优先级 主刻度 > 中刻度 > 副刻度
            if (index % majorInterval == 0) {
                // 整十：主刻度
                keyTickCount += 1
            } else if (index % mediumInterval == 0) {
                // 整五：中刻度
                midTickCount += 1
            } else if (index % indexStep == 0 && index < maxIndex) {
                // 普通刻度：副刻度（排除端点）
                subTickCount += 1
            }
            x -= tickSpacing  // 移动到下一个刻度位置
            i += 1
        }
        x =
            centerX + rightVisibleTickCount * tickSpacing  // 右侧起始位置（中心线右侧）
        i = 0
        // 重置各级刻度坐标数组
        if (!(rightMajorTickPoints != null && rightMajorTickPoints!!.size == keyTickCount * 4)) {
            rightMajorTickPoints = FloatArray(keyTickCount * 4)
        }
        if (!(rightMediumTickPoints != null && rightMediumTickPoints!!.size == midTickCount * 4)) {
            rightMediumTickPoints = FloatArray(midTickCount * 4)
        }
        if (!(rightMinorTickPoints != null && rightMinorTickPoints!!.size == subTickCount * 4)) {
            rightMinorTickPoints = FloatArray(subTickCount * 4)
        }
        var k = 0  // 副刻度数组索引
        var h = 0  // 主刻度数组索引
        var g = 0  // 中刻度数组索引

        i = 0
        // Fill pass for the right side, classified exactly as in the count pass above so the
        // arrays sized there are filled to the end.
        while (i < rightVisibleTickCount) {
            // 将像素位置转换为索引值
            val index = pixelToIndex(x)
            if (index % majorInterval == 0) {
                // 整十：主刻度
                for (f in 0..3) {
                    if (f % 2 == 0) {
                        // 偶数索引：X坐标
                        rightMajorTickPoints!![h] = x.toFloat()
                    } else if (f == 1) {
                        // 底部Y坐标
                        rightMajorTickPoints!![h] =
                            (viewHeight - bottomMargin - baselineStrokeWidth - getAlignedOffset(
                                majorTickLength,
                                false
                            )).toFloat()
                    } else {
                        // 顶部Y坐标
                        rightMajorTickPoints!![h] =
                            (getAlignedOffset(majorTickLength, true) + topMargin).toFloat()
                    }
                    h++
                }
            } else if (index % mediumInterval == 0) {
                // 整五：中刻度
                for (f in 0..3) {
                    if (f % 2 == 0) {
                        rightMediumTickPoints!![g] = x.toFloat()
                    } else if (f == 1) {
                        rightMediumTickPoints!![g] =
                            (viewHeight - bottomMargin - baselineStrokeWidth - getAlignedOffset(
                                mediumTickLength,
                                false
                            )).toFloat()
                    } else {
                        rightMediumTickPoints!![g] =
                            (getAlignedOffset(mediumTickLength, true) + topMargin).toFloat()
                    }
                    g++
                }
            } else if (index % indexStep == 0 && index < maxIndex) {
                // 副刻度：普通刻度
                for (f in 0..3) {
                    if (f % 2 == 0) {
                        rightMinorTickPoints!![k] = x.toFloat()
                    } else if (f == 1) {
                        rightMinorTickPoints!![k] =
                            (viewHeight - bottomMargin - baselineStrokeWidth - getAlignedOffset(
                                minorTickLength,
                                false
                            )).toFloat()
                    } else {
                        rightMinorTickPoints!![k] =
                            (getAlignedOffset(minorTickLength, true) + topMargin).toFloat()
                    }
                    k++
                }
            }
            x -= tickSpacing
            i += 1
        }
        paint.color = minorTickColor
        paint.strokeWidth = minorWidth
        canvas.drawLines(rightMinorTickPoints!!, this.paint)
        paint.color = mediumTickColor
        paint.strokeWidth = middleWidth
        canvas.drawLines(rightMediumTickPoints!!, this.paint)
        paint.color = majorTickColor
        paint.strokeWidth = majorWidth
        canvas.drawLines(rightMajorTickPoints!!, this.paint)

        // 设置文本对齐方式：居中对齐
        paint.textAlign = Paint.Align.CENTER
        // 设置文本大小（单位：像素）
        paint.textSize = labelTextSize
        // 设置文本颜色
        paint.color = labelColor
        // 确定标签Y坐标：固定位置 或 默认底部
        val labelY = if (labelFixedPosition) {
            labelFixedY.toFloat()
        } else {
            viewHeight.toFloat()
        }
        // 遍历左侧主刻度，每4个值绘制一个标签（每个刻度4个坐标值）
        for (i in majorTickPoints!!.indices) {
            // Every fourth value is a tick's first x, which is mapped back to its index to build
            // the label text.
            if (i % 4 == 0) {
                // 将像素X坐标转换为索引值
                val value = pixelToIndex(majorTickPoints!![i].toInt())
                // 在刻度X位置绘制索引标签
                canvas.drawText(formatIndex(value), majorTickPoints!![i], labelY, this.paint)
            }
        }
        // 遍历右侧主刻度
        for (i in rightMajorTickPoints!!.indices) {
            if (i % 4 == 0) {
                val value = pixelToIndex(rightMajorTickPoints!![i].toInt())
                canvas.drawText(
                    formatIndex(value),
                    rightMajorTickPoints!![i],
                    labelY,
                    this.paint
                )
            }
        }
        // 绘制中心位置的标签（如果当前索引是整十）
        if (nowIndex % majorInterval == 0) {
            // No tick array includes the centre position, so a major value under the indicator
            // gets its label here.
            canvas.drawText(formatIndex(nowIndex), centerX.toFloat(), labelY, this.paint)
        }

        // Runs on every draw, not only when scrolling stops, and passes the value in display
        // units; nowIndex 125 gives 12.5.
        if (this.scaleChangeListener != null) {
            scaleChangeListener!!.getScaleTime(nowIndex / valueScale)
        }
    }

    /**
     * The only place viewWidth, viewHeight and centerX are set; until this runs they are 0.
     */
    override fun onLayout(b: Boolean, i: Int, i2: Int, i3: Int, i4: Int) {
        super.onLayout(b, i, i2, i3, i4)
        viewWidth = width
        viewHeight = height
        centerX = viewWidth / 2

    }

    override fun onMeasure(i: Int, i2: Int) {
        super.onMeasure(i, i2)
    }

    /**
     * Every event is fed to the velocity tracker before it is handled, and the method always
     * returns true so the view keeps receiving the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val velocityTracker = this.velocityTracker
        velocityTracker.addMovement(event)
        velocityTracker.computeCurrentVelocity(velocityUnits, maxVelocity.toFloat())

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.lastTouchX = event.x
                val y = event.y
                // Only lastTouchX is reset on touch down; previousTouchX and anchorX keep their
                // values from the previous gesture.
                this.handler?.sendEmptyMessage(3)
            }

            MotionEvent.ACTION_MOVE -> {
                this.touchX = event.x
                val y = event.y
                // Moves outside the view, or at the same X as the last accepted move, are consumed
                // without any change.
                if (touchX < 0 || touchX > viewWidth || y < 0 || y > viewHeight || touchX == previousTouchX) return true

                // The direction is only set once the finger is more than one spacing from
                // lastTouchX: to the right sets 1, to the left sets 0. Within that distance the
                // old direction, possibly -1, stays, and with -1 no step is taken.
                if (!(touchX - lastTouchX <= 0 || abs(touchX - lastTouchX) <= tickSpacing)) {
                    scrollDirection = 1
                } else if (!(touchX - lastTouchX >= 0 || abs(touchX - lastTouchX) <= tickSpacing)) {
                    scrollDirection = 0
                }

                // A move against the current direction counts as a reversal: lastTouchX jumps to
                // previousTouchX, the direction flips, and the step goes the other way.
                when (scrollDirection) {
                    0 -> if (touchX <= previousTouchX) {
                        setChangeNowIndex(0)
                    } else {
                        lastTouchX = previousTouchX
                        scrollDirection = 1
                        setChangeNowIndex(1)
                    }
                    1 -> if (touchX >= previousTouchX) {
                        setChangeNowIndex(1)
                    } else {
                        lastTouchX = previousTouchX
                        scrollDirection = 0
                        setChangeNowIndex(0)
                    }
                }

                // Clamps after every move, which also redraws and records touchX when the index is
                // in range.
                clampAndRefresh()
            }

            MotionEvent.ACTION_UP -> {
                scrollDirection = -1
                val xVelocity = velocityTracker.xVelocity.toInt()
                val absV = abs(xVelocity)
                if (absV >= tickSpacing) {
                    // The number of fling messages is absV / 3 / tickSpacing, spread over about
                    // velocityUnits ms. With absV 1920 and spacing 16 that is 40 messages, 500/40
                    // = 12 ms apart.
                    val totalTicks = absV / 3 / tickSpacing
                    if (totalTicks > 0) {
                        val delay = velocityUnits / totalTicks
                        // Type 2 for a rightward finger (positive velocity), 1 for leftward.
                        val type = if (xVelocity > 0) 2 else 1
                        var time = 0
                        var i = 0
                        while (i < totalTicks) {
                            handler.sendEmptyMessageDelayed(type, time.toLong())
                            time += delay
                            // The second half of the run slows down: each gap gains i times 0.1 up
                            // to 0.5 ms, rising by tenths of the run. For 40 messages, i 20 to 23
                            // add 2 ms each, and from i = 36 each gap is 12 + 18 = 30 ms.
                            time += when {
                                i >= totalTicks * 0.5 -> when {
                                    i < totalTicks * 0.6 -> (i * 0.1).toInt()
                                    i < totalTicks * 0.7 -> (i * 0.2).toInt()
                                    i < totalTicks * 0.8 -> (i * 0.3).toInt()
                                    i < totalTicks * 0.9 -> (i * 0.4).toInt()
                                    else -> (i * 0.5).toInt()
                                }
                                else -> 0
                            }
                            i++
                        }
                    }
                }
            }
        }

        return true
    }

    fun setMaxIndex(maxIndex: Double) {
        // Converts from display units and truncates: 12.34 with valueScale 10 becomes 123.
        // nowIndex is not clamped here.
        this.maxIndex = (valueScale * maxIndex).toInt()
    }

    fun setMinIndex(minIndex: Double) {
        // Same conversion as setMaxIndex; nowIndex is not re-clamped against the new bound.
        this.minIndex = (valueScale * minIndex).toInt()
    }

    fun setNowIndex(nowIndex: Double) {
        // Call this after setMinIndex and setMaxIndex so clamping uses the new bounds.
        this.nowIndex = (valueScale * nowIndex).toInt()
        clampAndRefresh()
    }

    fun setOnScaleChangeListener(swipeMarker: ScaleChangeListener?) {
        // Passing null stops the callbacks, since onDraw checks for it before calling.
        this.scaleChangeListener = swipeMarker
    }

    /** Told the value under the centre line (index / valueScale) when scrolling settles. */
    fun interface ScaleChangeListener {
        fun getScaleTime(time: Double)
    }
}
