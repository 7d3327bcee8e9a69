/*
 * Plain mutable record of one mode; items starts as an empty list, so it is non-null unless
 * reassigned.
 */
package app.callback7;

import java.util.ArrayList;

public final class ModeInfo {
    public int modeType;
    public String name;
    public String location;
    public ArrayList items = new ArrayList();
    public boolean enabled;
    public int count;
    public boolean selected;
}
