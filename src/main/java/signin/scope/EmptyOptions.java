/*
 * Stateless options value with a shared INSTANCE; every EmptyOptions equals every other and all
 * share one fixed hash code, so instances behave as one key.
 */
package signin.scope;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import app.api.core.ApiClientFactory;

public final class EmptyOptions implements ApiClientFactory
{
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (!(obj instanceof EmptyOptions))
        {
            return false;
        }
        else
        {
            // Each comparison is null with null and is true, so any two EmptyOptions are equal.
            return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
        }
    }

    @Override
    public final int hashCode()
    {
        Object[] objArr = new Object[9];
        objArr[0] = Boolean.FALSE;
        objArr[1] = Boolean.FALSE;
        objArr[2] = null;
        objArr[3] = Boolean.FALSE;
        objArr[4] = Boolean.FALSE;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        // Hashes a fixed array, giving the same value for every instance, as equals requires.
        return Arrays.hashCode(objArr);
    }
}
