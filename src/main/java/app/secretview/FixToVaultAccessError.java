/*
 * Value describing how a vault access error is presented: whether access was denied, an optional
 * message, and a two-argument fix action. equals, hashCode and toString cover all three fields.
 */
package app.secretview;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FixToVaultAccessError {
    public final Lambda fix;
    public final boolean isAccessDenied;
    public final String mobileFrontErrorMessage;

    /**
     * The fix action must be a Kotlin Lambda instance, since the cast throws ClassCastException
     * otherwise; the message may be null.
     */
    public FixToVaultAccessError(kotlin.jvm.functions.Function2 fixAction, String mobileFrontErrorMessage, boolean isAccessDenied) {
        this.isAccessDenied = isAccessDenied;
        this.mobileFrontErrorMessage = mobileFrontErrorMessage;
        this.fix = (Lambda) fixAction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixToVaultAccessError)) {
            return false;
        }
        FixToVaultAccessError fixToVaultAccessError = (FixToVaultAccessError) obj;
        if (this.isAccessDenied != fixToVaultAccessError.isAccessDenied) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileFrontErrorMessage, fixToVaultAccessError.mobileFrontErrorMessage)) {
            return false;
        }
        // The fix is compared with its own equals, so two values that differ only in their fix are
        // equal only if those lambdas compare equal.
        return Intrinsics.areEqual(this.fix, fixToVaultAccessError.fix);
    }

    /**
     * A null message adds 0. For example, isAccessDenied true (1231) with no message gives
     * 1231*31*31 = 1182991 plus the fix hash.
     */
    public int hashCode() {
        int hashCode = Boolean.hashCode(this.isAccessDenied) * 31;
        String str = this.mobileFrontErrorMessage;
        return this.fix.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        return "FixToVaultAccessError(isAccessDenied=" + this.isAccessDenied + ", mobileFrontErrorMessage=" + this.mobileFrontErrorMessage + ", fix=" + this.fix + ")";
    }
}
