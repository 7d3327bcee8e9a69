/*
 * Holds a contact record of five strings and two AlarmPage sub-records, read through plain
 * getters. The default instance is registered at class load. OooOOO0 answers with that default,
 * new blank instances, a MessageBuilder, or an oOO00O_2 built from an array of eight empty
 * strings. No initialized flag is stored, so request 1 always answers 1.
 */
package app.barcode.proto;

import app.builder.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class ContactDetails extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.ContactDetails defaultInstance = new ContactDetails();
    private int bitField;
    /**
     * address_ and organization_ stay null until assigned, and their getters substitute
     * AlarmPage.getDefaultInstance() for null.
     */
    private app.barcode.proto.AlarmPage address_;
    private app.barcode.proto.AlarmPage organization_;
    /**
     * All five strings start as the empty string rather than null, so their getters return an
     * empty string until a value is assigned.
     */
    private String name_ = "";
    private String title_ = "";
    private String company_ = "";
    private String url_ = "";
    private String note_ = "";

    static {
        o0000O0_2.OooO0oo(ContactDetails.class, defaultInstance);
    }

    public static app.barcode.proto.ContactDetails getDefaultInstance() {
        return defaultInstance;
    }

    public final app.barcode.proto.AlarmPage getOrganization() {
        app.barcode.proto.AlarmPage alarmPage = organization_;
        return alarmPage == null ? AlarmPage.getDefaultInstance() : alarmPage;
    }

    // Answers the runtime's requests by number: the initialized flag, the schema, a new message, a builder or the default instance.
    @Override
    public final Object OooOOO0(int method, o0000O0_2 arg) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            // Request 2, and any number not handled above, returns null and
                            // changes nothing.
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new ContactDetails();
            }
            // The array is rebuilt on each request 3, so the returned oOO00O_2 is a new object
            // every time.
            Object[] objects = {"", "", "", "", "", "", "", ""};
            ContactDetails instance = defaultInstance;
            return new oOO00O_2(instance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public final app.barcode.proto.AlarmPage getAddress() {
        app.barcode.proto.AlarmPage alarmPage = address_;
        // Uses the same fallback as getOrganization, written as an if statement instead of a
        // conditional expression.
        if (alarmPage == null) {
            alarmPage = AlarmPage.getDefaultInstance();
        }
        return alarmPage;
    }

    public final java.lang.String getCompany() {
        return company_;
    }

    public final java.lang.String getTitle() {
        return title_;
    }

    public final java.lang.String getUrl() {
        return url_;
    }

    public final java.lang.String getName() {
        return name_;
    }

    public final java.lang.String getNote() {
        return note_;
    }
}
