package analytics;

import app.cache2.EventRecord;
import app.devicesetup.adapter.CommonHelper;

/**
 * The AI search page's events: the rating of the feedback bar (MessageSearchListener shows it,
 * SearchClickListener kinds 0 to 2 send it) and the page closed after a search. They go out
 * through the app's buried-log writer, app.cache2.EventReporter, as its other id-less events do.
 */
public final class AnalyticsHub {
    public static final EventRecord searchFeedbackEvent = EventRecord.create("searchFeedbackEvent");

    /**
     * Sends the rating (1 to 3) given for the AI search results of the device.
     */
    public static void reportFeedback(int rating, String deviceId) {
        EventRecord copy = searchFeedbackEvent.copy();
        CommonHelper.setParams(copy, "devid", deviceId, rating, "seltype");
        submitEvent(copy);
    }

    /**
     * Sends the rating together with the keyword that was searched.
     */
    public static void reportFeedbackWithKeyword(int rating, String deviceId, String keyword) {
        EventRecord copy = searchFeedbackEvent.copy();
        CommonHelper.setParams(copy, "devid", deviceId, rating, "seltype");
        copy.putExtra("kword", keyword);
        submitEvent(copy);
    }

    public static void submitEvent(EventRecord eventRecord) {
        app.cache2.EventReporter.submitEvent(eventRecord);
    }

    /**
     * The search page's own event records.
     */
    public static final class EventReporter {
        public static final EventRecord searchCloseEvent = EventRecord.create("searchCloseEvent");

        /**
         * A fresh copy of the close event, so no extras carry over between sends.
         */
        public static EventRecord getCloseEvent() {
            return searchCloseEvent.copy();
        }
    }
}
