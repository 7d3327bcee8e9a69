/*
 * Holds one AI detection on a video frame: public fields for the frame, score, name, box position
 * and size, event, a tag flag and a pts string, plus string constants for labels. With no
 * @SerializedName, JSON keys must equal the field names, such as isAiCustomerTag.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AiVideoInfo implements Serializable {

    public String frame;
    public double score;
    public String name;
    public int top;
    public int left;
    public int width;
    public int height;
    public String event;
    public boolean isAiCustomerTag;
    public String pts;
    /**
     * Static constants are skipped by Gson and by Java serialization, so they never appear in
     * stored or parsed data; compare them with equals, not ==.
     */
    public final static String WILD_BOAR = "wild_boar";
    public final static String WOLF = "wolf";
    public final static String WILD_CAT = "wild_cat";
    public final static String BEAR = "bear";
    public final static String ANIMAL = "wild_animal";
    public final static String DEER = "deer";
    public final static String TURKEY = "turkey";
    public final static String BIRD = "bird";
    public final static String BICYCLE = "bicycle";
    public final static String BABY = "baby";
    public final static String PET = "pet";
    public final static String CAR = "car";
    public final static String CRY = "babycry";
    public final static String PACKAGE = "package";
    public final static String PERSON = "people";
    public final static String GLASS_BROKEN = "glassbroken";
    public final static String BABY_SMILE = "babysmile";
    public final static String BABY_LIE_DOWN = "babyfacedown";
    public final static String BABY_COVER_FACE = "babyfaceocc";
    public final static String BABY_VOMIT = "babyvomit";
    public final static String BARK = "dogbark";
    public final static String SMOKE_FIRE = "smokefire";
    public final static String FIRE = "fire";
    public final static String SHOT = "shot";
    public final static String FALL = "fall";

    public AiVideoInfo() {
    }


}
