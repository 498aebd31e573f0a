/*
 * Empty DeskBaseActivity subclass that adds no behavior of its own.
 */
package com.zoho.deskportalsdk.android.activity;

public class DeskNewTicketActivity extends DeskBaseActivity {
}
