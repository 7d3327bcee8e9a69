/*
 * Gson-mapped activity summary: a td string plus a list of ListDTO rows, each row holding move,
 * sleep, step and idx as strings.
 */
package com.fenrofen.base.entity.map_bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PetSportInfoBean {
    @SerializedName("list")
    private List<ListDTO> list;
    @SerializedName("td")
    private String td;

    /**
     * Explicit no-arg constructor; list and td stay null until set or filled from JSON.
     */
    public PetSportInfoBean() {
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getTd() {
        return td;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTd(String td) {
        this.td = td;
    }

    /**
     * Every value is kept as a string, so any arithmetic on them needs parsing by the caller.
     */
    public static class ListDTO {
        @SerializedName("move")
        private String move;
        @SerializedName("sleep")
        private String sleep;
        @SerializedName("step")
        private String step;
        @SerializedName("idx")
        private String idx;

        /**
         * The only constructor; all four parameters are strings in the order move, sleep, step,
         * idx, so swapped arguments still compile and mislabel the row.
         */
        public ListDTO(String move, String sleep, String step, String idx) {
            this.move = move;
            this.sleep = sleep;
            this.step = step;
            this.idx = idx;
        }

        public String getIdx() {
            return idx;
        }

        public String getMove() {
            return move;
        }

        public String getSleep() {
            return sleep;
        }

        public String getStep() {
            return step;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public void setMove(String move) {
            this.move = move;
        }

        public void setSleep(String sleep) {
            this.sleep = sleep;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }
}
