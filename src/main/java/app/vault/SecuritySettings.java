/*
 * Read-only security timing values as longs, plus two boolean flags that choose when to lock.
 */
package app.vault;

public interface SecuritySettings {
    long getAutoLockTimeOut();

    long getClearClipboardTimeout();

    long getStaySignedInFor();

    long getStaySignedInForReferenceTime();

    boolean isLockOnExit();

    boolean isLockOnScreenLock();
}
