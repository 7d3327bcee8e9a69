/*
 * Interface for objects that can report an array of Feature.
 */
package app.api.core;

import com.google.android.gms.common.Feature;

public interface HasFeatures {
   Feature[] getFeatures();
}
