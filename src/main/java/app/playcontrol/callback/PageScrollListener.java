/*
 * Page-scroll callbacks for reset, state change, scroll offset and selection.
 */
package app.playcontrol.callback;

public interface PageScrollListener {
    void onPageReset();

    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i, float f, int i2);

    void onPageSelected(int i);
}
