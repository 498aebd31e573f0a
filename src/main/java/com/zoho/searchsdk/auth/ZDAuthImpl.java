/*
 * Declares an empty class with no fields or methods.
 */
package com.zoho.searchsdk.auth;

public class ZDAuthImpl {
}
