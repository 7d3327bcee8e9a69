/*
 * Keeps named values in a chain of scopes and passes values and statement lists to an oOo000o0 for
 * evaluation; in another mode it chains listenable futures, and o000oOoO decides which role each
 * Object field plays. In scope mode (1), OoooOo0 holds local names, OoooOoO holds names that
 * writes skip, OoooOOO is the parent and OoooOOo the shared oOo000o0. Lookups and assignments walk
 * outward through parents. The no-argument constructor builds a root scope, a child of it and an
 * oO0O0O0o(5), then seeds "require", "internal.platform" and "runtime.counter".
 */
package com.google.android.gms.internal.measurement;

import com.bumptech.glide.OooOO0O_2;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.o000000O_2;
import com.google.common.util.concurrent.o000OO_2;
import com.google.common.util.concurrent.o00Oo0_2;
import com.google.common.util.concurrent.o00Ooo_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import text.StringConcat;

public final class oOO implements AsyncCallable {

    public final Object OoooOOo;
    public final Object OoooOo0;
    public final int o000oOoO;
    public final Object OoooOOO;
    public final Object OoooOoO;

    public oOO(Object target, ListenableFuture future, z3 function, Executor executor, int mode) {
        this.o000oOoO = mode;
        this.OoooOOo = target;
        this.OoooOOO = future;
        this.OoooOo0 = function;
        this.OoooOoO = executor;
    }

    public oO00o0 OooO00o(oO00o0 value) {
        return ((oOo000o0) OoooOOo).OooO0o0(this, value);
    }

    /**
     * Evaluates the parameters in order and returns the last result, or oO00o0.Oooo0 when there
     * are none. A result that is an oOo00o0o or an oO00o00O is evaluated again in scope. The cast
     * of OoooOo0 to oOO holds for the mode-0 object, whose OoooOo0 is the root scope.
     */
    public oO00o0 OooO0O0(oOO scope, w0... params) {
        oO00o0 value = oO00o0.Oooo0;
        for (w0 param : params) {
            value = OooOOO0_2.OooO0oO(param);
            d7.OooOOOO((oOO) OoooOo0);
            if (value instanceof oOo00o0o || value instanceof oO00o00O) {
                value = ((oOo000o0) OoooOOo).OooO0o0(scope, value);
            }
        }

        return value;
    }

    /**
     * Runs the statements in the order the iterator gives their indexes, each in this scope. It
     * stops at the first o0O000O_2 result and returns it; an empty list yields oO00o0.Oooo0.
     */
    public oO00o0 OooO0OO(o00O0_2 statements) {
        oO00o0 returnValue = oO00o0.Oooo0;
        Iterator iterator = statements.OooO0oO();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            returnValue = ((oOo000o0) OoooOOo).OooO0o0(this, statements.OooO(index));
            if (returnValue instanceof o0O000O_2) {
                break;
            }
        }

