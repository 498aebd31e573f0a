package com.zoho.searchsdk.maildetails.auth;

/**
 * The signed-in user as the mail details' auth adapter hands it over. The SDK's adapter gives
 * none, so nothing is read from it.
 */
public class MailDetailsCurrentUserData {
}
