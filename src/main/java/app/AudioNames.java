/*
 * Builds three audio labels by appending 1, 2 and 3 to one localized string.
 */
package app;

import android.content.Context;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

public abstract class AudioNames {

    public static final ArrayList audioNames = new ArrayList();

    /**
     * The resource is read on every call, so the labels follow the given context's locale.
     */
    public static String[] getAudioNames(Context context) {
        return new String[]{context.getString(R.string.com_audio)+"1",
                context.getString(R.string.com_audio)+"2",
                context.getString(R.string.com_audio)+"3"};
    }
}
