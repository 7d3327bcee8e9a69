/*
 * AI detection items with two string mappings: getLocalTag switches on the constant and
 * getCloudTag switches on its ordinal. The two tag sets agree except for PACKAGE, WILD_ANIMAL and
 * BIRDS, and both return person for any constant they do not list.
 */
package com.fenrofen.sdk.bean;

/**
 * AI检测项
 */
public enum AiModel {
    /**
     * Constant order matters: getCloudTag maps ordinals 0 to 26, so inserting or reordering
     * constants here shifts its results.
     */
    PERSON,
    PET,
    CAR,
    PACKAGE,
    CRY,
    BARK,
    WILD_ANIMAL,
    BIRDS,
    SHOT,
    GLASS_BROKEN,
    BABY_LIE_DOWN,
    BABY_COVER_FACE,
    BABY_SMILE,
    BABY,
    DEER,
    TURKEY,
    WOLF,
    BEAR,
    WILD_CAT,
    WILD_BOAR,
    FIRE,
    SMOKE_FIRE,
    FALL,
    BICYCLE,
    ANIMAL,
    OTHER_SPORT,
    BABY_VOMIT;

    /** The model's name in the device's "141" type settings: the same tag as getLocalTag. */
    public String getStringType() {
        return getLocalTag();
    }

    /**
     * Lists all 27 constants, so its default branch is reached only by a constant added without a
     * case.
     */
    public String getLocalTag() {
        switch (this) {
            case PERSON:
                return "person";
            case CAR:
                return "car";
            case PET:
                return "pet";
            case PACKAGE:
                // The local tags package, wildlife and birds differ from the cloud tags packageAi,
                // wild_animal and bird.
                return "package";
            case CRY:
                return "cry";
            case BARK:
                return "bark";
            case WILD_ANIMAL:
                return "wildlife";
            case BIRDS:
                return "birds";
            case SHOT:
                return "shot";
            case GLASS_BROKEN:
                return "glassbroken";
            case BABY_LIE_DOWN:
                return "baby_lie_down";
            case BABY_COVER_FACE:
                return "baby_cover_face";

            case BABY_SMILE:
                return "babysmile";//微笑
            case BABY:
                return "baby";//宝宝
            // Case order here differs from declaration order, and a switch on constants does not
            // depend on it.
            case BABY_VOMIT:
                return "babyvomit";//呕吐
            case DEER:
                return "deer";//鹿
            case TURKEY:
                return "turkey";//火鸡
            case WOLF:
                return "wolf";//狼
            case BEAR:
                return "bear";//熊
            case WILD_CAT:
                return "wild_cat";//野猫
            case WILD_BOAR:
                return "wild_boar";//野猪
            case FIRE:
                return "fire";//火焰
            case SMOKE_FIRE:
                return "smokefire";//明火浓烟
            case FALL:
                return "fall";//坠落
            case BICYCLE:
                return "bicycle";//自行车
            case ANIMAL:
                return "animal";//动物
            case OTHER_SPORT:
                return "sports";//其他运动
            default:
                return "person";
        }
    }

    /**
     * Maps by ordinal number, so in the current order case 3 is PACKAGE and case 25 is
     * OTHER_SPORT.
     */
    public String getCloudTag() {
        switch (this.ordinal()) {
            case 0:
                return "person";
            case 1:
                return "pet";
            case 2:
                return "car";
            case 3:
                return "packageAi";
            case 4:
                return "cry";
            case 5:
                return "bark";
            case 6:
                return "wild_animal";
            case 7:
                return "bird";
            case 8:
                return "shot";
            case 9:
                return "glassbroken";
            case 10:
                return "baby_lie_down";
            case 11:
                return "baby_cover_face";
            case 12:
                return "babysmile";
            case 13:
                return "baby";
            case 14:
                return "deer";
            case 15:
                return "turkey";
            case 16:
                return "wolf";
            case 17:
                return "bear";
            case 18:
                return "wild_cat";
            case 19:
                return "wild_boar";
            case 20:
                return "fire";
            case 21:
                return "smokefire";
            case 22:
                return "fall";
            // Ordinals 23 and 24, BICYCLE and ANIMAL, have no case and return person through the
            // default.
            case 25:
                return "sports";
            case 26:
                return "babyvomit";
            default:
                return "person";
        }
    }
}
