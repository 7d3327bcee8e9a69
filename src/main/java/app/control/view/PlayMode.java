package app.control.view;

/**
 * 播放页面显示模式
 */
public enum PlayMode {

    /**
     * 正常大屏
     */
    NORMAL,

    /**
     * 正常小屏
     */
    NORMAL_SMALL,

    /**
     * 婴儿监控
     */
    BABY_MONITOR,

    /**
     * 事件
     */
    EVENT
}
