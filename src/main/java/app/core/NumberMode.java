package app.core;

/**
 * 数字模式枚举。
 */
public enum NumberMode {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    DEFAULT,
    SIGNED,
    FIXED
}
