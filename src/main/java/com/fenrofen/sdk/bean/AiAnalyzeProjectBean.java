/*
 * Gson-mapped state of AI analysis. It holds an enable value and a package AI type as strings, two
 * boolean switches, and a ProjectsDTO whose fields each hold one detection item's value as a
 * String. Annotated fields read the JSON keys named in @SerializedName, and the rest use their own
 * field names as keys. Several ProjectsDTO keys match strings that AiModel.getCloudTag returns,
 * such as packageAi, wild_animal and bird.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AiAnalyzeProjectBean {

    /**
     * Kept as a String rather than a boolean, so callers compare its text; absent input leaves it
     * null.
     */
    @SerializedName("enable")
    private String enable;
    @SerializedName("packageAiType")
    private String packageAiType;
    /**
     * No annotation: these read the keys aiFilter and aiCustomTagAvailable, and stay false when
     * those keys are absent.
     */
    private boolean aiFilter;
    private boolean aiCustomTagAvailable;
    /**
     * Null when the input has no projects object.
     */
    @SerializedName("projects")
    private ProjectsDTO projects;

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getPackageAiType() {
        return packageAiType;
    }

    public void setPackageAiType(String packageAiType) {
        this.packageAiType = packageAiType;
    }

    public boolean isAiFilter() {
        return aiFilter;
    }

    public void setAiFilter(boolean aiFilter) {
        this.aiFilter = aiFilter;
    }

    public boolean isAiCustomTagAvailable() {
        return aiCustomTagAvailable;
    }

    public void setAiCustomTagAvailable(boolean aiCustomTagAvailable) {
        this.aiCustomTagAvailable = aiCustomTagAvailable;
    }

    public ProjectsDTO getProjects() {
        return projects;
    }

    public void setProjects(ProjectsDTO projects) {
        this.projects = projects;
    }

    /**
     * Has no no-arg constructor, so Gson builds it without running either constructor, and any
     * field missing from the input stays null.
     */
    public static class ProjectsDTO {
        @SerializedName("person")
        private String person;
        @SerializedName("car")
        private String car;
        @SerializedName("pet")
        private String pet;
        /**
         * The Java name differs from the key: JSON packageAi fills packageX, the same string
         * AiModel.getCloudTag gives for PACKAGE.
         */
        @SerializedName("packageAi")
        private String packageX;

        /**
         * Read from the key glassbroken, all in lower case.
         */
        @SerializedName("glassbroken")
        private String glassBroken;
        @SerializedName("shot")
        private String shot;
        /**
         * fall and fire have no annotation and read keys with the same names.
         */
        private String fall;
        private String fire;
        /**
         * The key other_motion fills the field named sports.
         */
        @SerializedName("other_motion")
        private String sports;


        @SerializedName("cry")
        private String cry;
        @SerializedName("bark")
        private String bark;
        /**
         * The key wild_animal matches AiModel.getCloudTag for WILD_ANIMAL, and the key bird on the
         * next field matches BIRDS.
         */
        @SerializedName("wild_animal")
        private String wildAnimal;
        @SerializedName("bird")
        private String bird;

        /**
         * The keys baby_lie_down and baby_cover_face equal the strings that both AiModel tag
         * methods return for BABY_LIE_DOWN and BABY_COVER_FACE.
         */
        @SerializedName("baby_lie_down")
        private String babyLieDown;

        @SerializedName("baby_cover_face")
        private String babyCoverFace;

        /**
         * The remaining fields have no annotation, so their keys are the field names as written,
         * underscores included for wild_cat and wild_boar.
         */
        private String babysmile;//微笑
        private String babyvomit;//呕吐
        private String baby;//宝宝
        private String deer;//鹿
        private String turkey;//火鸡
        private String wolf;//狼
        private String bear;//熊
        private String wild_cat;//野猫
        private String wild_boar;//野猪

        /**
         * Sets only person, car, pet and packageX; every other field stays null until its setter
         * runs.
         */
        public ProjectsDTO(String person, String car, String pet, String packageX) {
            this.person = person;
            this.car = car;
            this.pet = pet;
            this.packageX = packageX;
        }

        /**
         * Adds cry, bark, wildAnimal and bird to the four fields of the shorter constructor; the
         * rest stay null.
         */
        public ProjectsDTO(String person, String car, String pet, String packageX, String cry, String bark, String wildAnimal, String bird) {
            this.person = person;
            this.car = car;
            this.pet = pet;
            this.packageX = packageX;
            this.cry = cry;
            this.bark = bark;
            this.wildAnimal = wildAnimal;
            this.bird = bird;
        }

        public String getGlassBroken() {
            return glassBroken;
        }

        public void setGlassBroken(String glassBroken) {
            this.glassBroken = glassBroken;
        }

        public String getShot() {
            return shot;
        }

        public void setShot(String shot) {
            this.shot = shot;
        }

        public String getFall() {
            return fall;
        }

        public void setFall(String fall) {
            this.fall = fall;
        }

        public String getFire() {
            return fire;
        }

        public void setFire(String fire) {
            this.fire = fire;
        }

        public String getSports() {
            return sports;
        }

        public void setSports(String sports) {
            this.sports = sports;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getPet() {
            return pet;
        }

        public void setPet(String pet) {
            this.pet = pet;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getCry() {
            return cry;
        }

        public void setCry(String cry) {
            this.cry = cry;
        }

        public String getBark() {
            return bark;
        }

        public void setBark(String bark) {
            this.bark = bark;
        }

        public String getWildAnimal() {
            return wildAnimal;
        }

        public void setWildAnimal(String wildAnimal) {
            this.wildAnimal = wildAnimal;
        }

        public String getBird() {
            return bird;
        }

        public void setBird(String bird) {
            this.bird = bird;
        }

        public String getBabyLieDown() {
            return babyLieDown;
        }

        public void setBabyLieDown(String babyLieDown) {
            this.babyLieDown = babyLieDown;
        }

        public String getBabyCoverFace() {
            return babyCoverFace;
        }

        public void setBabyCoverFace(String babyCoverFace) {
            this.babyCoverFace = babyCoverFace;
        }

        public String getBabysmile() {
            return babysmile;
        }

        public void setBabysmile(String babysmile) {
            this.babysmile = babysmile;
        }

        public String getBabyvomit() {
            return babyvomit;
        }

        public void setBabyvomit(String babyvomit) {
            this.babyvomit = babyvomit;
        }

        public String getBaby() {
            return baby;
        }

        public void setBaby(String baby) {
            this.baby = baby;
        }

        public String getDeer() {
            return deer;
        }

        public void setDeer(String deer) {
            this.deer = deer;
        }

        public String getTurkey() {
            return turkey;
        }

        public void setTurkey(String turkey) {
            this.turkey = turkey;
        }

        public String getWolf() {
            return wolf;
        }

        public void setWolf(String wolf) {
            this.wolf = wolf;
        }

        public String getBear() {
            return bear;
        }

        public void setBear(String bear) {
            this.bear = bear;
        }

        /**
         * The accessor names keep the underscore of the field name.
         */
        public String getWild_cat() {
            return wild_cat;
        }

        public void setWild_cat(String wild_cat) {
            this.wild_cat = wild_cat;
        }

        public String getWild_boar() {
            return wild_boar;
        }

        public void setWild_boar(String wild_boar) {
            this.wild_boar = wild_boar;
        }
    }
}
