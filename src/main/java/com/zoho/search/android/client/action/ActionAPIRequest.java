/*
 * An empty class; it declares no state or behavior.
 */
package com.zoho.search.android.client.action;

public class ActionAPIRequest {
}
