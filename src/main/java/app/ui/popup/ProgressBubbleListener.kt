/*
 * Moves a bubble label along a SeekBar so it sits over the thumb and shows the current progress.
 * Values below minProgress are not displayed; the bar is pushed back up to minProgress instead.
 */
package app.ui.popup

import android.widget.SeekBar
import android.widget.TextView
import databinding.AddTaskNameBinding
import app.text2.MiscUtils
import kotlin.math.abs

/**
 * 将传入的文本底板随着seekbar的progress的变化而移动
 * @param minProgress   seekbar的最小进度值，若小于此进度值，则将进度置为此值，不进行其他处理
 * @param bubbleHolder  进度条文本底板的vdb，用于显示、设置progress文本
 */
class ProgressBubbleListener(
    private val minProgress: Int,
    private val bubbleHolder: AddTaskNameBinding,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val seekBarLeft: Float = seekBar.left.toFloat()
        val progressLeft: Float = seekBar.paddingStart.toFloat()//指触底时，按钮的左边线至控件左边线的距离
        val seekBarWidth: Float = abs(seekBar.max).toFloat()//进度最大值
        val progressWidth: Float = seekBar.width.toFloat()//进度条控件的宽度
        val progressTime: Int = progress
        // Assigning progress makes the SeekBar call this listener again, now with minProgress, so
        // that second call moves the bubble.
        if (progressTime < minProgress) {
            //如果小于该值，则直接使其数值为该值，并不进行反应操作
            seekBar.progress = minProgress
        } else {
            with(bubbleHolder.bubble as TextView) {
                text = progress.toString()//更改底板数值
                val bubbleWidth = width.toFloat()//获取调整宽度后的真实数值
                val k: Float = MiscUtils.solveLinear(2f, progressLeft, progressWidth, seekBarWidth)
                val b = progressTime * k
                // Worked example: with b = 100, seekBarLeft 0, paddingStart 20 and a bubble 40
                // wide, x = 100 + 20 - 20 = 100, so the bubble's centre lines up with b past the
                // track start.
                val targetX: Float = (b + (seekBarLeft + progressLeft) - bubbleWidth / 2f)//计算坐标，减去底板宽度的一半使其居中
                x = targetX
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
