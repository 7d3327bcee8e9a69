/*
 * Sign-in options read from an ActionDispatcher builder: the first slot supplies the enabled flag
 * and the second a tag string. equals and hashCode both work from these two values. DEFAULT is
 * built from a builder whose first slot is set to false.
 */
package app.signin.options;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

import app.api.core.ApiClientFactory;

import app.dispatch4.ActionDispatcher;

public final class SignInConfig implements ApiClientFactory {

  public static final SignInConfig DEFAULT;

  public final boolean enabled;
  public final String tag;

  static {
    ActionDispatcher builder = new ActionDispatcher(1, false);
    builder.setFirst(Boolean.FALSE);
    DEFAULT = new SignInConfig(builder);
  }

  public SignInConfig(ActionDispatcher builder) {
    // The first slot must hold a non-null Boolean or unboxing throws NullPointerException; a
    // second slot that is not a String makes the cast throw.
    this.enabled = ((Boolean) builder.getFirst()).booleanValue();
    this.tag = (String) builder.getSecond();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SignInConfig)) {
      return false;
    }
    SignInConfig other = (SignInConfig) obj;
    return Objects.equal(null, null) && this.enabled == other.enabled && Objects.equal(this.tag, other.tag);
  }

  @Override
  public final int hashCode() {
    // Hashes the same flag and tag that equals compares, so configs that are equal also have equal
    // hashes.
    return Arrays.hashCode(new Object[] {null, Boolean.valueOf(this.enabled), this.tag});
  }
}