        return returnValue;
    }

    public oOO() {
        this.o000oOoO = 0;
        this.OoooOOo = new oOo000o0(0);
        // The root scope has no parent and shares the oOo000o0; OoooOOO becomes its child, so the
        // seeded names sit one level above it.
        this.OoooOo0 = new oOO(null, (oOo000o0) OoooOOo);
        this.OoooOOO = ((oOO) OoooOo0).OooO0Oo();
        this.OoooOoO = new oO0O0O0o(5);
        ((oOO) this.OoooOo0).OooO0o("require", new i6((oO0O0O0o) this.OoooOoO));
        ((HashMap<String, Object>) ((oO0O0O0o) this.OoooOoO).OoooOOO).put("internal.platform", oOO0O0O.OoooOOO);
        ((oOO) this.OoooOo0).OooO0o("runtime.counter", new oo0OOoo_2(0.0d));
    }

    // Mode 2 chains through the glide request held in OoooOOo; any other mode through the p5 source.
    @Override
    public ListenableFuture call() {
        int mode = this.o000oOoO;
        Object future = this.OoooOOO;
        o000000O_2 executorInstance = o000000O_2.INSTANCE;
        Object executor = this.OoooOoO;
        Object function = this.OoooOo0;
        ListenableFuture result;
        switch (mode) {
            case 2:
                r5 transformStep = new r5((OooOO0O_2) this.OoooOOo, 0);
                // Stage one applies r5 on the shared o000000O_2 instance; stage two applies the
                // stored function on the stored executor to stage one's result.
                o00Ooo_2 firstStage = o000OO_2.OooO0oO((ListenableFuture) future, transformStep, executorInstance);
                o00Ooo_2 secondStage = o000OO_2.OooO0oO(firstStage, (z3) function, (Executor) executor);
                t5 task = new t5((OooOO0O_2) this.OoooOOo, firstStage, secondStage, 0);
                int staticValue = y6.OooO00o;
                w6 current = g6.OooO00o();
                // Takes the w6 that g6.OooO00o() returns while call() runs and pairs it with t5 in
                // a z3 for the last stage.
                result = o000OO_2.OooO0oO(secondStage, new z3(4, current, task), executorInstance);
                break;
            default:
                t5 task2 = new t5((p5) this.OoooOOo, (z3) function, (Executor) executor, 1);
                int staticValue2 = y6.OooO00o;
                w6 current2 = g6.OooO00o();
                result = o000OO_2.OooO0oO((o00Oo0_2) future, new z3(4, current2, task2), executorInstance);
                break;
        }
        return result;
    }

    public oOO(oOO scope, oOo000o0 engine) {
        this.o000oOoO = 1;
        this.OoooOo0 = new HashMap<>();
        this.OoooOoO = new HashMap<>();
        this.OoooOOO = scope;
        this.OoooOOo = engine;
    }

    // Assigns in the nearest enclosing scope that defines the name; names held in OoooOoO are not changed.
    public void OooO0o(String name, oO00o0 value) {
        HashMap hashMap = (HashMap<String, oO00o0>) this.OoooOo0;
        // Example: if the parent defines x and this scope does not, writing x updates the parent's
        // map and leaves this one alone; a name no scope defines is created here.
        if (!hashMap.containsKey(name)) {
            oOO parent = (oOO) this.OoooOOO;
            if (parent != null && parent.OooO0o0(name)) {
                parent.OooO0o(name, value);
                return;
            }
        }

        if (((HashMap) this.OoooOoO).containsKey(name)) {
            return;
        }
        if (value == null) {
            hashMap.remove(name);
        } else {
            hashMap.put(name, value);
        }
    }

    public oOO OooO0Oo() {
        return new oOO(this, (oOo000o0) this.OoooOOo);
    }

    public boolean OooO0o0(String name) {
        if (((HashMap<String, oO00o0>) this.OoooOo0).containsKey(name)) {
            return true;
        } else {
            oOO parent = (oOO) this.OoooOOO;
            if (parent != null) {
                return parent.OooO0o0(name);
            } else {
                return false;
            }
        }
    }

    /**
     * Binds the name in this scope only, even when a parent defines it, so the local entry shadows
     * the parent's; skipped names are ignored and a null value removes the entry.
     */
    public void OooO0oO(String name, oO00o0 record) {
        HashMap variables = (HashMap) this.OoooOo0;
        if (((HashMap) this.OoooOoO).containsKey(name)) {
            return;
        } else if (record == null) {
            variables.remove(name);
        } else {
            variables.put(name, record);
        }
    }

    /**
     * Returns the first binding found from this scope outward, or throws IllegalArgumentException
     * naming it when no scope holds it.
     */
    public oO00o0 OooO0oo(String name) {
        HashMap variables = (HashMap) this.OoooOo0;
        if (variables.containsKey(name)) {
            return (oO00o0) variables.get(name);
        }
        oOO parent = (oOO) this.OoooOOO;
        if (parent != null) {
            return parent.OooO0oo(name);
        }
        throw new IllegalArgumentException(StringConcat.concat(name, " is not defined"));
    }
}
