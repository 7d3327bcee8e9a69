package app.alarm.ui;

public abstract class BaseTask {
    /** How a tap is routed ("ARouter", "web" or "function"), as configured for the key. */
    public abstract String getIntentType();

    /** The route, address or class name that the intent type acts on. */
    public abstract String getIntentValue();
}
