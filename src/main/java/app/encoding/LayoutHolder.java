/*
 * Stores a root view and ten child views in untyped fields, plus an int recording which variant is
 * held. The view constructor fills every field. The int-only constructor leaves them all null, so
 * getRoot then returns null. getRoot casts rootHolder to LinearLayout, so assigning any other type
 * to that field makes it throw ClassCastException.
 */
package app.encoding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

// Holds the views of one of several layout variants; every variant has a LinearLayout root.
public final class LayoutHolder implements ViewBinding {
    public final int variant;
    public Object firstChild;
    /**
     * Declared out of order, but filled from the constructor's last View argument.
     */
    public Object tenthChild;
    public Object secondChild;
    public Object thirdChild;
    public Object fourthChild;
    public Object fifthChild;
    public Object sixthChild;
    public Object seventhChild;
    public Object eighthChild;
    public Object ninthChild;
    public Object rootHolder;

    public LayoutHolder(int variant) {
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return (LinearLayout) this.rootHolder;
    }

    public LayoutHolder(LinearLayout linearLayout, View firstChild, View secondChild, View thirdChild, View fourthChild, View fifthChild, View sixthChild, View seventhChild, View eighthChild, View ninthChild, View tenthChild, int variant){
        this.variant = variant;
        this.rootHolder = linearLayout;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
        this.seventhChild = seventhChild;
        this.eighthChild = eighthChild;
        this.ninthChild = ninthChild;
        this.tenthChild = tenthChild;
    }
}
