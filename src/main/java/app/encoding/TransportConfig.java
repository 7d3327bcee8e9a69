package app.encoding;

public final class TransportConfig {
    public final String token;
    public final String senderId;
    public final String packageName;
    public final String messageType;
    public final String collapseKey;
    public final PriorityLevel priority;
    public final Integer ttl;
    public final Boolean direct;
    public final Boolean analyticsEnabled;
    public final Boolean notificationEnabled;
    public final Integer sentTime;

    /**
     * Each field is cast from a fixed layout slot, so a slot holding another type fails here with
     * ClassCastException. Slot 5 feeds priority and slot 4 collapseKey, so slot order differs from
     * field order.
     */
    public TransportConfig(LayoutHolder layout) {
        this.token = (String) layout.rootLayout;
        this.senderId = (String) layout.child1;
        this.packageName = (String) layout.child2;
        this.messageType = (String) layout.child3;
        this.priority = (PriorityLevel) layout.child5;
        this.collapseKey = (String) layout.child4;
        this.analyticsEnabled = (Boolean) layout.child6;
        this.notificationEnabled = (Boolean) layout.child7;
        this.direct = (Boolean) layout.child8;
        this.ttl = (Integer) layout.child9;
        this.sentTime = (Integer) layout.child10;
    }
}
