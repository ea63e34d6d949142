package com.raldezo.blelibrary.scan;

/**
 * Which advertised names a scan keeps (exact, or containing one of them when fuzzy) and how long
 * it runs.
 */
public class BleScanRuleConfig {
    /**
     * Empty by default, so no name matches and a scan keeps nothing.
     */
    private String[] deviceNames = new String[0];
    private boolean fuzzy;
    /**
     * Milliseconds, passed to postDelayed.
     */
    private long scanTimeOut = 10000;

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        /**
         * build() returns this same instance, so setters called after build still change it.
         */
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            // The varargs array is kept as given, not copied here.
            config.deviceNames = names;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
