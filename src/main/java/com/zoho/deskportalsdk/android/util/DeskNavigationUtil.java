package com.zoho.deskportalsdk.android.util;

import com.zoho.deskportalsdk.DeskConfig;

/**
 * Reads the per-screen configuration a launch carries: without one every module and the drawer
 * show; with one, its own flags decide (on top of the SDK-wide configuration in DeskUtil).
 */
public class DeskNavigationUtil {

    private static DeskNavigationUtil instance;

    private DeskNavigationUtil() {
    }

    public static DeskNavigationUtil getInstance() {
        if (instance == null) {
            instance = new DeskNavigationUtil();
        }
        return instance;
    }

    public boolean screenSpecificKBCheck(DeskConfig config) {
        return config == null || config.isShowKB();
    }

    public boolean screenSpecificCommunityCheck(DeskConfig config) {
        return config == null || config.isShowCommunity();
    }

    public boolean screenSpecificCreateTicketCheck(DeskConfig config) {
        return config == null || config.isShowCreateTicket();
    }

    public boolean screenSpecificMyTicketsCheck(DeskConfig config) {
        return config == null || config.isShowMyTickets();
    }

    public boolean screenSpecificNavDrawerCheck(DeskConfig config) {
        return config == null || config.isShowNavDrawer();
    }
}
