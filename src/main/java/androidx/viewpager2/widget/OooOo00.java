/*
 * Declares a page-change callback: subclasses must handle page selection, and may override the
 * scroll-progress and scroll-state hooks, which do nothing by default.
 */
package androidx.viewpager2.widget;

public abstract class OooOo00 {
    public abstract void onPageSelected(int i);

    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageScrollStateChanged(int i) {
    }
}
