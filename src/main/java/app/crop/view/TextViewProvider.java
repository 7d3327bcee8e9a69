/*
 * Subclasses map an item to its TextView. The raw items list and selectedItems set are left to
 * callers to fill.
 */
package app.crop.view;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Class to manage TextViews
 */
public abstract class TextViewProvider {
    public HashSet selectedItems;
    public ArrayList items;
    public abstract TextView getTextView(Object item);
}
