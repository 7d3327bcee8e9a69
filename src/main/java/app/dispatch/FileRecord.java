package app.dispatch;

/**
 * Three on/off flags: the account's message flags (new alarm, system and share messages), and,
 * in the crash-report settings, whether reports, ANRs and build ids are collected.
 */
public final class FileRecord {
    public final boolean alarmFlag;
    public final boolean systemFlag;
    public final boolean shareFlag;

    public FileRecord(boolean alarmFlag, boolean systemFlag, boolean shareFlag) {
        this.alarmFlag = alarmFlag;
        this.systemFlag = systemFlag;
        this.shareFlag = shareFlag;
    }
}
