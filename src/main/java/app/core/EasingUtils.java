package app.core;

/**
 * 缓动函数工具类。
 * 提供动画缓动函数，用于实现平滑的动画效果。
 */
public abstract class EasingUtils {

    /**
     * 三次方缓入缓出函数。
     * 提供先加速后减速的缓动效果，起始值固定为0。
     * 
     * <p>函数特点：</p>
     * <ul>
     *   <li>开始时加速，结束时减速</li>
     *   <li>在时长一半处达到最大速度</li>
     *   <li>提供平滑的过渡效果</li>
     * </ul>
     * 
     * @param currentTime 当前时间，范围在0到duration之间。
     * @param changeInValue 变化值，即目标值与起始值的差。
     * @param duration 动画总时长。
     * @return 缓动计算后的值。
     */
    public static float easeInOutCubic(float currentTime, float changeInValue, float duration) {
        // Rescales time to half-durations, so the first half maps to 0..1 and the second to 1..2;
        // a zero duration yields infinity or NaN.
        currentTime /= duration/2;
        if (currentTime < 1) return (changeInValue / 2) * currentTime * currentTime * currentTime + 0.0f;
        // Shifts the second half to -1..0 so the cubic mirrors the first half. Example: change
        // 100, duration 2, time 1 gives 50, time 2 gives 100.
        currentTime -= 2;
        // The trailing + 0.0f is the fixed start value.
        return changeInValue / 2 * (currentTime * currentTime * currentTime + 2) + 0.0f;
    }
}
