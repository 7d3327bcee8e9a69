package compat;

import androidx.annotation.RequiresApi;

/**
 * The platform's SDK extension versions, read through android.os.ext.SdkExtensions (API 30 on).
 */
@RequiresApi(30)
public final class SdkExtensionsRegistrar {
    private SdkExtensionsRegistrar() {
    }

    // The extension version of the given SDK level, or 0 where that SDK has no extensions.
    public static int getExtensionVersion(int sdk) {
        return android.os.ext.SdkExtensions.getExtensionVersion(sdk);
    }
}
