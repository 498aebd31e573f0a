/*
 * Integer codes that tell message kinds apart: plain text, questions, attachments, info notes,
 * interactive widget components, a bot typing marker, location, feedback and log requests.
 */
package com.zoho.livechat.android.constants;

public class MessageTypes {

    public static final int QUESTION = 1;

    public static final int TEXT = 2;

    public static final int ATTIMAGE = 3;

    public static final int ATTOTHER = 4;

    public static final int INFOMSG = 5;

    /**
     * Numbering skips 6, so no constant here holds that value; each code is unique, and a new type
     * must keep it that way.
     */
    public static final int ATT_AUDIO = 7;
    
    // components
    public static final int WIDGET_IMAGE = 8;
    /**
     * Widget codes run from 8 to 22 in one unbroken range.
     */
    public static final int WIDGET_SINGLE_SELECTION = 9;
    public static final int WIDGET_LINKS = 10;
    public static final int WIDGET_HAPPINESS_RATING = 11;
    public static final int WIDGET_LIKE_RATING = 12;
    public static final int WIDGET_MULTI_SELECT = 13;
    public static final int WIDGET_CALENDAR = 14;
    public static final int WIDGET_STAR_RATING = 15;
    public static final int WIDGET_RANGE_CALENDAR = 16;
    public static final int WIDGET_TIME_SLOTS = 17;
    public static final int WIDGET_DATE_TIME_SLOTS = 18;
    public static final int WIDGET_LOCATION = 19;
    public static final int WIDGET_SLIDER = 20;
    public static final int WIDGET_RANGE_SLIDER = 21;
    public static final int WIDGET_ARTICLES = 22;


    // bot typing
    public static final int BOT_TYPING = 23;
    
    /**
     * LOCATION (24) is a separate code from WIDGET_LOCATION (19).
     */
    public static final int LOCATION = 24;

    public static final int FEEDBACK = 25;
    
    public static final int REQUEST_LOG = 26;
}
