/*
 * Constant string ids, "1" to "4", for the DESK ticket, knowledge, contact and account result
 * kinds.
 */
package com.zoho.searchsdk.util;

public class ResultUtil {
    public static final String DESK_TICKET_ID = "1";
    public static final String DESK_KNOWLEDGE_ID = "2";
    public static final String DESK_CONTACT_ID= "3";
    public static final String DESK_ACCOUNT_ID= "4";

}
