// Stand-in for firebase-jobdispatcher's Job: a tagged request to run a service.
package com.firebase.jobdispatcher;

import android.app.Service;

public final class Job {
    private final Class<? extends Service> service;
    private final String tag;

    private Job(Class<? extends Service> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    /** Builds a Job. */
    public static final class Builder {
        private Class<? extends Service> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends Service> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Job build() {
            if (service == null || tag == null) {
                // This throws IllegalStateException; the library's builder reports a missing
                // service or tag with a ValidationException instead.
                throw new IllegalStateException("a job needs a service and a tag");
            }
            return new Job(service, tag);
        }
    }
}
