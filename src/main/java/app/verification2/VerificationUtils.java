/*
 * Shares one logging adapter whose prefix carries this process's UID, PID and tag.
 */
package app.verification2;

public abstract class VerificationUtils {

    public static final CallbackAdapter UTILS = new CallbackAdapter("PhoneskyVerificationUtils");
}
