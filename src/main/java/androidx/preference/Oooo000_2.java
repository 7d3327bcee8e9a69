/*
 * RecyclerView adapter base whose subclasses must map an adapter position to a Preference.
 */
package androidx.preference;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Oooo000_2 extends RecyclerView.Adapter {
    public abstract Preference Oooo00o(int adapterPosition);
}
