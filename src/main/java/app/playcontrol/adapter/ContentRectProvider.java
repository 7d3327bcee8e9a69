/*
 * Range listener that also reports the four content edges as ints.
 */
package app.playcontrol.adapter;

public interface ContentRectProvider extends RangeListener {
    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    int getContentTop();
}
