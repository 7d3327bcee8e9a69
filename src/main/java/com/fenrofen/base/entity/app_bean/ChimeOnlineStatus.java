/*
 * Result model for a chime's online state. It extends BaseResult with a Result that holds a Status
 * and an utcOnline string.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

@Keep
public class ChimeOnlineStatus extends BaseResult {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ChimeOnlineStatus.
     */
    public class Result {

        private Status status;

        private String utcOnline;

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        public String getUtcOnline() {
            return utcOnline;
        }

        public void setUtcOnline(String utcOnline) {
            this.utcOnline = utcOnline;
        }
    }

    /**
     * Four states; besides these, the status field can only be null.
     */
    public enum Status{
        ONLINE, OFFLINE, UNACTIVE, DISABLE
    }
}
