/*
 * Builds a static registry once, when the class loads. The registry maps data classes to their
 * encoder singletons and is wrapped in a DeviceActionHandler with a fallback encoder.
 */
package app.callback3;

import java.util.HashMap;

import app.schema.EncoderDefaults;

import app.data.RangeHolder;
import app.data.LongRange;
import app.data.NamedList;
import app.data.LongPair;
import app.data.TimedEntry;
import app.data.Snapshot;

import app.device.ui.DeviceActionHandler;

public abstract class ProtoSchemaRegistry {
    public static final DeviceActionHandler registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // Each put into the first map is paired with a remove of the same key from the second map,
        // so no class sits in both. Here the second map stays empty.
        hashMap.put(ProtoSchemaRegistry.class, ProtoSchemaRegistryEncoder.INSTANCE);
        hashMap2.remove(ProtoSchemaRegistry.class);
        hashMap.put(Snapshot.class, ConfigTypeToken.INSTANCE);
        hashMap2.remove(Snapshot.class);
        hashMap.put(LongPair.class, AiAnalyzeTypeToken.INSTANCE);
        hashMap2.remove(LongPair.class);
        hashMap.put(NamedList.class, BaseActivity2.INSTANCE);
        hashMap2.remove(NamedList.class);
        hashMap.put(TimedEntry.class, CaseRepository.INSTANCE);
        hashMap2.remove(TimedEntry.class);
        hashMap.put(RangeHolder.class, StorageMetricsEncoder.INSTANCE);
        hashMap2.remove(RangeHolder.class);
        hashMap.put(LongRange.class, ActionHost.INSTANCE);
        hashMap2.remove(LongRange.class);
        // Both maps are copied into new HashMaps before being handed over, so later changes to the
        // local maps would not reach the registry.
        registry = new DeviceActionHandler(new HashMap(hashMap), new HashMap(hashMap2), EncoderDefaults.FALLBACK, 16, false);
    }
}
