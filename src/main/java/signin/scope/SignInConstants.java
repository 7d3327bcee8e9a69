/*
 * Holds DEFAULT_API, created once at class initialization together with two Scope objects.
 */
package signin.scope;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.x0;

public abstract class SignInConstants
{
    public static final x0 DEFAULT_API;

    static
    {
        DEFAULT_API = new x0(6);
        new Scope("profile");
        new Scope("email");
    }
}
