package app.ui.base;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of one layout: getRoot gives the layout's outermost view.
 */
public interface RootBinding extends ViewBinding {
}
