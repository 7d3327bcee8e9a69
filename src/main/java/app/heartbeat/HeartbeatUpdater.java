/*
 * Edits the MutablePreferences passed to invoke so that dateKey joins the set stored under
 * heartbeatKey. When the last recorded date already equals dateKey, it at most moves that date
 * from another agent's set to this one and leaves the count alone. Otherwise, if the count would
 * reach 30, it first evicts the smallest string found in any set, then adds the date, bumps
 * COUNT_KEY and records the date in AGENT_KEY.
 */
package app.heartbeat;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.datastore.preferences.core.PreferencesKeys;

import app.core.MapUtilsKt;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Updates one MutablePreferences to record that agent agentName was active on dateKey. Each date is held
 * by one agent's set, and the total count stays under 30.
 */
public final class HeartbeatUpdater implements Function1 {

    public final ContextualComponent storage;
    public final String dateKey;
    public final String agentName;
    public final Preferences.Key heartbeatKey;

    public HeartbeatUpdater(ContextualComponent contextualComponent, String s, String s1, Preferences.Key cachekey) {
        storage = contextualComponent;
        dateKey = s;
        agentName = s1;
        heartbeatKey = cachekey;
    }

    @Override
    public final Object invoke(Object obj) {
        ContextualComponent contextualComponent = storage;
        String s = dateKey;
        String s1 = agentName;
        Preferences.Key cachekey = heartbeatKey;
        ContextualComponent contextualComponent1 = contextualComponent;
        MutablePreferences cachestore;
        cachestore = (MutablePreferences) obj;
        // AGENT_KEY holds the last recorded date key, written at the end of this method, so
        // equality means this date was already counted.
        if(((String) MapUtilsKt.getOrDefault(cachestore, ContextualComponent.AGENT_KEY, "")).equals(s)) {
            Preferences.Key s2 = contextualComponent1.findAgentKey(cachestore, s);
            // No matching key, or a key already named for this agent, leaves storage untouched.
            if(s2 != null && !s2.getName().equals(s1)) {
                synchronized(contextualComponent1) {
                    contextualComponent1.removeAgent(cachestore, s);
                    Collection set1 = (Collection) MapUtilsKt.getOrDefault(cachestore, cachekey, new HashSet());
                    HashSet hashset2 = new HashSet(set1);
                    hashset2.add(s);
                    cachestore.set(cachekey, hashset2);
                }
            }
            return null;
        }
        long l = ((Long) MapUtilsKt.getOrDefault(cachestore, ContextualComponent.COUNT_KEY, Long.valueOf(0L))).longValue();
        // Eviction runs only when the stored count is exactly 29, e.g. sets {a, c} and {b} with
        // count 29: a is dropped from the first set, count becomes 28, and the new date brings it
        // back to 29.
        if(l + 1L == 30L)
            synchronized(contextualComponent1) {
                // Re-read under the lock so the decrement starts from the latest stored count.
                l = ((Long) MapUtilsKt.getOrDefault(cachestore, ContextualComponent.COUNT_KEY, Long.valueOf(0L))).longValue();
                String s4 = "";
                String s6 = null;
                Set hashset3 = new HashSet();
                for(Iterator iterator = cachestore.asMap().entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if(entry.getValue() instanceof Set) {
                        Set set3 = (Set) entry.getValue();
                        Iterator iterator2 = set3.iterator();
                        while(iterator2.hasNext()) {
                            String s10 = (String) iterator2.next();
                            // The first element seeds the search; later ones win only when they
                            // sort lexicographically earlier.
                            if(s6 == null || s6.compareTo(s10) > 0) {
                                s6 = s10;
                                s4 = ((Preferences.Key) entry.getKey()).getName();
                                hashset3 = set3;
                            }
                        }

                    }
                }

                // Works on a copy and writes it back with set rather than changing the stored set
                // in place.
                Set set4 = new HashSet(hashset3);
                set4.remove(s6);
                Preferences.Key cachekey1 = PreferencesKeys.stringSetKey(s4);
                cachestore.set(cachekey1, set4);
                l--;
                cachestore.set(ContextualComponent.COUNT_KEY, l);
            }
        Collection set6 = (Collection) MapUtilsKt.getOrDefault(cachestore, cachekey, new HashSet());
        HashSet hashset = new HashSet(set6);
        hashset.add(s);
        cachestore.set(cachekey, hashset);
        cachestore.set(ContextualComponent.COUNT_KEY, l + 1L);
        cachestore.set(ContextualComponent.AGENT_KEY, s);
        return null;
    }
}
