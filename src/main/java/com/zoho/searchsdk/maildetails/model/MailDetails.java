/*
 * An empty model type that declares no fields or methods.
 */
package com.zoho.searchsdk.maildetails.model;

public class MailDetails {

}
