// Stand-in for TakePhoto's TResult: the images one pick or capture gave.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private ArrayList<TImage> images;
    private TImage image;

    public static TResult of(TImage image) {
        ArrayList<TImage> list = new ArrayList<>();
        list.add(image);
        return of(list);
    }

    public static TResult of(ArrayList<TImage> images) {
        TResult result = new TResult();
        result.images = images;
        result.image = images.isEmpty() ? null : images.get(0);
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return image;
    }
}
