/*
 * Runs extension-version queries once, on class load, on devices at API level R or later.
 */
package compat2;

import android.os.Build;

import compat.SdkExtensionsRegistrar;

public abstract class SdkExtensions {

  public static final int EXTENSION_VERSION;
  static {
    // The extension versions are queried, but the field always stays 0.
    EXTENSION_VERSION = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // Each query runs only when the device reports API level R or higher; older devices skip
      // every call.
      SdkExtensionsRegistrar.getExtensionVersion(Build.VERSION_CODES.R);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensionsRegistrar.getExtensionVersion(Build.VERSION_CODES.S);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensionsRegistrar.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensionsRegistrar.getExtensionVersion(1000000);
    }
  }
}
