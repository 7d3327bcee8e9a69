// Stand-in for TakePhoto's TConstant: its request codes and the app's FileProvider authority.
package com.jph.takephoto.uitl;

import android.content.Context;

public class TConstant {
    public static final int RC_PICK_PICTURE_FROM_CAPTURE = 1006;
    public static final int RC_PICK_PICTURE_FROM_GALLERY = 1005;
    public static final int RC_PICK_MULTIPLE = 1008;

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
