/*
 * Holds a service name with its enabled and supported flags, without accessors.
 */
package com.zoho.search.android.client.model;

public class ServiceDetail {

    private String name;

    private boolean isEnabled;

    private boolean isSupported;
}
