/*
 * Holds a Google sign-in account and the Status of that attempt in two final fields, exposing the
 * status through HasStatus.
 */
package app.signin.client;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.core.HasStatus;

public final class SignInResult implements HasStatus {
  public final GoogleSignInAccount account;
  public final Status status;

  public SignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
    this.account = googleSignInAccount;
    this.status = status;
  }

  @Override
  public final Status getStatus() {
    return this.status;
  }
}
