package app.encoding;

import app.core.ImmutableArrayList;

public final class TransportConfig {
    public final String token;
    public final String senderId;
    public final String packageName;
    public final String messageType;
    public final String collapseKey;
    public final ImmutableArrayList priority;
    public final Integer ttl;
    public final Boolean direct;
    public final Boolean analyticsEnabled;
    public final Boolean notificationEnabled;
    public final Integer sentTime;

    /**
     * Each field is cast from a fixed layout slot, so a slot holding another type fails here with
     * ClassCastException. Slot fifthChild feeds priority and fourthChild collapseKey, so slot order
     * differs from field order.
     */
    public TransportConfig(LayoutHolder layout) {
        this.token = (String) layout.rootHolder;
        this.senderId = (String) layout.firstChild;
        this.packageName = (String) layout.secondChild;
        this.messageType = (String) layout.thirdChild;
        this.priority = (ImmutableArrayList) layout.fifthChild;
        this.collapseKey = (String) layout.fourthChild;
        this.analyticsEnabled = (Boolean) layout.sixthChild;
        this.notificationEnabled = (Boolean) layout.seventhChild;
        this.direct = (Boolean) layout.eighthChild;
        this.ttl = (Integer) layout.ninthChild;
        this.sentTime = (Integer) layout.tenthChild;
    }
}
