// Stand-in for TakePhoto's TImage: one picked image -- its Uri, its file path, and the path of its
// compressed copy once compressed.
package com.jph.takephoto.model;

import android.net.Uri;

import java.io.Serializable;

public class TImage implements Serializable {
    private transient Uri uri;
    private String path;
    private String compressPath;
    private boolean compressed;

    private TImage(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public static TImage of(String path) {
        return new TImage(null, path);
    }

    public static TImage of(Uri uri) {
        return new TImage(uri, uri == null ? null : uri.getPath());
    }

    public static TImage of(Uri uri, String path) {
        return new TImage(uri, path);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** The path to use: the compressed copy's once there is one, else the original's. */
    public String getPath() {
        return compressed && compressPath != null ? compressPath : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The path the image was made with (empty for a placeholder). */
    public String getFirstPath() {
        return path;
    }

    public String getOriginalPath() {
        return path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
