/*
 * Reads per-weekday values from JSON: a top-level int t and a data object with one entry per
 * weekday key, mon through sun. Each day is its own class, but all seven hold the same four int
 * fields pt, wt, ac and mc under the same keys. Because the day classes share no supertype, code
 * must reach each day through its own getter and cannot loop over them, and a change to one day's
 * fields has to be copied to the other six. An absent day key leaves its getter null, while an
 * absent field inside a day reads as 0.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BatteryManagerDpstiBean {

    /**
     * Null when the response has no data key, so check it before calling any day getter.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Primitive int: an absent t reads as 0, and a JSON value that does not fit an int, such as
     * 3000000000 or 1.5, makes Gson fail the whole parse.
     */
    @SerializedName("t")
    private int t;

    /**
     * Returns the stored reference, not a copy, so changes made through it show in this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public int getT() {
        return t;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setT(int t) {
        this.t = t;
    }

    /**
     * Fields are ordered fri, mon, sat and so on by name, not by week order; JSON key order does
     * not matter to Gson.
     */
    public static class DataDTO {

        @SerializedName("fri")
        private FriDTO fri;
        @SerializedName("mon")
        private MonDTO mon;
        @SerializedName("sat")
        private SatDTO sat;
        @SerializedName("sun")
        private SunDTO sun;
        @SerializedName("thu")
        private ThuDTO thu;
        @SerializedName("tue")
        private TueDTO tue;
        @SerializedName("wed")
        private WedDTO wed;

        /**
         * Each day getter returns null when that key was missing, so a response with only mon and
         * tue leaves the other five null.
         */
        public FriDTO getFri() {
            return fri;
        }

        public MonDTO getMon() {
            return mon;
        }

        public SatDTO getSat() {
            return sat;
        }

        public SunDTO getSun() {
            return sun;
        }

        public ThuDTO getThu() {
            return thu;
        }

        public TueDTO getTue() {
            return tue;
        }

        public WedDTO getWed() {
            return wed;
        }

        /**
         * Setters only store the reference; passing null drops that day from later Gson output,
         * since Gson skips null fields by default.
         */
        public void setFri(FriDTO fri) {
            this.fri = fri;
        }

        public void setMon(MonDTO mon) {
            this.mon = mon;
        }

        public void setSat(SatDTO sat) {
            this.sat = sat;
        }

        public void setSun(SunDTO sun) {
            this.sun = sun;
        }

        public void setThu(ThuDTO thu) {
            this.thu = thu;
        }

        public void setTue(TueDTO tue) {
            this.tue = tue;
        }

        public void setWed(WedDTO wed) {
            this.wed = wed;
        }

        /**
         * Static nested, so Gson can create it through its implicit no-arg constructor without an
         * outer DataDTO instance.
         */
        public static class FriDTO {

            /**
             * The explicit = 0 matches Java's default; since Gson runs the no-arg constructor, a
             * missing pt key still reads as 0, and a sent 0 cannot be told apart from it.
             */
            @SerializedName("pt")
            private int pt = 0;
            @SerializedName("wt")
            private int wt = 0;
            @SerializedName("ac")
            private int ac = 0;
            @SerializedName("mc")
            private int mc = 0;

            public int getAc() {
                return ac;
            }

            public int getMc() {
                return mc;
            }

            public int getPt() {
                return pt;
            }

            public int getWt() {
                return wt;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
        }

        /**
         * Same four keys as FriDTO; a mon object of {"pt":5} yields pt 5 and wt, ac and mc all 0.
         */
        public static class MonDTO {

            @SerializedName("pt")
            private int pt = 0;
            @SerializedName("wt")
            private int wt = 0;
            @SerializedName("ac")
            private int ac = 0;
            @SerializedName("mc")
            private int mc = 0;

            public int getAc() {
                return ac;
            }

            public int getMc() {
                return mc;
            }

            public int getPt() {
                return pt;
            }

            public int getWt() {
                return wt;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
        }

        /**
         * Mirrors FriDTO field for field; renaming a key here alone would make the sat entry read
         * differently from the other days.
         */
        public static class SatDTO {

            @SerializedName("pt")
            private int pt = 0;
            @SerializedName("wt")
            private int wt = 0;
            @SerializedName("ac")
            private int ac = 0;
            @SerializedName("mc")
            private int mc = 0;

            public int getAc() {
                return ac;
            }

            public int getMc() {
                return mc;
            }

            public int getPt() {
                return pt;
            }

            public int getWt() {
                return wt;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
        }

        /**
         * Filled from the sun key; none of these classes implements Serializable, so Java
         * serialization of a filled tree would throw NotSerializableException.
         */
        public static class SunDTO {

            @SerializedName("pt")
            private int pt = 0;
            @SerializedName("wt")
            private int wt = 0;
            @SerializedName("ac")
            private int ac = 0;
            @SerializedName("mc")
            private int mc = 0;

            public int getAc() {
                return ac;
            }

            public int getMc() {
                return mc;
            }

            public int getPt() {
                return pt;
            }

            public int getWt() {
                return wt;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
        }

        /**
         * Filled from the thu key; a quoted number such as "7" is also accepted for an int field,
         * because Gson's reader coerces numeric strings.
         */
        public static class ThuDTO {

            @SerializedName("pt")
            private int pt = 0;
            @SerializedName("wt")
            private int wt = 0;
            @SerializedName("ac")
            private int ac = 0;
            @SerializedName("mc")
            private int mc = 0;

            public int getAc() {
                return ac;
            }

            public int getMc() {
                return mc;
            }

            public int getPt() {
                return pt;
            }

            public int getWt() {
                return wt;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
        }

        /**
         * Filled from the tue key; a JSON null for any of its four fields leaves that int at 0, as
         * Gson does not assign null to a primitive.
         */
        public static class TueDTO {

            @SerializedName("pt")
            private int pt = 0;
            @SerializedName("wt")
            private int wt = 0;
            @SerializedName("ac")
            private int ac = 0;
            @SerializedName("mc")
            private int mc = 0;

            public int getAc() {
                return ac;
            }

            public int getMc() {
                return mc;
            }

            public int getPt() {
                return pt;
            }

            public int getWt() {
                return wt;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
        }

        /**
         * Filled from the wed key, the last of the seven; its getters and setters follow the same
         * pattern as the other days.
         */
        public static class WedDTO {

            @SerializedName("pt")
            private int pt = 0;
            @SerializedName("wt")
            private int wt = 0;
            @SerializedName("ac")
            private int ac = 0;
            @SerializedName("mc")
            private int mc = 0;

            public int getAc() {
                return ac;
            }

            public int getMc() {
                return mc;
            }

            public int getPt() {
                return pt;
            }

            public int getWt() {
                return wt;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
        }
    }
}
