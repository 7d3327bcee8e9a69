package com.google.firebase.messaging;

import androidx.appcompat.widget.o00Oo00_2;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import metastore.KeyValueMap;

/**
 * A set of custom keys that is written to the store of its owner: OooO00o says whether they are
 * the internal keys, OooO0O0 holds the map (marked while it has unwritten changes), OooO0OO the
 * write that is queued, and OooO0Oo the owner (its store and session id).
 */
public class o000oOoO_2 {
    public final boolean OooO00o;
    public final AtomicMarkableReference<KeyValueMap> OooO0O0 =
            new AtomicMarkableReference<>(new KeyValueMap(), false);
    public final AtomicReference<Runnable> OooO0OO = new AtomicReference<>(null);
    public final o00Oo00_2 OooO0Oo;

    public o000oOoO_2(o00Oo00_2 owner, boolean internal) {
        this.OooO0Oo = owner;
        this.OooO00o = internal;
    }
}
