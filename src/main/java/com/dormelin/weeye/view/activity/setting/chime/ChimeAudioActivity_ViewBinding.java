/*
 * Binds ChimeAudioActivity's four menu rows: it finds each row and gives it a
 * ChimeAudioClickHandler tagged with its own index.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import app.view.listener.ChimeAudioClickHandler;

/**
 * Each findRequiredView call throws if the layout lacks that id, so the layout must contain all
 * four rows.
 */
public class ChimeAudioActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The row views are kept so the binding keeps references to the views that received listeners.
   */
  public final View alertView;
  public final View settingView;
  public final View planView;
  public final View snoozeView;

  public ChimeAudioActivity_ViewBinding(final ChimeAudioActivity target, View source) {
    super(target, source);

    alertView = Utils.findRequiredView(source, R.id.rl_alert, "method 'onClick'");
    // Indices 0 to 3 follow the order alert, setting, plan, snooze, and each handler also receives
    // the target activity.
    alertView.setOnClickListener(new ChimeAudioClickHandler(target, 0));
    settingView = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    settingView.setOnClickListener(new ChimeAudioClickHandler(target, 1));
    planView = Utils.findRequiredView(source, R.id.rl_plan, "method 'onClick'");
    planView.setOnClickListener(new ChimeAudioClickHandler(target, 2));
    snoozeView = Utils.findRequiredView(source, R.id.rl_snooze, "method 'onClick'");
    snoozeView.setOnClickListener(new ChimeAudioClickHandler(target, 3));
  }
}
