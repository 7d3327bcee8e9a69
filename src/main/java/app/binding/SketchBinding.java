package app.binding;

import android.view.View;

import androidx.databinding.OooOOO_2;

/**
 * Shared base for the single-image and paged sketch bindings.
 */
public abstract class SketchBinding extends OooOOO_2 {

    public SketchBinding(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }

}
