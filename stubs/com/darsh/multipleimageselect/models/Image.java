// Stand-in for multipleimageselect's Image: one image of the media store (id, name, path) and
// whether the user selected it.
package com.darsh.multipleimageselect.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    /** The media store id. */
    public long o000oOoO;
    /** The display name. */
    public String OoooOOO;
    /** The file path. */
    public String OoooOOo;
    /** Selected. */
    public boolean OoooOo0;

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            Image image = new Image();
            image.o000oOoO = in.readLong();
            image.OoooOOO = in.readString();
            image.OoooOOo = in.readString();
            return image;
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public Image() {
    }

    public Image(long id, String name, String path, boolean isSelected) {
        this.o000oOoO = id;
        this.OoooOOO = name;
        this.OoooOOo = path;
        this.OoooOo0 = isSelected;
    }

    /** The file path (the library's name for it). */
    public String getPath() {
        return OoooOOo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(o000oOoO);
        dest.writeString(OoooOOO);
        dest.writeString(OoooOOo);
    }
}
