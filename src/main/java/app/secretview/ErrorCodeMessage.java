/*
 * Immutable value pairing an error code with its message, both of which must be non-null;
 * equality, hash and string form all use both fields.
 */
package app.secretview;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeMessage {
    public final String errorCode;
    public final String errorMessage;

    public ErrorCodeMessage(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "errorCode");
        Intrinsics.checkNotNullParameter(str2, "errorMessage");
        this.errorCode = str;
        this.errorMessage = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorCodeMessage)) {
            return false;
        }
        ErrorCodeMessage errorCodeMessage = (ErrorCodeMessage) obj;
        if (!Intrinsics.areEqual(this.errorCode, errorCodeMessage.errorCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, errorCodeMessage.errorMessage);
    }

    /**
     * Consistent with equals: 31 times the code hash plus the message hash. For example, code "a"
     * (97) and message "b" (98) give 97*31+98 = 3105.
     */
    public int hashCode() {
        return this.errorMessage.hashCode() + (this.errorCode.hashCode() * 31);
    }

    /**
     * Produces text such as "ErrorCodeMessage(errorCode=E1, errorMessage=Denied)".
     */
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ErrorCodeMessage(errorCode=");
        sb2.append(this.errorCode);
        sb2.append(", errorMessage=");
        return sb2.append(this.errorMessage).append(")").toString();
    }
}
