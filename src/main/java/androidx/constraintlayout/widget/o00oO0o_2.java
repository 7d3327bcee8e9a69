package androidx.constraintlayout.widget;

import com.fenrofen.base.view.widget.EmptyMarkerH;

/**
 * Listener shared by several screens: {@link #OoooOOo} is the object the listener serves,
 * {@link #OoooOOO} the number it was made for (a tile index for kinds 3 and 4) and
 * {@link #OoooOo0} selects which caller it belongs to.
 * Kind 3: tap listener of a FourImageIjkMotionLayout tile; kind 4: of a MultiTextureMotionLayout
 * tile. The tile views read the layout and the index back when they are tapped.
 */
public final class o00oO0o_2 implements EmptyMarkerH {
    public final Object OoooOOo;
    public final int OoooOOO;
    public final int OoooOo0;

    public o00oO0o_2(Object owner, int value, int kind) {
        this.OoooOOo = owner;
        this.OoooOOO = value;
        this.OoooOo0 = kind;
    }
}
