/*
 * Holds a title with four fixed int values and two mutable selections, selectedFirst and
 * selectedSecond, both starting at 0.
 */
package app.alarm.ui;

public final class FilterOption {
    public final int secondValue;
    public final int firstValue;
    public final String title;
    public final int thirdValue;
    public final int fourthValue;
    public int selectedFirst = 0;
    public int selectedSecond = 0;

    public FilterOption(String title, int firstValue, int secondValue, int thirdValue, int fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.title = title;
    }
}
