/*
 * Holds typed references to the views of the app configuration screen, including the nested action
 * bar binding, so screen code can reach them without lookups. The constructor only stores what it
 * is given and tells the base class to track one local observable field.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base class for the app configuration screen.
 */
public abstract class AppConfigBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final RelativeLayout layoutAppConfig;

  public final TextView tvAccount;

  public final TextView tvAppUiType;

  public final TextView tvDomainName;

  public final TextView tvLoginTime;

  public final TextView tvNickname;

  public final TextView tvPhoneCode;

  public final TextView tvPushAlias;

  public final TextView tvRedirectDomainName;

  public final TextView tvSourceApp;

  public final TextView tvUserId;

  public final TextView tvVersionCode;

  public final TextView tvVersionName;

  /**
   * The parameter order differs from the field order, so callers must pass views in this parameter
   * order, for example tvAppUiType before tvAccount.
   */
  public AppConfigBinding(DataBindingComponent bindingComponent, View root,
      RelativeLayout layoutAppConfig, ActionBarBinding actionBar, TextView tvAppUiType,
      TextView tvAccount, TextView tvNickname, TextView tvLoginTime, TextView tvSourceApp,
      TextView tvDomainName, TextView tvUserId, TextView tvPhoneCode, TextView tvPushAlias,
      TextView tvRedirectDomainName, TextView tvVersionCode, TextView tvVersionName) {
    // The third argument is the count of local observable fields the base class tracks, here one.
    super(bindingComponent, root, 1);
    this.layoutAppConfig = layoutAppConfig;
    this.actionBar = actionBar;
    this.tvAppUiType = tvAppUiType;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
    this.tvLoginTime = tvLoginTime;
    this.tvSourceApp = tvSourceApp;
    this.tvDomainName = tvDomainName;
    this.tvUserId = tvUserId;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPushAlias = tvPushAlias;
    this.tvRedirectDomainName = tvRedirectDomainName;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Declared after the constructor, but still final and assigned there like the other view fields.
   */
  public final ActionBarBinding actionBar;
}
