/*
 * Builds the Google sign-in API descriptor once, in a static initializer, as an ActionDispatcher
 * named "Auth.GOOGLE_SIGN_IN_API".
 */
package app.signin.options;

import com.google.android.gms.internal.measurement.x0;

import app.api.core.ClientBuilder;

import app.dispatch4.ActionDispatcher;

public abstract class SignInApis {

  public static final ActionDispatcher GOOGLE_SIGN_IN_API;

  static {
    ClientBuilder clientBuilder = new ClientBuilder();
    x0 key = new x0(2);
    GOOGLE_SIGN_IN_API = new ActionDispatcher("Auth.GOOGLE_SIGN_IN_API", key, clientBuilder);
  }
}
