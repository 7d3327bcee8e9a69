// Stand-in for TakePhoto's TImageFiles: the file extension of an image Uri.
package com.jph.takephoto.uitl;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class TImageFiles {

    /** The extension ("jpg", "png" ...) of the image behind uri; "jpg" when nothing tells it. */
    public static String getMimeType(Context context, Uri uri) {
        String extension;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String type = context.getContentResolver().getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return TextUtils.isEmpty(extension) ? "jpg" : extension;
    }
}
