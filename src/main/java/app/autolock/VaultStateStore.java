/*
 * Getters and setters for the persisted parts of vault state: the state and error codes, the
 * status comment and message, the lock time, and the latest geo-range code and event time. persist
 * and fromPersistence save and rebuild a whole VaultState.
 */
package app.autolock;

import vault.access.VaultState;

public interface VaultStateStore {
    int getGeoRangeStateCode();
    long getGeoRangeEventTimeStamp();
    VaultState fromPersistence();
    long getLockTimeStamp();
    String getVaultErrorCode();
    String getVaultStateCode();
    String getVaultStatusComment();
    String getVaultStatusErrorMessage();

    void persist(VaultState vaultState);

    void setGeoRangeEventTimeStamp(long timeStamp);

    void setGeoRangeStateCode(int stateCode);

    void setLockTimeStamp(long timeStamp);

    void setVaultErrorCode(String errorCode);

    void setVaultStateCode(String stateCode);

    void setVaultStatusComment(String comment);

    void setVaultStatusErrorMessage(String errorMessage);
}
