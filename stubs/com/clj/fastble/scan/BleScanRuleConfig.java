// Stand-in for FastBle's BleScanRuleConfig: which devices a scan keeps (by name, whole or in part),
// whether it connects by itself, and how long it runs.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME = 10000;

    private String[] deviceNames;
    private boolean autoConnect;
    private boolean fuzzy;
    private long scanTimeOut = DEFAULT_SCAN_TIME;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** Whether a found device passes the rule. */
    public boolean accepts(String name) {
        if (deviceNames != null && deviceNames.length > 0) {
            if (name == null) {
                return false;
            }
            for (String wanted : deviceNames) {
                if (fuzzy ? name.contains(wanted) : name.equals(wanted)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * FastBle's builder also has setServiceUuids and setDeviceMac, which narrow the scan by
     * service UUID and MAC; this stub's builder has neither, so a rule here filters by device name
     * only.
     */
    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig built = new BleScanRuleConfig();
            built.deviceNames = config.deviceNames;
            built.autoConnect = config.autoConnect;
            built.fuzzy = config.fuzzy;
            built.scanTimeOut = config.scanTimeOut;
            return built;
        }
    }
}
