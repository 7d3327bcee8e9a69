/*
 * Builds the Bundle handed to a saved-state registry for one of two kinds of owner, chosen by
 * kind. Kind 0 delegates to an activity's result registry. Any other kind first passes the current
 * value of every state flow and the output of every nested provider to the MultiStateHolder's
 * putValue under their keys. It then turns the holder's valueE map into a Bundle of key/value
 * pairs.
 */
package app.text2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.core.BundleUtils;

import app.scene.SceneManager;

import app.pet.feed.MultiStateHolder;

import androidx.savedstate.SavedStateRegistry;

import kotlinx.coroutines.flow.MutableStateFlow;


public final class BundleSaver implements SavedStateRegistry.SavedStateProvider {

    /**
     * Selects the save path: 0 for an activity, any other value for a MultiStateHolder.
     */
    public final int kind;
    public final Object target;

    public BundleSaver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) target;
                // Kind 0 saves the activity's result registry; every other kind treats target as a
                // MultiStateHolder.
                Bundle state = new Bundle(); activity.getActivityResultRegistry().onSaveInstanceState(state); return state;
        }
        MultiStateHolder self = (MultiStateHolder) target;

        // Iterates a new map made by toMap rather than the live valueB map.
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) self.valueB).entrySet()) {
            String key = (String) entry.getKey();
            MutableStateFlow viewModel = (MutableStateFlow) entry.getValue();
            viewModel.getClass();
            // The flow's current value ("no value yet" reads as null).
            Object val = viewModel.getValue();
            self.putValue((Object)val, key);
        }

        // Each nested provider is asked to save now, and its Bundle is passed on under the
        // provider's key.
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) self.valueA).entrySet()) {
            String key = (String) entry.getKey();
            SavedStateRegistry.SavedStateProvider provider = (SavedStateRegistry.SavedStateProvider) entry.getValue();
            self.putValue(provider.saveState(), key);
        }

        LinkedHashMap map = (LinkedHashMap) self.valueE;

        Pair[] pairs;
        // An empty map gives an empty pairs array, so bundleOf returns an empty Bundle.
        if (map.isEmpty()) {
            pairs = new Pair[0];
        } else {
            ArrayList list = new ArrayList(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                list.add(new Pair(key, value));
            }
            pairs = (Pair[]) list.toArray(new Pair[0]);
        }

        // The copied array is passed as the vararg argument of bundleOf, one entry per pair.
        return androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
    }
}
