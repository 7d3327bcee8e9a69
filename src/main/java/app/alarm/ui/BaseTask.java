package app.alarm.ui;

public abstract class BaseTask {
}
