package com.zoho.sdk.vault.util;

public interface LocationServiceHost {
    /**
     * The three conditions a location check needs: Play services available (isServiceEnabled),
     * fine location permission granted (hasPermission) and a location provider on
     * (isLocationEnabled).
     */
    boolean isServiceEnabled();

    boolean hasPermission();

    boolean isLocationEnabled();

    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * instance.
     */
    static final TimeoutConstants DEFAULT_STATE = TimeoutConstants.INSTANCE;
}
