/*
 * Contract for the three accessors of a WebView support provider: feature names, the statics
 * boundary and the webkit-to-compat converter.
 */
package webview.support;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface ProviderBoundary {
    String[] getFeatureNames();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
