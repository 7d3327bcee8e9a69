package app.thumbnail;

import android.net.Uri;
import android.text.TextUtils;

import app.cache4.CleanupCallback;

/**
 * @ClassName UriNormalizer
 */
public final class UriNormalizer extends CleanupCallback {

    @Override
    public final Uri resolveUri(Uri uri) {
        if (uri != null) {
            String uriStr = uri.toString();
            if (!TextUtils.isEmpty(uriStr)) {
                if (uriStr.startsWith("http")){
                    String signature = "?Expires=";
                    if (uriStr.contains(signature)) {
                        // Everything after the first "?" is dropped, so any other query parameters
                        // go with the signature.
                        String newUriStr = uriStr.split("\\?")[0];
                        uri = Uri.parse(newUriStr);
                    }
                }
                String scheme = "https://prtp/";
                // This test uses the original string, so it still applies even if the signature
                // branch already replaced uri.
                if (uriStr.startsWith(scheme)) {
                    int lastIndex = uriStr.lastIndexOf('-');
                    String newUriStr = uriStr.substring(0, lastIndex);
                    uri = Uri.parse(newUriStr);
                }
            }
        }
        return uri;
    }

    public UriNormalizer(int i) {
        super(i);
    }

}
