// Stand-in for TakePhoto's TUriParse: turns picked Uris (file, content, media documents) into files
// and paths, and file Uris into the app's FileProvider Uris.
package com.jph.takephoto.uitl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.jph.takephoto.model.TException;

import java.io.File;

public class TUriParse {

    /** A FileProvider Uri for the file behind a file Uri (other Uris come back as they are). */
    public static Uri convertFileUriToFileProviderUri(Context context, Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return FileProvider.getUriForFile(context, TConstant.getFileProviderName(context),
                    new File(uri.getPath()));
        }
        return uri;
    }

    /** The file behind uri: a file Uri's path, or the data column of a content Uri; null if none. */
    public static File getFileWithUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            if (TextUtils.equals(uri.getAuthority(), TConstant.getFileProviderName(context))) {
                // our own provider: the first segment names a root of res/xml/file_paths.xml (each
                // at path "."), the rest is the file under that root
                String tail = uri.getPath();
                int slash = tail == null ? -1 : tail.indexOf('/', 1);
                if (slash > 0) {
                    String root = tail.substring(1, slash);
                    File dir = "files".equals(root) ? context.getFilesDir()
                            : "cache".equals(root) ? context.getCacheDir()
                            : "external".equals(root) ? Environment.getExternalStorageDirectory()
                            : "external_cache".equals(root) ? context.getExternalCacheDir()
                            : context.getExternalFilesDir(null);
                    path = new File(dir, tail.substring(slash + 1)).getPath();
                }
            } else {
                path = dataColumn(context, uri, null, null);
            }
        }
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /** The path of a media-documents Uri (the image, video or audio it names in the media store). */
    public static String getFilePathWithDocumentsUri(Uri uri, Context context) throws TException {
        if (uri == null) {
            throw new TException("uri is null");
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && "com.android.providers.media.documents".equals(uri.getAuthority())
                && DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length == 2) {
                Uri table = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String path = dataColumn(context, table, MediaStore.MediaColumns._ID + "=?",
                        new String[]{split[1]});
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
        }
        File file = getFileWithUri(uri, context);
        if (file == null) {
            throw new TException("no file path for " + uri);
        }
        return file.getPath();
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
