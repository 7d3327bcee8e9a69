/*
 * Builds a client for the remote sign-in service and prepares the GoogleSignInOptions that
 * SignInPendingResult later sends to it. The constructor copies the caller's options, or defaults
 * when none are given, into a builder. It then sets a fresh random 16-byte value encoded as
 * Base64, merges in the required scopes from ClientSettings, adjusts the zac, zad and zae scopes,
 * and freezes the result into options. The overridden methods supply the service descriptor, the
 * start action, and a binder-to-interface conversion that reuses a local SignInServiceProxy when
 * one exists.
 */
package app.callback4;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import androidx.camera.camera2.internal.o00O00o0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.OooOO0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import api.signin.ConnectionListener;

import app.player.ClientSettings;

import common.RandomHolder;

public final class SignInClient extends OooOO0_2 {
    public final GoogleSignInOptions options;

    public SignInClient(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions googleSignInOptions, ConnectionListener connectedListener, ConnectionListener disconnectedListener) {
        super(context, looper, 91, clientSettings, connectedListener, disconnectedListener, 0);
        // The required scopes must be a Set; each one is added to the builder's HashSet, so
        // duplicate scopes collapse into one.
        Set scopes = (Set) clientSettings.requiredScopes;
        o00O00o0_2 builder = googleSignInOptions != null ? new o00O00o0_2(googleSignInOptions) : new o00O00o0_2();
        // A new value is generated for each client instance, so two clients built from identical
        // options still carry different encoded strings.
        byte[] bytes = new byte[16];
        RandomHolder.secureRandom.nextBytes(bytes);
        // URL-safe, unpadded, single-line Base64
        builder.OooO = Base64.encodeToString(bytes, 11);
        if (!scopes.isEmpty()) {
            Iterator iterator = scopes.iterator();
            while (iterator.hasNext()) {
                Scope scope = (Scope) iterator.next();
                // extraScopes is always empty, so addAll adds nothing beyond the single scope
                // added just before it.
                Scope[] extraScopes = new Scope[0];
                HashSet hashSet = (HashSet) builder.OooO0Oo;
                hashSet.add(scope);
                hashSet.addAll(Arrays.asList(extraScopes));
            }
        }
        // When the zae scope is present, zad is dropped so the two never travel together.
        if (((HashSet) builder.OooO0Oo).contains(GoogleSignInOptions.zae)) {
            Scope scope2 = GoogleSignInOptions.zad;
            HashSet hashSet2 = (HashSet) builder.OooO0Oo;
            if (hashSet2.contains(scope2)) {
                hashSet2.remove(scope2);
            }
        }
        // When the OooO0OO flag is set, scope zac is added if no account is set or the scope
        // set is not empty.
        if (builder.OooO0OO && (((Account) builder.OooO0o) == null || !((HashSet)builder.OooO0Oo).isEmpty())) {
            ((HashSet) builder.OooO0Oo).add(GoogleSignInOptions.zac);
        }
        // The scope HashSet is copied into a new list here, so later changes to the builder's set
        // do not reach options.
        this.options = new GoogleSignInOptions(3, new ArrayList((HashSet) builder.OooO0Oo), (Account) builder.OooO0o, builder.OooO0OO, builder.OooO00o, builder.OooO0O0, (String) builder.OooO0o0, (String) builder.OooO0oO, (HashMap) builder.OooO0oo, (String) builder.OooO);
    }

    @Override
    public final int OooO0O0() {
        return 12451000;
    }

    @Override
    public final IInterface OooO0Oo(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface orig = binder.queryLocalInterface("com.google.android.gms.auth." +
                "api.signin.internal.ISignInService");
        // queryLocalInterface returns an object only for a binder in this process; otherwise a new
        // proxy wraps the remote binder under the same descriptor.
        if ((orig instanceof SignInServiceProxy)) {
            return (SignInServiceProxy) orig;
        } else {
            return new SignInServiceProxy(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 1);
        }
    }

    @Override
    public final String OooOOO() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String OooOOOO() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
