/*
 * Holds the feature switches, language, log file path and free-form extras that configure the Desk
 * module, and converts them to and from one flat string-keyed map. Instances come only from the
 * nested Builder or from fromMap, since the constructor is private. toMap writes the fixed keys
 * around the extras, and fromMap takes those same keys back out and keeps every other entry as an
 * extra. The Builder starts with every feature flag true and with language, extras and log path
 * null.
 */
package com.zoho.deskportalsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Config class which defines and customizes the Desk module.
 *
 */
public class DeskConfig {

    private final boolean showCommunity;
    private final boolean showNavDrawer;
    private final String lang;
    private final Map<String, Object> extras;
    private final boolean showKB;
    private final boolean showMyTickets;
    private final boolean showCreateTicket;
    private final String logsFilePath;

    /**
     * Keeps the extras map by reference and does not copy it.
     */
    private DeskConfig(boolean showCommunity, boolean showNavDrawer, String lang, Map<String, Object> extras, final boolean showKB, final boolean showMyTickets, final boolean showCreateTicket, final String logFilePath) {
        this.showCommunity = showCommunity;
        this.lang = lang;
        this.extras = extras;
        this.showNavDrawer = showNavDrawer;
        this.showKB = showKB;
        this.showMyTickets = showMyTickets;
        this.showCreateTicket = showCreateTicket;
        this.logsFilePath = logFilePath;
    }


    /**
     * Copies only extras with non-null values. showCommunity is put before the extras loop, so an
     * extra of that name replaces it. The keys put after the loop overwrite any extra with the
     * same name: extras {language: "x"} with lang "en" gives language "en". A null lang or
     * logsFilePath is stored as a null value.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("showCommunity", showCommunity);
        if (this.extras != null) {
            for (String key : this.extras.keySet()) {
                if (this.extras.get(key) != null) {
                    extras.put(key, this.extras.get(key));
                }
            }
        }
        extras.put("showNavDrawer", showNavDrawer);
        extras.put("language", lang);
        extras.put("showKB", showKB);
        extras.put("showMyTickets", showMyTickets);
        extras.put("showCreateTicket", showCreateTicket);
        extras.put("logsFilePath", logsFilePath);
        return extras;
    }

    /**
     * Removes the seven fixed keys from the input, so the caller's map changes and must be
     * modifiable. A missing or null flag key throws NullPointerException when the null Boolean is
     * unboxed into the constructor's boolean parameter. A value of the wrong type throws
     * ClassCastException.
     */
    public static DeskConfig fromMap(Map<String, Object> input) {
        // The array order fixes the constructor argument each value goes to: indexes 0 to 2 are
        // showCommunity, showNavDrawer and language, and 3 to 6 are showKB, showMyTickets,
        // showCreateTicket and logsFilePath.
        String[] iKeys = new String[]{"showCommunity", "showNavDrawer", "language", "showKB", "showMyTickets", "showCreateTicket", "logsFilePath"};
        Object[] iValues = new Object[iKeys.length];
        for (int i = 0; i < iKeys.length; i++) {
            iValues[i] = input.get(iKeys[i]);
            input.remove(iKeys[i]);
        }

        // The extras are copied into a new map, so the config does not share the caller's map.
        Map<String, Object> nExtras = new HashMap<>();
        for (String key : input.keySet()) {
            nExtras.put(key, input.get(key));
        }

        // Map output from toMap always holds all seven keys, so feeding it back here gives the
        // same field values.
        return new DeskConfig((Boolean) iValues[0], (Boolean) iValues[1], (String) iValues[2], nExtras, (Boolean) iValues[3], (Boolean) iValues[4], (Boolean) iValues[5], (String) iValues[6]);
    }

    public boolean isShowCommunity() {
        return showCommunity;
    }

    public boolean isShowNavDrawer() {
        return showNavDrawer;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Returns the stored map itself, which is null if the Builder's setExtras was never called.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public boolean isShowKB() {
        return showKB;
    }

    public boolean isShowMyTickets() {
        return showMyTickets;
    }

    public boolean isShowCreateTicket() {
        return showCreateTicket;
    }

    public String getLogsFilePath() {
        return logsFilePath;
    }

    public static class Builder {

        /**
         * Defaults that build() uses for any setter that is not called.
         */
        private boolean showCommunity = true;
        private boolean showNavDrawer = true;
        private String lang = null;
        private Map<String, Object> extras;
        private boolean showKB = true;
        private boolean showMyTickets = true;
        private boolean showCreateTicket = true;
        private String logsFilePath;

        /**
         * whether the community feature must be enabled or not.
         */
        public Builder showCommunity(boolean showCommunity) {
            this.showCommunity = showCommunity;
            return this;
        }

        public Builder showNavDrawer(boolean showNavDrawer) {
            this.showNavDrawer = showNavDrawer;
            return this;
        }

        /**
         * The map is kept by reference, so changes made to it after build() show up in the config
         * and in toMap.
         */
        public Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Sets the language used by the Desk sdk.
         *
         * @return Builder
         */
        public Builder setLanguage(String s) {
            this.lang = s;
            return this;
        }

        /**
         * whether the Helpcentre feature must be enabled or not.
         */
        public Builder showHelpCenter(boolean value) {
            this.showKB = value;
            return this;
        }

        /**
         * whether the my tickets feature must be enabled or not.
         */
        public Builder showMyTickets(boolean value) {
            this.showMyTickets = value;
            return this;
        }

        /**
         * whether the create ticket feature must be enabled or not.
         */
        public Builder showCreateTicket(boolean value) {
            this.showCreateTicket = value;
            return this;
        }

        public DeskConfig build() {
            return new DeskConfig(showCommunity, showNavDrawer, lang, extras, showKB, showMyTickets, showCreateTicket, logsFilePath);
        }
    }
}
