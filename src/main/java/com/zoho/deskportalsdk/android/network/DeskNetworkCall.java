/*
 * Abstract Runnable base that keeps an appSecretId and an OAuth token as protected fields for
 * subclasses; setPortalId fills appSecretId.
 */
package com.zoho.deskportalsdk.android.network;

public abstract class DeskNetworkCall implements Runnable{

    protected String appSecretId;
    protected String oAuthToken;

    public void setPortalId(String appSecretId) {
        this.appSecretId = appSecretId;
    }

    public void setOAuthtoken(String oAuthToken) {
        this.oAuthToken = oAuthToken;
    }
}
