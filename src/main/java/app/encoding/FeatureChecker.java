/*
 * Checks every registered feature whose name equals the given name and reports true if any one of
 * them is available or supported. Several entries may share a name, and all of them are checked. A
 * name with no entry throws RuntimeException instead of returning false, so callers must pass only
 * known names.
 */
package app.encoding;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import webview.support.ConcatHelper;
import webview.support.CountFunc;
import webview.support.ApnSaveCallback;
import webview.support.Camera2Control;

public abstract class FeatureChecker {

    public static boolean isFeatureSupported(String featureName) {
        ConcatHelper registry = Camera2Control.registry;
        Set<ApnSaveCallback> allFeatures = Collections.unmodifiableSet(CountFunc.features);
        Set<ApnSaveCallback> matchingFeatures = new HashSet<>();
        Iterator<ApnSaveCallback> iterator = allFeatures.iterator();
        while (iterator.hasNext()) {
            ApnSaveCallback apiFeature = iterator.next();
            // Each entry is cast to CountFunc before its name is read; the comparison is exact and
            // case-sensitive.
            if (((CountFunc) apiFeature).name.equals(featureName)) {
                matchingFeatures.add(apiFeature);
            }
        }
        if (!matchingFeatures.isEmpty()) {
            Iterator<ApnSaveCallback> iterator2 = matchingFeatures.iterator();
            while (iterator2.hasNext()) {
                CountFunc apiFeature2 = (CountFunc) iterator2.next();
                if (apiFeature2.isAvailable() || apiFeature2.isSupported()) {
                    return true;
                }
            }
            return false;
        }
        throw new RuntimeException("Unknown feature ".concat(featureName));
    }
}
