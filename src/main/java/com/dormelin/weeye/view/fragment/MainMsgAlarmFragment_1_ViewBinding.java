/*
 * Butter Knife binding for the fragment's delete bar: looks up three views under the given root,
 * assigning two as plain Views and one as TextView, and nulls them on unbind before the base
 * binding clears its own.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenrofen.base.base.BaseRecyclerViewFragment_ViewBinding;
import com.dormelin.weeye.R;

public class MainMsgAlarmFragment_1_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private MainMsgAlarmFragment_1 target;

  @UiThread
  public MainMsgAlarmFragment_1_ViewBinding(MainMsgAlarmFragment_1 target, View source) {
    super(target, source);

    this.target = target;

    // The quoted names appear only in the not-found error message, so they need not match the
    // field names.
    target.deleteBottomView = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
    target.deleteTextView = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteTv'", TextView.class);
    target.deleteIconView = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteImg'");
  }

  @Override
  public void unbind() {
    MainMsgAlarmFragment_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteBottomView = null;
    target.deleteTextView = null;
    target.deleteIconView = null;

    super.unbind();
  }
}
