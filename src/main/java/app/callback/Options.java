/*
 * A plain mutable holder with no methods: unset fields stay false, null or zero until a caller
 * assigns them.
 */
package app.callback;

import app.model.Layer;

public final class Options {
    public boolean enabled;
    public Layer primary;
    public Layer secondary;
    public int width;
    public int height;
    public int offset;
    public int length;
    public int depth;
    public boolean visible;
    public int mode;
}
