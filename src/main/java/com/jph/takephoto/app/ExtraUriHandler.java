/*
 * Copies content from a source Uri into a target file and repoints list entries at the target's
 * FileProvider Uri. handleUris checks the index against both lists, handleUri converts the target
 * file Uri to a FileProvider Uri, and copyFile chooses how to copy from the source's scheme and
 * authority. If the copy fails, the lists stay as they were.
 */
package com.jph.takephoto.app;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jph.takephoto.uitl.TConstant;
import com.jph.takephoto.uitl.TUriParse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ExtraUriHandler {

    /**
     * Copies in 1024-byte chunks until read returns -1; it closes neither stream, which is left to
     * the caller.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {

        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Returns true only when the whole copy finished without an exception; streams and channels
     * are closed in every case.
     */
    private static boolean copyFile(Context context, Uri uriPath, Uri saveUri) {
        OutputStream os = null;
        InputStream inputStream = null;
        Boolean result;
        // A content Uri from another provider can only be read through ContentResolver; file Uris
        // and this app's own provider Uris are resolved to a File and copied by channel.
        if (TextUtils.equals(uriPath.getScheme(), ContentResolver.SCHEME_CONTENT) && !TextUtils.equals(uriPath.getAuthority(), TConstant.getFileProviderName(context))) {
            try {
                inputStream = context.getContentResolver().openInputStream(uriPath);
                File fileWithUri = TUriParse.getFileWithUri(saveUri, context);
                os = new FileOutputStream(fileWithUri);
                copy(inputStream, os);
                // Returning inside try still runs finally, so both streams are closed on success
                // too.
                return Boolean.valueOf(true);
            } catch (Exception e) {
                e.printStackTrace();
                // Only assigned here, so the return after finally is reached only through this
                // catch.
                result = Boolean.valueOf(false);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return result.booleanValue();
        } else {
            File fileWithUri = TUriParse.getFileWithUri(uriPath, context);
            File file2 = TUriParse.getFileWithUri(saveUri, context);

            FileChannel inChannel = null;
            FileChannel outChannel = null;
            Boolean channelResult;
            try {
                inChannel = (new FileInputStream(fileWithUri)).getChannel();
                outChannel = (new FileOutputStream(file2)).getChannel();
                // One transferTo call from position 0 over the source's full size.
                inChannel.transferTo(0L, inChannel.size(), outChannel);
                return Boolean.valueOf(true);
            } catch (IOException e) {
                e.printStackTrace();
                channelResult = Boolean.valueOf(false);
            } finally {
                if (inChannel != null) {
                    try {
                        inChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (outChannel != null) {
                    try {
                        outChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return channelResult.booleanValue();
        }
    }

    public static Uri[] handleUri(Context context, Uri uri, Uri file) {
        Uri providerUri = TUriParse.convertFileUriToFileProviderUri(context, file);
        // null signals a failed copy, and handleUris then leaves both lists alone.
        return copyFile(context, uri, providerUri) ? new Uri[]{providerUri, providerUri} : null;
    }

    public static void handleUris(Context context, ArrayList<Uri> originUris, ArrayList<Uri> targetFileUris, int index) {
        // An index beyond either list does nothing rather than throwing.
        if(originUris.size() > index && targetFileUris.size() > index) {
            Uri originUri = (Uri)originUris.get(index);
            Uri targetFileUri = (Uri)targetFileUris.get(index);
            Uri[] newUris = handleUri(context, originUri, targetFileUri);
            if(newUris != null) {
                originUris.set(index, newUris[0]);
                targetFileUris.set(index, newUris[1]);
            }
        }

    }
}
