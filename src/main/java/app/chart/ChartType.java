package app.chart;

/**
 * Enum that determines the type of chart.
 */
public enum ChartType {
    /**
     * Declaration order fixes the ordinals. Add new types at the end instead of reordering.
     */
    BAR,
    BUBBLE,
    LINE,
    CANDLE,
    SCATTER,
}
