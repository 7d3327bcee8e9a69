/*
 * Abstract base of the sketch bindings, passing root, field count and component to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SketchBinding extends ViewDataBinding {

    public SketchBinding(View root, int localFieldCount, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

}
