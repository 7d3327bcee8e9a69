package com.fenrofen.base.entity.app_bean;

import java.util.List;

/**
 * A pet camera's vlog list as the server sends it: one entry per day with a video.
 */
public class VlogListBean {
    private List<TimeTrajectoryDTO> timeTrajectory;

    public List<TimeTrajectoryDTO> getTimeTrajectory() {
        return timeTrajectory;
    }

    /** One day's vlog: its page address and its day (yyyyMMdd). */
    public static class TimeTrajectoryDTO {
        private String url;
        private String videoDay;
        private String videoDate;
        private String code;

        public String getUrl() {
            return url;
        }

        public String getVideoDay() {
            return videoDay;
        }

        /** When the video was made, for sorting. */
        public String getVideoDate() {
            return videoDate;
        }

        /** The day's status code; PetVlogActivity shows an extra hint for "1" when there is no URL. */
        public String getCode() {
            return code;
        }
    }
}
