package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The AI result of one alarm image: the image url and the boxes of what was detected in it.
 */
public class AiInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String imgUrl;
    /**
     * Starts empty so that the parser can add boxes directly.
     */
    public List<RectInfo> rectInfoList = new ArrayList<>();

    /**
     * One detected object: its type name, its score and its box in image pixels (right and bottom
     * are left + width and top + height).
     */
    public static class RectInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String name;
        public double score;
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
