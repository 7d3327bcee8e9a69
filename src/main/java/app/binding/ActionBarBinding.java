package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.OooO0OO_2;
import androidx.databinding.OooO0o_2;
import androidx.databinding.OooOOO_2;

import com.velrizo.smarteye.R;

/**
 * Binding for the action bar layout, exposing its back, submit, multi, title and right text views.
 */
public abstract class ActionBarBinding extends OooOOO_2 {

  public ActionBarBinding(OooO0OO_2 bindingComponent, View root,
      ImageView ivBack, ImageView ivSubmit, ImageView ivMulti, RelativeLayout toolbar,
      TextView tvTitle, TextView tvRightText) {
    // Zero observable local fields; this layout has no bound variables.
    super(root, 0, bindingComponent);
    this.ivBack = ivBack;
    this.ivSubmit = ivSubmit;
    this.ivMulti = ivMulti;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvRightText = tvRightText;
  }

  public final ImageView ivBack;

  public final ImageView ivSubmit;

  public final ImageView ivMulti;

  public final RelativeLayout toolbar;

  public final TextView tvTitle;

  public final TextView tvRightText;

  public static ActionBarBinding bind(View view) {
    // Looks the binding up by the action bar layout, so the view must come from that layout.
    return (ActionBarBinding)OooO0o_2.OooO00o.OooO0O0(R.layout.activity_actionbar, view);
  }
}
