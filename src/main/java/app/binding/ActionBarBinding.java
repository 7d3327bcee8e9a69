/*
 * Declares the action bar binding type on top of the base library's action bar binding. It adds a
 * static bind that binds an already inflated view against the action bar layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.velrizo.smarteye.R;

public abstract class ActionBarBinding extends ActivityActionbarBinding {

  public ActionBarBinding(Object bindingComponent, View root,
      ImageView ivBack, ImageView ivSubmit, ImageView ivMulti, RelativeLayout toolbar,
      TextView tvTitle, TextView tvRightText) {
    super(bindingComponent, root, ivBack, ivSubmit, ivMulti, toolbar, tvTitle, tvRightText);
  }

  public static ActionBarBinding bind(View view) {
    // The generic bind result is cast, so the binding made for this layout must be an
    // ActionBarBinding, or a ClassCastException is thrown.
    return (ActionBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_actionbar);
  }
}
