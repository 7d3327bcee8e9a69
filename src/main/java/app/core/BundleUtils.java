package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.android.FlutterView;

import java.util.HashMap;

import app.restore.DistributionClickListener;

public abstract class BundleUtils {

    /**
     * Nested bundles become nested maps; null values are dropped, and a null or empty bundle
     * yields an empty map.
     */
    public static HashMap bundleToMap(Bundle bundle) {
        HashMap map = new HashMap();
        if (bundle != null && !bundle.keySet().isEmpty()) {
            for(String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Bundle) {
                    map.put(key, bundleToMap(bundle.getBundle(key)));
                } else if (value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    /**
     * Null in gives null out; otherwise a new instance is built from the same seven fields.
     */
    public static DistributionClickListener copy(
            DistributionClickListener source) {

        if (source == null) {
            return null;
        }

        DistributionClickListener copy = new DistributionClickListener(
                source.first,
                source.second,
                source.third,
                source.fourth,
                source.fifth,
                source.sixth,
                source.seventh);

        return copy;
    }

    /**
     * Depth-first search that returns the first FlutterView in child order, or null if none is
     * found.
     */
    public static FlutterView findFlutterView(View view) {
        if (view instanceof FlutterView) {
            return (FlutterView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                FlutterView result = findFlutterView(viewGroup.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
