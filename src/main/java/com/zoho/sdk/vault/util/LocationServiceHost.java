package com.zoho.sdk.vault.util;

public interface LocationServiceHost {
    boolean isReady();

    boolean isLocked();

    boolean isExpired();

    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * instance.
     */
    static final TimeoutConstants DEFAULT_STATE = TimeoutConstants.instance;
}
